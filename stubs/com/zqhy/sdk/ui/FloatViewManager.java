// Stand-in for the channel SDK's float window: it draws nothing and only keeps whether it is shown.
package com.zqhy.sdk.ui;

import android.content.Context;

public class FloatViewManager {
    private static FloatViewManager instance;
    private boolean showing;
    private boolean destroyed;

    public static synchronized FloatViewManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatViewManager();
        }
        return instance;
    }

    public void showFloat() {
        showing = true;
        destroyed = false;
    }

    public void hideFloat() {
        showing = false;
    }

    public void destroyFloat() {
        showing = false;
        destroyed = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
