/*
 * Tags log lines with a source line number; getLine reads index 1 of a fresh stack trace, its
 * caller's frame, so i(tag, "x", 42) logs "[42] x".
 */
package com.evvonor.utils;

import android.util.Log;

public class MyLog {

    public static int getLine() {
        return new Throwable().getStackTrace()[1].getLineNumber();
    }

    public static void i(String tag, String msg, int line) {
        Log.i(tag, "[" + line + "] " + msg);
    }

    public static void d(String tag, String msg, int line) {
        Log.d(tag, "[" + line + "] " + msg);
    }
}
