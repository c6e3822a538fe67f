/*
 * Process-wide settings in mutable statics, empty or zero by default; PayUrl is computed once at
 * class load, so later changes to evvonor.baseUrl don't reach it.
 */
package com.evvonor.config;

import com.evvonor.utils.HttpUtils;

public class AppConfig {
    public static String SDK_VERSION = "";
    public static String GAME_VERSION = "";
    public static String PACKAGE_NAME = "";
    public static String GAMEID = "";
    public static String GAMEKEY = "";
    public static String APPKEY = "";
    public static int GAMESCREEN = 0;
    public static String tokenKey = "";
    public static String guid = "";
    public static String PayUrl = HttpUtils.getPayVerify();
}
