package cn.sharesdk.demo.wxapi;

public final class R {
}
