/*
 * Adds the common request parameters os, osVersion and version unless the caller already supplied
 * them, either in the URL text or in the parameter list. ValuesCheck adds to the list it was given
 * and returns that same list. The version value is the app's version code.
 */
package author.pelnevan.controller.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CommonParamsAppender {
    Context context;

    public CommonParamsAppender(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when the package is not found.
     */
    private int getVersionCode(Context ctx) {
        int version = 0;
        try {
            PackageInfo packInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            version = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return version;
    }

    /**
     * Names are compared exactly and case-sensitively.
     */
    private boolean containsParam(List<BasicNameValuePair> params, String key) {
        boolean ret = false;
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i).getName().equals(key)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * The URL test only looks for the "&name=" form. For example, a URL ending "?a=1&os=iOS" gets
     * no os entry, but osVersion and version are still added. params must be non-null and must
     * accept add.
     */
    public List<BasicNameValuePair> ValuesCheck(String packedUrl, List<BasicNameValuePair> params) {
        if (packedUrl.indexOf("&os=") == -1 && containsParam(params, "os") == false)
            params.add(new BasicNameValuePair("os", "Android"));
        if (packedUrl.indexOf("&osVersion=") == -1 && containsParam(params, "osVersion") == false)
            params.add(new BasicNameValuePair("osVersion", Build.VERSION.RELEASE));
        if (packedUrl.indexOf("&version=") == -1 && containsParam(params, "version") == false)
            params.add(new BasicNameValuePair("version", getVersionCode(context) + ""));
        return params;
    }
}
