/*
 * Decides whether something should be shown once per app version. checkNeedShow compares the
 * installed version code with the one stored under this instance's key, and when they differ it
 * stores the new code and returns true. The key gets the caller's suffix at construction, so each
 * suffix tracks its own prompt.
 */
package author.pelnevan.controller.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.table.Table_apkversion_data;

/**
 * apk版本检测类
 */
public class ApkVersionChecker {
    String cacheKey = "ApkOldVersionCheck_";
    Context context;
    ModelStore db = null;

    public ApkVersionChecker(Context context, String customKeySuffix) {
        this.context = context;
        db = new ModelStore(this.context, Table_apkversion_data.class);
        // With suffix "Guide", the version is read from and written to "ApkOldVersionCheck_Guide".
        cacheKey += customKeySuffix;
    }

    /**
     * 获取内部版本号
     */
    private int getVersionCode() {
        // Stays 0 when the package lookup throws, so a failed lookup looks like version 0.
        int version = 0;
        try {
            PackageInfo info = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 是否需要提示给用户看
     */
    public boolean checkNeedShow() {
        boolean needShow = false;
        try {
            int currentVersion = getVersionCode();
            // A missing entry reads as 0, so a first run with code 7 stores 7 and returns true,
            // and the next call with 7 returns false. Any change, up or down, counts as new.
            int oldVersion = db.getInt(cacheKey, 0);
            if (oldVersion != currentVersion) {
                db.saveData(cacheKey, currentVersion);
                needShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needShow;
    }
}
