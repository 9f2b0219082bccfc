/*
 * Wraps one HTTP request. The constructor stores the URL, parameters and method, and builds a
 * DefaultRequestCallback bound to this object. execute hands these to the shared RunnableManager,
 * and the handler it returns lets undo cancel the request and redo resume it. The error flags live
 * on this object, while the dialog flag lives in the callback and is reached through it.
 */
package com.pelnevan.model.runnable.base;

import android.content.Context;
import android.util.Log;

import com.pelnevan.shark.SharkApplocation;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BaseRunnableTemple<T> {

    MOTHED method;
    DataListener<T> listener = null;
    boolean linkErrorEnabled = true;
    boolean dataErrorEnabled = true;
    HttpHandler httpHandler = null;
    String url = "";
    List<BasicNameValuePair> params;
    Context context;

    public BaseRunnableTemple(Context context, Class<T> type, String url, List<BasicNameValuePair> nvp, DataListener<T>
            listener, MOTHED method) {
        this.url = url;
        this.params = nvp;
        this.listener = listener;
        this.method = method;
        this.context = context;
        // The callback is built once here and reused by every execute call; it receives this
        // object, the result type and the listener.
        callback = new DefaultRequestCallback<T>(this, context, type, listener, context);
    }

    RequestCallback<T> callback;

    /**
     * Maps MOTHED to the library's HTTP method, with any other value falling back to GET, and
     * keeps the returned handler for undo and redo. Failures are logged rather than thrown, and
     * the result is always null.
     */
    public Object execute() {
        try {
            switch (method) {
                case POST:
                    httpHandler = SharkApplocation.getManager(context).start(HttpRequest.HttpMethod.POST, url, params, callback);
                    break;
                case GET:
                    httpHandler = SharkApplocation.getManager(context).start(HttpRequest.HttpMethod.GET, url, params, callback);
                    break;
                default:
                    httpHandler = SharkApplocation.getManager(context).start(HttpRequest.HttpMethod.GET, url, params, callback);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ds", "" + e);
        }

        return null;
    }

    public boolean isEnable_LinkError() {
        return linkErrorEnabled;
    }

    public boolean isEnable_dataError() {
        return dataErrorEnabled;
    }

    public boolean isEnable_dialog() {
        return callback.isEnable_dialog();
    }

    /**
     * Resumes the handler stored by execute; if execute has not stored one yet, or resuming
     * throws, the exception is swallowed and nothing happens.
     */
    public Object redo() {
        try {
            httpHandler.resume();
        } catch (Exception e) {
        }

        return null;
    }

    public BaseRunnableTemple<T> setEnable_LinkError(boolean enabled) {
        this.linkErrorEnabled = enabled;
        return this;
    }

    public void setEnable_dataError(boolean enabled) {
        this.dataErrorEnabled = enabled;
    }

    public BaseRunnableTemple<T> setEnable_dialog(boolean enabled) {
        this.callback.setEnable_dialog(enabled);
        return this;
    }

    public Object undo() {
        try {
            httpHandler.cancel();
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * 请求方式
     */
    public enum MOTHED {
        GET(0), POST(1);
        ;

        /**
         * Yields the numeric code rather than the name: GET gives "0", POST gives "1".
         */
        @Override
        public String toString() {
            return String.valueOf(this.nCode);
        }

        private MOTHED(int code) {
            this.nCode = code;
        }

        private int nCode = 0;

    }
}
