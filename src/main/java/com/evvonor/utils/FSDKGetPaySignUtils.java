/*
 * Builds an order's sign text from the pay info, game id, channel id and game key;
 * BackEndServer.order rebuilds it from the form and MD5-compares, so field order and spelling must
 * match exactly.
 */
package com.evvonor.utils;

import com.evvonor.bean.FPayInfos;
import com.evvonor.config.AppConfig;

public class FSDKGetPaySignUtils {

    public static String getPaySign(FPayInfos payInfo, String platId) {
        return "game_id=" + AppConfig.GAMEID
                + "&union_id=" + platId
                + "&user_id=" + payInfo.getUid()
                + "&order_id=" + payInfo.getOrderId()
                + "&product_id=" + payInfo.getProId()
                + "&money=" + String.valueOf(payInfo.getProPrice())
                + "&notify_url=" + payInfo.getNotifyUrl()
                + "&" + AppConfig.GAMEKEY;
    }
}
