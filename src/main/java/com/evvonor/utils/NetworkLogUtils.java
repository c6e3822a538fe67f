/*
 * Reports one action to the back end's log path: stamps the caller's map with game, guid and
 * version fields, adds the role as JSON when one is given, and posts the pairs through TaskUtils
 * without a progress message.
 */
package com.evvonor.utils;

import android.content.Context;

import com.evvonor.bean.FRolerInfo;
import com.evvonor.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NetworkLogUtils {

    private static final String log_url = "log/action/";

    /**
     * Writes into the caller's map, overwriting any of these keys it already has, so the map must
     * be mutable and is changed when this returns.
     */
    public static void logUtils(Context context, Map<String, String> params, FRolerInfo roler) {
        params.put("game_id", AppConfig.GAMEID);
        params.put("guid", AppConfig.guid);
        params.put("sdk_version", AppConfig.SDK_VERSION);
        params.put("game_version", AppConfig.GAME_VERSION);
        params.put("package_id", AppConfig.PACKAGE_NAME);
        if (roler != null)
            params.put("role_info", Utils.getRoleInfo(roler));

        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        new TaskUtils(context, HttpUtils.getBaseUrl() + log_url, pairs, false, null).run();
    }
}
