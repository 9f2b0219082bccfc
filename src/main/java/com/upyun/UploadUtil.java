/*
 * Starts an upload of one local file through an UploaderManager and reports its progress and
 * outcome to an UploadIntface callback. The constructor fixes the bucket, signature, policy,
 * params and manager. start then stores the callback and file path and runs an UploadTask. The
 * task shows the dialog, hands the policy, signature and file to the manager with two listeners,
 * and those listeners forward progress, hide the dialog and deliver a success flag with an image
 * URL.
 */
package com.upyun;

import android.os.AsyncTask;

import com.upyun.block.api.listener.CompleteListener;
import com.upyun.block.api.listener.ProgressListener;
import com.upyun.block.api.main.UploaderManager;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.util.Map;

public class UploadUtil {

    UploadIntface intface = null;
    String bucket="";
    String signature = "";
    String policy = "";
    /**
     * Each start call appends its argument to this prefix, so start("img/") yields
     * "/feedback/img/".
     */
    String savePath = "/feedback/";
    String localFilePath = "";
    Map<String, Object> paramsMap = null;
    UploaderManager uploaderManager = null;

    public UploadUtil(String bucket, String signature, String policy, Map<String, Object> map, UploaderManager manager){
        this.bucket = bucket;
        this.signature = signature;
        this.policy = policy;
        this.paramsMap = map;
        this.uploaderManager = manager;
    }


    public void start(String savePath,String localFilePath,UploadIntface intface)
    {
        this.intface = intface;
        this.savePath+=savePath;
        this.localFilePath = localFilePath;

        // A fresh task is built per call because an AsyncTask instance can be executed only once,
        // and execute must be called from the UI thread.
        new UploadTask(this).execute();
    }


    public class UploadTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * The outer instance whose fields both listeners read when the manager calls them back.
         */
        final UploadUtil uploadUtil;

        public UploadTask(UploadUtil uploadUtil) {
            super();
            this.uploadUtil = uploadUtil;
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            // Returns false once the upload has been handed to the manager, and null if the call
            // throws an Exception or OutOfMemoryError. onPostExecute does nothing with this value,
            // so the caller learns the outcome only through the complete listener.
            Boolean result = false;
            try {
                File file = new File(uploadUtil.localFilePath);

                ProgressListener progressListener = new ProgressListener(){

                    @Override
                    public void transferred(long transferredBytes,
                                            long totalBytes) {
                        if(uploadUtil.intface!=null)
                        {
                            uploadUtil.intface.updateDialog(transferredBytes, totalBytes);
                        }
                        System.out.println("trans:"+transferredBytes+"; total:"+totalBytes);
                    }

                };

                CompleteListener completeListener = new CompleteListener(){

                    @Override
                    public void result(boolean isComplete, String result,
                                       String error) {
                        // The dialog is hidden on every completion and before onUpload, so the
                        // callback runs with it already closed.
                        if(uploadUtil.intface!=null)
                        {
                            uploadUtil.intface.hideDialog();
                        }
                        if(uploadUtil.intface!=null)
                        {
                            if(isComplete)
                            {
                                try{
                                    // The server result must parse to a JSON object holding a
                                    // "path" string. A non-object fails the cast and a missing key
                                    // fails getString, and either case lands in the catch, which
                                    // reports false with an empty URL.
                                    Object jsonObject = new JSONTokener(result).nextValue();
                                    JSONObject json = (JSONObject)jsonObject;
                                    // The image URL is the image host followed by the returned
                                    // path, e.g. a path of "/feedback/a.jpg" is appended to the
                                    // host as is. The host setting "shark.host" points it at
                                    // another server, such as a local one.
                                    String imgUrl = System.getProperty("shark.host", "http://images-bucket.example")+json.getString("path");
                                    uploadUtil.intface.onUpload(isComplete, imgUrl);
                                }catch(Exception e)
                                {
                                    uploadUtil.intface.onUpload(false, "");
                                }

                            }
                            else
                            {
                                // A failed upload reports false with an empty URL.
                                uploadUtil.intface.onUpload(isComplete, "");
                            }
                        }
                        System.out.println("isComplete:"+isComplete+";result:"+result+";error:"+error);
                    }

                };


                uploadUtil.uploaderManager.upload(uploadUtil.policy, uploadUtil.signature, file, progressListener, completeListener);

                result = false;
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }catch (OutOfMemoryError e2) {
                e2.printStackTrace();
                result = null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground, so the dialog is up before
            // any progress update arrives.
            if(uploadUtil.intface!=null)
            {
                uploadUtil.intface.showDialog();
            }
            super.onPreExecute();
        }

    }

}
