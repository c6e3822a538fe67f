// Stand-in for the Unity engine's player activity (the engine can't be had here): a plain Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's own activity creates and shows the player view in onCreate, but this empty body shows
 * nothing.
 */
public class UnityPlayerActivity extends Activity {
}
