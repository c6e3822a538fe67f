// Stand-in for the Unity engine: instead of reaching the game's scripts, each message is logged
// under the tag "Unity" as Object.method(arg), so that a run or a test can read it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "Unity";

    public static void UnitySendMessage(String object, String method, String arg) {
        Log.i(TAG, object + "." + method + "(" + arg + ")");
    }
}
