/*
 * Defines the shared flow of a game-platform SDK adapter and leaves the platform-specific steps to
 * subclasses through the abstract fsdk hooks. A caller runs init, then login, then pay. The isInit
 * and isloginSuccess flags gate each step, and each stage stores the Activity it was called with
 * so that later callbacks and report logs can use it. Subclasses report outcomes through the
 * protected success, fail and cancel methods, which notify the single FInitListener and send an
 * action/status record through logPort. Game-wide values such as versions, game id, token and guid
 * live in static AppConfig fields.
 */
package com.evvonor.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvonor.bean.FPayInfos;
import com.evvonor.bean.FRolerInfo;
import com.evvonor.bean.FUserInfo;
import com.evvonor.config.AppConfig;
import com.evvonor.utils.FSDKGetPaySignUtils;
import com.evvonor.utils.FSDKLoginResultTokenUtils;
import com.evvonor.utils.MD5Utils;
import com.evvonor.utils.MyLog;
import com.evvonor.utils.NetWorkIsUseUtils;
import com.evvonor.utils.NetworkLogUtils;
import com.evvonor.utils.ReadAssetsUtils;
import com.evvonor.utils.SystemUtil;
import com.evvonor.utils.TaskUtils;
import com.evvonor.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public abstract class SDKInterface {
    /**
     * Request parameters for the pay-order call; pay builds a new list each time it accepts a
     * request, and requestPay reads it afterwards.
     */
    protected List<NameValuePair> params;
    protected static final String TAG = "FSDK";
    /**
     * The one listener that all outcomes go to; every callback site checks it for null, so a null
     * listener only silences callbacks.
     */
    protected FInitListener mInitListener;
    /**
     * Set only by initSuccess and initFail; login refuses to run while it is false.
     */
    protected boolean isInit = false;
    /**
     * True after a token exchange succeeds; loginFailed, logoutSuccess and switchAccount clear it,
     * and pay and logout require it.
     */
    protected boolean isloginSuccess = false;
    /**
     * Activities are remembered per stage so that asynchronous callbacks can show toasts and
     * dialogs and log reports against them.
     */
    protected Activity initActivity;
    protected Activity loginActivity;
    protected Activity payActivity;
    protected Activity logoutActivity;
    protected Activity exitActivity;

    /**
     * Platform order id taken from the order_id key of the server's pay response and passed to
     * onPaySuccess.
     */
    protected String orderId;

    protected FUserInfo loginInfo;
    protected FPayInfos payInfo;

    /**
     * Starts initialization only when a network is available; otherwise it shows a toast and
     * returns without calling the listener, so isInit stays false.
     */
    public void init(Activity act, FInitListener initListener) {

        if (!NetWorkIsUseUtils.isNetworkAvailable(act)) {
            Toast.makeText(act, "网络连接失败，请检查网络配置!", Toast.LENGTH_SHORT).show();
        } else {
            initActivity = act;
            mInitListener = initListener;
            // Fills global AppConfig values from assets, package info and manifest meta-data
            // before the subclass init runs, because pay and logging read them later.
            AppConfig.SDK_VERSION = ReadAssetsUtils.getVersion(act);
            AppConfig.GAME_VERSION = SystemUtil.getAppVersionName(act);
            AppConfig.PACKAGE_NAME = SystemUtil.getAppPackageName(act);
            // F_GAMEID is read as an int and turned into a string by concatenation, so 1001
            // becomes "1001".
            AppConfig.GAMEID = Utils.getIntMetaData(act, "F_GAMEID") + "";
            AppConfig.GAMEKEY = Utils.getStrMetaData(act, "F_GAMEKEY");
            AppConfig.GAMESCREEN = Utils.getIntMetaData(act, "FSCREENTYPE");
            // FSCREENTYPE 0 locks portrait; any other value, such as 1, locks landscape.
            act.setRequestedOrientation(AppConfig.GAMESCREEN == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // The subclass must finish by calling initSuccess or initFail; nothing else sets
            // isInit.
            fsdkInit();
        }
    }

    /**
     * Marks the SDK initialized, which unlocks login, then notifies the listener and logs init
     * success against the init Activity.
     */
    protected void initSuccess() {
        isInit = true;
        if (mInitListener != null)
            mInitListener.onInitSuccess();

        logPort(initActivity, "init", "success", null, null);
    }

    protected void initFail() {
        isInit = false;
        if (mInitListener != null)
            mInitListener.onInitFail();

        logPort(initActivity, "init", "failed", null, null);
    }

    /**
     * Rejects login with a toast until initSuccess has run; otherwise it hands off to the
     * subclass, which should later call loginResult, loginFailed or loginCancel.
     */
    public void login(Activity act) {
        if (!isInit) {
            Toast.makeText(act, "还未初始化", Toast.LENGTH_SHORT).show();
        } else {
            loginActivity = act;
            fsdkLogin();
        }
    }

    /**
     * Exchanges the platform login result for a game token through FSDKLoginResultTokenUtils,
     * keyed by this channel's plat id; a failed exchange goes through loginFailed.
     */
    protected void loginResult(Map<String, String> result) {
        FSDKLoginResultTokenUtils.LoginResultToken(loginActivity,
                getPlatId(loginActivity), result,
                new ResponseTokenListener() {

                    @Override
                    public void onSuccess(JSONObject json) {
                        // The subclass reads its own fields from the response before the shared
                        // token and guid are stored.
                        getLoginParams(json);
                        AppConfig.tokenKey = json.optString("token");
                        AppConfig.guid = json.optString("guid");
                        MyLog.i(TAG, "短token [" + AppConfig.tokenKey,
                                MyLog.getLine());
                        // The user info passed to the game carries only the token.
                        loginInfo = new FUserInfo();
                        loginInfo.setToken(AppConfig.tokenKey);

                        // Set before the listener runs, so the game can call pay from within
                        // onLoginSuccess.
                        isloginSuccess = true;
                        if (mInitListener != null)
                            mInitListener.onLoginSuccess(loginInfo);

                        logPort(loginActivity, "login", "success", null, null);
                    }

                    @Override
                    public void onFailed(String msg) {
                        loginFailed(msg);
                    }
                });
    }

    protected void loginFailed(String msg) {
        // Clears the global guid so that no earlier identity survives a failed login.
        AppConfig.guid = "";
        isloginSuccess = false;
        if (mInitListener != null)
            mInitListener.onLoginFail(msg);

        logPort(loginActivity, "login", "failed", null, null);
    }

    /**
     * A cancelled login leaves isloginSuccess untouched and is reported to the log as failed.
     */
    protected void loginCancel() {
        if (mInitListener != null)
            mInitListener.onLoginCancel();

        logPort(loginActivity, "login", "failed", null, null);
    }

    /**
     * Pay requires a successful login and a notify URL without a "?"; either failure only shows a
     * toast and makes no listener callback.
     */
    public void pay(Activity act, FPayInfos payInfo) {
        if (!isloginSuccess) {
            Toast.makeText(act, "还未登录", Toast.LENGTH_SHORT).show();
        } else if (payInfo.getNotifyUrl().contains("?")) {
            Toast.makeText(act, "不能含有参数和特殊字符", Toast.LENGTH_SHORT).show();
        } else {
            payActivity = act;
            this.payInfo = payInfo;

            // Builds the order-validation request; money and product_price both come from
            // getProPrice.
            params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("user_id", payInfo.getUid()));
            params.add(new BasicNameValuePair("money", String.valueOf(payInfo
                    .getProPrice())));
            params.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));
            params.add(new BasicNameValuePair("union_id", getPlatId(act)));
            params.add(new BasicNameValuePair("product_id", payInfo.getProId()));
            params.add(new BasicNameValuePair("product_name", payInfo
                    .getProName()));
            params.add(new BasicNameValuePair("product_desc", payInfo
                    .getProDes()));
            params.add(new BasicNameValuePair("product_number", String
                    .valueOf(payInfo.getProAmount())));
            params.add(new BasicNameValuePair("order_id", payInfo.getOrderId()));
            params.add(new BasicNameValuePair("product_price", String
                    .valueOf(payInfo.getProPrice())));
            params.add(new BasicNameValuePair("notify_url", payInfo
                    .getNotifyUrl()));
            params.add(new BasicNameValuePair("sdk_version",
                    AppConfig.SDK_VERSION));
            params.add(new BasicNameValuePair("game_version",
                    AppConfig.GAME_VERSION));
            params.add(new BasicNameValuePair("package_id",
                    AppConfig.PACKAGE_NAME));
            params.add(new BasicNameValuePair("server_id", payInfo
                    .getServerId()));
            params.add(new BasicNameValuePair("role_info", Utils
                    .getRoleInfo(payInfo.getGameRolerInfo())));
            // user_extend is sent only when the extend string is non-empty.
            if (!TextUtils.isEmpty(payInfo.getExtend()))
                params.add(new BasicNameValuePair("user_extend", payInfo
                        .getExtend()));

            // The default sign string comes from FSDKGetPaySignUtils; a subclass may return a
            // non-empty replacement from getPaySign, while an empty or null return keeps the
            // default.
            String paySign = FSDKGetPaySignUtils.getPaySign(payInfo,
                    getPlatId(act));

            String tempSign = getPaySign(paySign);

            if (!TextUtils.isEmpty(tempSign))
                paySign = tempSign;

            MyLog.d(TAG, "sign [" + paySign, MyLog.getLine());

            // Only the MD5 digest of the sign string is sent, and it is added last, after all
            // other fields.
            params.add(new BasicNameValuePair("sign", MD5Utils.MD5(paySign)));

            requestPay();
        }
    }

    /**
     * Posts params to AppConfig.PayUrl through TaskUtils with a progress message and handles the
     * reply in onPostExecute.
     */
    private void requestPay() {
        TaskUtils mTaskUtils = new TaskUtils(payActivity, AppConfig.PayUrl,
                params, true, "支付参数验证中...") {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                // An empty reply shows a toast and logs failure but does not call onPayFail.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(payActivity, "订单验证参数为空！", Toast.LENGTH_SHORT).show();
                    payLogPort("failed");
                } else {
                    MyLog.d(TAG, "获取订单返回信息 [" + result, MyLog.getLine());

                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);
                        String code = json.getString("code");

                        // Code "0" means the order was accepted; any other code shows a toast and
                        // logs failure without a listener callback.
                        if ("0".equals(code)) {

                            // This local map shadows the params field. Every key of data is copied
                            // as a string, so {"order_id":123} gives order_id "123".
                            Map<String, String> params = new HashMap<String, String>();
                            JSONObject payData = json.getJSONObject("data");
                            Iterator<String> iterator = payData.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                params.put(key, payData.optString(key));
                            }
                            orderId = params.get("order_id");
                            // The subclass launches its platform payment and must later call
                            // paySuccess, payFailed or payCancel.
                            fsdkPay(params);
                        } else {
                            Toast.makeText(payActivity, "订单验证参数有误！", Toast.LENGTH_SHORT)
                                    .show();
                            payLogPort("failed");
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a missing code or data key ends up here; msg comes
                        // from the reply's msg field when the JSON parsed, and is "fail"
                        // otherwise.
                        e.printStackTrace();
                        String msg = (json == null ? "fail" : json
                                .optString("msg"));
                        payFailed(msg);
                    }
                }
            }
        };
        mTaskUtils.run();
    }

    /**
     * Reports onPaySuccess with the platform order id saved from the pay response, not the game's
     * own order id.
     */
    protected void paySuccess() {
        if (mInitListener != null)
            mInitListener.onPaySuccess(orderId);

        payLogPort("success");
    }

    protected void payFailed(String msg) {
        if (mInitListener != null)
            mInitListener.onPayFail(msg);

        payLogPort("failed");
    }

    /**
     * A cancelled payment is logged with status failed, the same as an outright failure.
     */
    protected void payCancel() {
        if (mInitListener != null)
            mInitListener.onPayCancel();

        payLogPort("failed");
    }

    /**
     * Logs every pay outcome twice, as pay and as role_pay, both tagged with the game's order id
     * and role info; payInfo must already be set, which pay does before any request.
     */
    protected void payLogPort(String status) {
        logPort(payActivity, "pay", status, payInfo.getGameRolerInfo(),
                payInfo.getOrderId());
        logPort(payActivity, "role_pay", status, payInfo.getGameRolerInfo(),
                payInfo.getOrderId());
    }

    /**
     * With no logged-in user, logout fails at once through onLogoutFail; otherwise the subclass
     * must later call logoutSuccess or switchAccount.
     */
    public void logout(Activity act) {

        if (!isloginSuccess) {
            if (mInitListener != null)
                mInitListener.onLogoutFail();

            logPort(act, "logout", "failed", null, null);
        } else {
            logoutActivity = act;
            fsdkLogout();
        }
    }

    /**
     * Clears guid and the login flag, which blocks pay until the next login; the log uses the
     * login Activity, not the logout one.
     */
    protected void logoutSuccess() {
        AppConfig.guid = "";
        isloginSuccess = false;
        if (mInitListener != null)
            mInitListener.onLogoutSuccess();

        logPort(loginActivity, "logout", "success", null, null);
    }

    /**
     * Performs the same reset as logoutSuccess but notifies onSwitchAccount; it is logged as a
     * logout success.
     */
    protected void switchAccount() {
        AppConfig.guid = "";
        isloginSuccess = false;
        if (mInitListener != null)
            mInitListener.onSwitchAccount();

        logPort(loginActivity, "logout", "success", null, null);
    }

    /**
     * The subclass chooses whether to show its own exit UI or call exitDialog.
     */
    public void exit(Activity act) {
        exitActivity = act;
        fsdkExit();
    }

    /**
     * Asks the player to confirm; only the positive button notifies onExit, and the negative
     * button just closes the dialog.
     */
    protected void exitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(exitActivity);
        builder.setMessage("是否要退出游戏?");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (mInitListener != null)
                            mInitListener.onExit();
                    }
                });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Logs the known role event codes under their action names, then always forwards the call to
     * the subclass; codes outside 16 to 20 are forwarded but not logged.
     */
    public void submitExtraData(Activity act, int type, FRolerInfo roler) {
        switch (type) {
            case 16:
                logPort(act, "role_login", "success", roler, null);
                break;
            case 18:
                logPort(act, "role_create", "success", roler, null);
                break;
            case 17:
                logPort(act, "role_update", "success", roler, null);
                break;
            case 19:
                logPort(act, "role_logout", "success", roler, null);
                break;
            case 20:
                logPort(act, "role_pay", "success", roler, null);
                break;

        }
        fsdkSubmitExtraData(act, type, roler);
    }

    /**
     * Every report carries company and union ids from the subclass plus the action and status;
     * cp_order_id is added only for a non-empty order id, so only pay reports include it.
     */
    protected void logPort(Context context, String action, String status, FRolerInfo roler, String orderId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("company_id", getCompanyId());
        params.put("union_id", getPlatId(context));
        params.put("action", action);
        params.put("status", status);
        if (!TextUtils.isEmpty(orderId))
            params.put("cp_order_id", orderId);

        NetworkLogUtils.logUtils(context, params, roler);
    }

    /**
     * Must end in a call to initSuccess or initFail.
     */
    protected abstract void fsdkInit();

    protected abstract void fsdkLogin();

    /**
     * Called with the token response before the shared token and guid are stored.
     */
    protected abstract void getLoginParams(JSONObject json);

    /**
     * Returns a replacement sign string, or an empty one to keep the default.
     */
    protected abstract String getPaySign(String sign);

    protected abstract void fsdkPay(Map<String, String> params);

    protected abstract void fsdkLogout();

    protected abstract void fsdkExit();

    protected abstract void fsdkSubmitExtraData(Activity act, int type,
                                                FRolerInfo roler);

    protected abstract String getCompanyId();

    /**
     * Used as union_id in pay requests, in report logs and in the login token exchange.
     */
    protected abstract String getPlatId(Context context);

    /**
     * Lifecycle hooks that the host Activity forwards to the platform SDK.
     */
    protected abstract void OnResume(Activity act);

    protected abstract void OnStart(Activity act);

    protected abstract void OnNewIntent(Intent intent);

    protected abstract void OnReStart(Activity act);

    protected abstract void onConfigurationChanged(Configuration paramConfiguration);

    protected abstract void OnActivityResult(Activity activity, int requestCode,
                                             int resultCode, Intent data);

    protected abstract void OnStop(Activity activity);

    protected abstract void OnPause(Activity activity);

    protected abstract void OnDestory(Activity activity);

    protected abstract void floatApi(Activity activity, boolean isShow);

    protected abstract void showAccountCenter(Activity activity);

    protected abstract boolean IsSupportUserCenter();

}
