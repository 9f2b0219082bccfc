/*
 * Handles WeChat requests through ShareSDK's WechatHandlerActivity. A get-message request starts
 * this app's launch intent. A show-message request whose media object is a WXAppExtendObject shows
 * its extInfo as a short toast. Any other show-message payload, including a null one, is ignored.
 */
package com.pelnevan.shark.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        PackageManager pm = getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
    }
    
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
    
}
