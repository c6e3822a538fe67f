/*
 * Runnable walkthrough of a host session: starts the local back end, launches MainActivity, then
 * runs init, login, a recharge, role data, the account center, logout and exit in that order,
 * printing the new Unity and channel log lines and toasts after each step. It reuses the await,
 * action and messages helpers of MainActivityTest, and login must complete before the recharge,
 * which is refused without it.
 */
package com.garveno.guaji.qinglt;

import static com.evvonor.listener.MainActivityTest.action;
import static com.evvonor.listener.MainActivityTest.await;
import static com.evvonor.listener.MainActivityTest.messages;

import backend.BackEndServer;

import com.evvonor.config.AppConfig;
import com.evvonor.listener.MainActivityTest;
import com.unity3d.player.UnityPlayer;
import com.zqhy.sdk.platform.lehihi.LehihiSDKApi;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): does the host's part and no more. Starts the back-end replacement, has
 * Robolectric launch MainActivity as Android does, calls it as the game's scripts do, and prints
 * every Unity message, channel call and toast (the back end prints what it receives).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Counts of log items and toasts already printed, so each report shows only what is new.
     */
    private int logsShown;
    private int toastsShown;

    private void report() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            if (item.tag.equals(UnityPlayer.TAG) || item.tag.equals(LehihiSDKApi.TAG))
                System.out.println("[" + item.tag + "] " + item.msg);
        }
        // Only the latest toast is printed, so if several appear between two reports the earlier
        // ones are skipped.
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void run() throws Exception {
        BackEndServer.start(MainActivityTest.GAME_KEY);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            report();
            action("init", "success");

            activity.SDKLogin();
            await(() -> messages(UnityPlayer.TAG).contains("Driver.LoginCallBack(" + AppConfig.tokenKey + ")"));
            report();
            action("login", "success");

            activity.callRecharge("cp-1001", "60 gems", "gem60", 6f, "s1", "Server 1", "r1", "Hero", "12",
                    "300", "2", "Guild", "u1", "http://game.example/notify", "gem");
            // Waits for any new toast, since the recharge outcome is shown as one.
            await(() -> ShadowToast.shownToastCount() > toastsShown);
            report();
            // The channel has not been marked paid here, so role_pay is expected with status
            // failed.
            action("role_pay", "failed");

            activity.Data("2", "r1", "Hero", "12", "300", "2", "Guild", "Server 1", "s1");
            action("role_login", "success");

            activity.showAccountCenter();
            report();
            activity.logOut();
            report();
            action("logout", "success");

            activity.ExitGame();
            System.out.println("[activity] finishing: " + activity.isFinishing());
        } finally {
            // Stopped in finally so the port is freed even when a step fails.
            BackEndServer.stop();
        }
    }
}
