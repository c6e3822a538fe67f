/*
 * Reads the SDK version from the first line of an asset file, trimmed.
 */
package com.evvonor.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadAssetsUtils {

    private static final String VERSION_FILE = "fsdk_version.txt";

    public static String getVersion(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(VERSION_FILE), "UTF-8"))) {
            String line = reader.readLine();
            // An empty file or an IOException, such as a missing asset, yields an empty string,
            // never null.
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
