package com.pelnevan.shark;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.pelnevan.shark";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "scb_Android_Wandoujia";
    public static final int VERSION_CODE = 41;
    public static final String VERSION_NAME = "v1.9.1";
}
