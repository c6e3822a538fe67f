/*
 * Reads values from the application's manifest meta-data, and serializes an FRolerInfo to the JSON
 * string that NetworkLogUtils sends as role_info.
 */
package com.evvonor.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evvonor.bean.FRolerInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty Bundle here makes getInt give 0 and getString give null.
            return new Bundle();
        }
    }

    public static int getIntMetaData(Context context, String key) {
        return getMetaData(context).getInt(key);
    }

    public static String getStrMetaData(Context context, String key) {
        return getMetaData(context).getString(key);
    }

    public static String getRoleInfo(FRolerInfo roler) {
        // Keys are fixed lower-case names; org.json drops a key whose value is put as null, so
        // unset role fields are missing from the string rather than null.
        JSONObject json = new JSONObject();
        try {
            json.put("role_id", roler.getRole_Id());
            json.put("role_name", roler.getRole_Name());
            json.put("role_grade", roler.getRole_Grade());
            json.put("role_balance", roler.getRole_Balance());
            json.put("role_vip", roler.getRole_Vip());
            json.put("role_userparty", roler.getRole_UserParty());
            json.put("server_name", roler.getServer_Name());
            json.put("server_id", roler.getServer_Id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
