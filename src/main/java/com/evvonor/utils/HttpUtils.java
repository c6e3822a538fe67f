/*
 * Resolves the back end's endpoints from one base URL and does blocking form POSTs and GETs with
 * Apache HttpClient. Every call builds a fresh DefaultHttpClient and shuts its connection manager
 * down afterwards, so no connection is reused. A body is returned only on status 200; otherwise
 * the result is null.
 */
package com.evvonor.utils;

import android.text.TextUtils;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpUtils {

    private static final String TAG = HttpUtils.class.getSimpleName();

    private static final String login_verify_url = "login/checkchannel/";
    private static final String pay_verify_url = "payment/createorderid/";

    /**
     * The evvonor.baseUrl system property wins when set, which is how the tests point every
     * endpoint at the local server; suffixes are appended with no separator, so the base must end
     * in a slash.
     */
    public static String getBaseUrl() {
        return System.getProperty("evvonor.baseUrl", "https://android.x.example/");
    }

    public static String getLoginVerify() {

        return getBaseUrl() + login_verify_url;
    }

    public static String getPayVerify() {

        return getBaseUrl() + pay_verify_url;
    }

    public static String post(String actionUrl, List<NameValuePair> params)
            throws Exception {
        String result = null;
        // An empty or null URL sends nothing and returns null, the same as a non-200 answer, so
        // callers can't tell the two apart.
        if (!TextUtils.isEmpty(actionUrl)) {
            printParams(params);
            HttpPost mHttpPost = new HttpPost(actionUrl);
            // With no parameters the POST goes out with no body.
            if (params != null && params.size() > 0) {
                mHttpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            }
            HttpClient mHttpClient = new DefaultHttpClient();
            HttpResponse mHttpResponse = mHttpClient.execute(mHttpPost);
            if (mHttpResponse.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = mHttpResponse.getEntity();
                result = EntityUtils.toString(entity);
            }
            mHttpClient.getConnectionManager().shutdown();
        }
        return result;
    }

    private static void printParams(List<NameValuePair> params) {
        StringBuffer p = new StringBuffer();
        if (params == null) {
            return;
        }

        for (int i = 0; i < params.size(); i++) {
            p.append(params.get(i).toString() + "&");
        }
    }

    public static String get(String actionUrl) throws Exception {
        String result = null;
        if (!TextUtils.isEmpty(actionUrl)) {
            HttpGet mHttpGet = new HttpGet(actionUrl);
            HttpClient mHttpClient = new DefaultHttpClient();
            HttpResponse mHttpResponse = mHttpClient.execute(mHttpGet);
            if (mHttpResponse.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = mHttpResponse.getEntity();
                result = EntityUtils.toString(entity);
            }
            mHttpClient.getConnectionManager().shutdown();
        }
        return result;
    }
}
