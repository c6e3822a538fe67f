/*
 * Sends a channel login result to the login-verify endpoint and reports the outcome to a
 * ResponseTokenListener. The caller's map entries become form fields, and TaskUtils posts them
 * with a progress message. The answer arrives in onPostExecute, where code 0 hands on the data
 * object and anything else the message.
 */
package com.evvonor.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.evvonor.config.AppConfig;
import com.evvonor.listener.ResponseTokenListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class FSDKLoginResultTokenUtils {

    public static void LoginResultToken(Activity activity, String platId,
                                        Map<String, String> result, final ResponseTokenListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : result.entrySet()) {
            params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        // Appended after the caller's entries, so a caller key of the same name is sent twice
        // rather than replaced.
        params.add(new BasicNameValuePair("union_id", platId));
        params.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));

        new TaskUtils(activity, HttpUtils.getLoginVerify(), params, true, "登录验证中...") {
            @Override
            protected void onPostExecute(String answer) {
                super.onPostExecute(answer);

                if (TextUtils.isEmpty(answer)) {
                    listener.onFailed("登录验证返回为空");
                    return;
                }
                JSONObject json = null;
                try {
                    json = new JSONObject(answer);
                    if ("0".equals(json.getString("code"))) {
                        listener.onSuccess(json.getJSONObject("data"));
                    } else {
                        listener.onFailed(json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // json is null only when parsing failed, which reports fail; a parsed answer
                    // that lacks code or data reports its msg, possibly empty.
                    listener.onFailed(json == null ? "fail" : json.optString("msg"));
                }
            }
        }.run();
    }
}
