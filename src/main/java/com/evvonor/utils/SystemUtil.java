/*
 * Reads this app's package name, and its version name from the PackageManager; an unknown package
 * gives an empty version name.
 */
package com.evvonor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
