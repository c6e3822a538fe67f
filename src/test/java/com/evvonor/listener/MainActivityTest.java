/*
 * Robolectric tests that drive MainActivity against the local BackEndServer and check three
 * outputs: Unity messages and channel calls captured by ShadowLog, toasts captured by ShadowToast,
 * and the actions the back end logged. Network answers come from another thread, so each check on
 * them goes through await, which pumps the main looper until a condition holds. action waits for a
 * logged action with a given name and status and returns its form fields. Each test starts with a
 * fresh back end and reset SDK flags.
 */
package com.evvonor.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import backend.BackEndServer;

import com.evvonor.config.AppConfig;
import com.evvonor.manager.EvvoNor;
import com.evvonor.utils.HttpUtils;
import com.garveno.guaji.qinglt.MainActivity;
import com.unity3d.player.UnityPlayer;
import com.zqhy.sdk.platform.lehihi.LehihiSDKApi;
import com.zqhy.sdk.ui.FloatViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** MainActivity, started and called as Android and the game's scripts do. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class MainActivityTest {
    /** The back end's copy of the game key: the manifest's F_GAMEKEY. */
    public static final String GAME_KEY = "qinglt_game_key";

    private MainActivity activity;

    /**
     * isInit and isloginSuccess live on a singleton, so without this reset one test's init or
     * login would carry into the next.
     */
    @Before
    public void freshProcess() throws Exception {
        EvvoNor.getInstance().isInit = false;
        EvvoNor.getInstance().isloginSuccess = false;
        BackEndServer.actions.clear();
        BackEndServer.start(GAME_KEY);
    }

    @After
    public void stopBackEnd() {
        BackEndServer.stop();
    }

    /** Runs the main looper until the condition holds, as the posted answers arrive. */
    public static void await(BooleanSupplier condition) {
        // Ten seconds in all; the 10 ms sleep between idles leaves time for the server thread to
        // answer.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static List<String> messages(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    /**
     * Returns the first match, so a later action with the same name and status is never seen here.
     */
    public static Map<String, String> action(String name, String status) {
        await(() -> find(name, status) != null);
        return find(name, status);
    }

    private static Map<String, String> find(String name, String status) {
        // The server thread adds to this list, so iteration holds its lock, as synchronizedList
        // requires.
        synchronized (BackEndServer.actions) {
            for (Map<String, String> action : BackEndServer.actions)
                if (name.equals(action.get("action")) && status.equals(action.get("status")))
                    return action;
        }
        return null;
    }

    private void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private void login() {
        start().SDKLogin();
        // The callback carries AppConfig.tokenKey, so login counts as done only once the back
        // end's token is stored there.
        await(() -> messages(UnityPlayer.TAG).contains("Driver.LoginCallBack(" + AppConfig.tokenKey + ")"));
    }

    private void recharge(String notifyUrl) {
        activity.callRecharge("cp-1", "60 gems", "gem60", 6f, "s1", "Server 1", "r1", "Hero", "12",
                "300", "2", "Guild", "u1", notifyUrl, "gem");
    }

    @Test
    public void startInitsFromTheManifestAndLogsIt() {
        start();
        assertTrue(messages(UnityPlayer.TAG).contains("Driver.OnInitSuc(1)"));
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Map<String, String> init = action("init", "success");
        assertEquals("1024", init.get("game_id"));
        assertEquals("3.2.1", init.get("sdk_version"));
        assertEquals("1.0.0", init.get("game_version"));
        assertEquals("24", init.get("company_id"));
    }

    @Test
    public void withoutNetworkNothingInitsAndLoginWaits() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network NetWorkIsUseUtils reports false, and the test expects init never
        // to succeed and login to be refused.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        assertEquals("网络连接失败，请检查网络配置!", ShadowToast.getTextOfLatestToast());
        activity.SDKLogin();
        assertEquals("还未初始化", ShadowToast.getTextOfLatestToast());
        assertFalse(messages(UnityPlayer.TAG).contains("Driver.OnInitSuc(1)"));
    }

    @Test
    public void loginGetsTheBackEndsToken() {
        login();
        // The back end's token is the first 16 hex digits of a random UUID.
        assertEquals(16, AppConfig.tokenKey.length());
        assertEquals(AppConfig.guid, action("login", "success").get("guid"));

        // Clearing the property exposes the built-in default base URL; finally restores the test
        // setting for the tests after this one.
        String setting = System.clearProperty("evvonor.baseUrl");
        try {
            assertTrue(HttpUtils.getLoginVerify().startsWith("https://"));
            assertTrue(HttpUtils.getPayVerify().startsWith("https://"));
        } finally {
            System.setProperty("evvonor.baseUrl", setting);
        }
    }

    @Test
    public void loginFailsWhenTheBackEndDoesNotAnswer() {
        start();
        // With the back end stopped the login POST fails, and the test expects an empty
        // SDKCallBack message to Unity.
        BackEndServer.stop();
        activity.SDKLogin();
        await(() -> messages(UnityPlayer.TAG).contains("Driver.SDKCallBack()"));
    }

    @Test
    public void rechargeHandsTheBackEndsOrderToTheChannel() {
        login();
        recharge("http://game.example/notify");
        // The channel reports failure until setPaid(true), so this first recharge ends in the
        // failure toast yet still leaves an order and failed pay actions to inspect.
        awaitToast("支付失败");
        String channel = messages(LehihiSDKApi.TAG).get(messages(LehihiSDKApi.TAG).size() - 1);
        // The channel gets the price as 6.0 and, as extendsinfo, the order id EvvoNor holds from
        // the back end.
        assertTrue(channel, channel.contains("amount=6.0 serverid=s1 extendsinfo=" + EvvoNor.getInstance().orderId));
        assertEquals("cp-1", action("pay", "failed").get("cp_order_id"));
        assertTrue(action("role_pay", "failed").get("role_info").contains("\"role_name\":\"Hero\""));

        LehihiSDKApi.getInstance().setPaid(true);
        try {
            recharge("http://game.example/notify");
            awaitToast("支付成功");
            action("pay", "success");
        } finally {
            LehihiSDKApi.getInstance().setPaid(false);
        }
    }

    @Test
    public void rechargeIsRefusedBeforeLoginOnBadUrlsAndOnBadAnswers() throws Exception {
        start();
        recharge("http://game.example/notify");
        assertEquals("还未登录", ShadowToast.getTextOfLatestToast());

        login();
        // A query string in the notify URL is refused at once, without waiting on the back end.
        recharge("http://game.example/notify?a=1");
        assertEquals("不能含有参数和特殊字符", ShadowToast.getTextOfLatestToast());

        // A server restarted with another game key computes a different sign, so the order is
        // refused with sign error.
        BackEndServer.stop();
        BackEndServer.start("another key");
        recharge("http://game.example/notify");
        awaitToast("订单验证参数有误！");

        // With no server the order POST gets no answer, which is expected to show the empty-answer
        // toast.
        BackEndServer.stop();
        recharge("http://game.example/notify");
        awaitToast("订单验证参数为空！");
    }

    @Test
    public void roleDataMapsEachTypeToItsAction() {
        start();
        String[] names = {"role_create", "role_login", "role_update", "role_pay", "role_logout"};
        // Types 1 to 5 map in order to role_create through role_logout; role ids r0 to r4 show
        // which call produced which action.
        for (int i = 0; i < names.length; i++) {
            activity.Data(String.valueOf(i + 1), "r" + i, "Hero", "12", "300", "2", "Guild", "Server 1", "s1");
            assertTrue(action(names[i], "success").get("role_info").contains("\"role_id\":\"r" + i + "\""));
        }
    }

    @Test
    public void logoutSwitchAccountAndLogoutBeforeLogin() {
        login();
        activity.logOut();
        assertTrue(messages(UnityPlayer.TAG).contains("Driver.SDKLogout()"));
        action("logout", "success");

        // A second logout with no login in between is expected to fail and log logout/failed.
        activity.logOut();
        assertEquals("切换账号失败", ShadowToast.getTextOfLatestToast());
        action("logout", "failed");

        // Clears earlier logs so the next SDKLogout check can match only the one caused by
        // reLogin.
        ShadowLog.clear();
        login();
        LehihiSDKApi.getInstance().reLogin();
        assertTrue(messages(UnityPlayer.TAG).contains("Driver.SDKLogout()"));
    }

    @Test
    public void exitAndTheBackKeyFinishAndKillTheProcess() {
        start().ExitGame();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        start().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void accountCenterIsNotSupported() {
        start().showAccountCenter();
        assertEquals("该渠道暂不支持，游戏需要隐藏此按钮", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatWindowFollowsTheActivity() {
        // The controller is kept so the activity can be walked through pause, stop and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FloatViewManager floatView = FloatViewManager.getInstance(controller.get());
        assertTrue(floatView.isShowing());
        controller.pause();
        assertFalse(floatView.isShowing());
        controller.stop().destroy();
        assertTrue(floatView.isDestroyed());
    }
}
