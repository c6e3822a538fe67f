/*
 * Posts form parameters to a URL on a background thread through HttpUtils.post, with an optional
 * non-cancellable progress dialog. The constructor fixes all inputs and run() starts the task. The
 * callbacks then show the dialog, send the request and dismiss the dialog, in that order.
 */
package com.evvonor.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

import org.apache.http.NameValuePair;

public class TaskUtils extends AsyncTask<Void, Void, String> implements Runnable {

    private Context context;
    private ProgressDialog dialog;
    private boolean isShow;
    private String url;
    private List<NameValuePair> params;
    private String message;

    public TaskUtils(Context context, String url, List<NameValuePair> params,
                     boolean isShow, String message) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.isShow = isShow;
        this.message = message;
    }

    @Override
    protected void onPreExecute() {

        // The dialog is built on the UI thread. Because it cannot be cancelled, only onPostExecute
        // removes it.
        if (isShow) {
            dialog = new ProgressDialog(context);
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... arg0) {
        String jSonString = null;
        try {
            // Any exception is printed and swallowed, so a failed request yields null.
            jSonString = HttpUtils.post(url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSonString;
    }

    @Override
    protected void onPostExecute(String result) {

        // dialog is null when isShow was false.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void run() {
        // From Honeycomb on, plain execute() runs tasks one at a time, so the thread pool lets
        // requests overlap. Calling run() twice on one instance throws IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            execute();
        }
    }
}
