/*
 * Adapts the shared SDKInterface flow to LehihiSDKApi. Each fsdk method is called by the base
 * class, forwards to the platform API, and turns the platform callbacks back into base-class
 * reports such as loginResult, payFailed, logPort and mInitListener events. Init has to succeed
 * before login, and login stores the username and token that every later payment sends back. A
 * re-login callback registered at login clears the session. The activity lifecycle hooks show,
 * hide and destroy the platform's floating view.
 */
package com.evvonor.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.evvonor.app.NetConfig;
import com.evvonor.bean.FRolerInfo;
import com.evvonor.config.AppConfig;
import com.evvonor.listener.SDKInterface;
import com.evvonor.utils.Utils;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.lehihi.LehihiSDKApi;
import com.zqhy.sdk.ui.FloatViewManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EvvoNor extends SDKInterface {

    
    /**
     * Holder idiom: the JVM creates instance only when getInstance first touches Singleton, and
     * class initialisation runs once even across threads.
     */
    private static class Singleton {
        private static EvvoNor instance = new EvvoNor();
    }

    public static EvvoNor getInstance() {
        return Singleton.instance;
    }


    /**
     * Account name and session token are captured when login succeeds and copied into every order
     * by fsdkPay, so before any login they are empty strings.
     */
    private String username = "";
    private String token = "";

    @Override
    protected void getLoginParams(JSONObject jsonObject) {

    }



    /**
     * Private, so getInstance is the only way to obtain the adapter.
     */
    private EvvoNor() {
    }

    @Override
    protected void fsdkInit() {
        // PID and APP_KEY come from the manifest meta-data of initActivity. APPKEY is stored in
        // AppConfig before the init call, so it is already set when the platform answers.
        int pid = Utils.getIntMetaData(initActivity, "PID");
        AppConfig.APPKEY = Utils.getStrMetaData(initActivity, "APP_KEY");
        
        LehihiSDKApi.getInstance().init(initActivity, pid, AppConfig.APPKEY, new InitCallBack() {
            @Override
            public void onInitSuccess() {
                // isInit is already true when the listener runs.
                EvvoNor.this.isInit = true;
                if (EvvoNor.this.mInitListener != null) {
                    EvvoNor.this.mInitListener.onInitSuccess();
                }
                logPort(initActivity, "init", "success", null, null);
            }

            @Override
            public void onInitFailure(String msg) {
                // A failed init resets isInit, so a repeated init that fails after an earlier
                // success leaves the adapter marked uninitialised.
                EvvoNor.this.isInit = false;
                if (EvvoNor.this.mInitListener != null) {
                    EvvoNor.this.mInitListener.onInitFail();
                }
                logPort(initActivity, "init", "failed", null, null);
            }
        });
    }

    @Override
    protected void fsdkLogin() {
        LehihiSDKApi.getInstance().login(loginActivity, new LoginCallBack() {
            @Override
            public void onLoginCancel() {
                loginCancel();
            }

            @Override
            public void onLoginFailure(String s) {
                loginFailed(s);
            }

            @Override
            public void onLoginSuccess(String uid, String username, String pwd) {

                // Registered again on every successful login. A forced re-login clears
                // AppConfig.guid and isloginSuccess and reports a logout to the game listener, not
                // a new login.
                LehihiSDKApi.getInstance().registerReLoginCallBack(new ReLoginCallBack() {
                    @Override
                    public void onReLogin() {
                        AppConfig.guid = "";
                        isloginSuccess = false;
                        if (mInitListener != null) {
                            mInitListener.onLogoutSuccess();
                        }
                        logPort(loginActivity, "logout", "success", null, null);
                    }
                });

                // The pwd argument is kept as the session token: fsdkPay later sends it as
                // payParams.token, and loginResult receives it under the token key along with uid
                // and username.
                EvvoNor.this.username = username;
                EvvoNor.this.token = pwd;
                Map<String, String> data = new HashMap<>();
                data.put("token", pwd);
                data.put("uid", uid);
                data.put("username", EvvoNor.this.username);
                loginResult( data);
            }
        });
    }

    @Override
    protected void fsdkPay(Map<String, String> params) {
        // The order is built from base-class state: username and token from the last login, the
        // server id from payInfo, and orderId carried in extendsinfo.
        PayParams payParams = new PayParams();
        payParams.username = username;
        payParams.token = token;
        // money must be present as a decimal string. It is parsed as a double and narrowed to
        // float, so "6.00" becomes 6.0f. A missing key makes Double.valueOf throw
        // NullPointerException before any platform call.
        payParams.amount = Double.valueOf(params.get("money")).floatValue();
        payParams.serverid = payInfo.getServerId();
        payParams.extendsinfo = orderId;
        LehihiSDKApi.getInstance().pay(payActivity, payParams, new PayCallBack() {
            @Override
            public void onPayCancel() {
                payCancel();
            }

            @Override
            public void onPayFailure(String s) {
                payFailed(s);
            }

            @Override
            public void onPaySuccess(String data) {
                // The platform's data string is not passed on; paySuccess carries no payload.
                paySuccess();
            }
        });
    }

    @Override
    protected void fsdkLogout() {
        // Logout makes no platform call and reports success at once.
        logoutSuccess();
    }

    @Override
    protected String getPlatId(Context activity) {
        // Both ids are fixed NetConfig constants; the context argument is not consulted.
        return NetConfig.UNION_ID;
    }

    @Override
    protected String getCompanyId() {
        return NetConfig.COMPANY_ID;
    }

    @Override
    protected void fsdkSubmitExtraData(Activity act, int gameState, FRolerInfo extraInfoBean) {

    }

    @Override
    protected void fsdkExit() {
        // Only onExit reaches the game listener; cancelling or continuing produces no callback.
        LehihiSDKApi.getInstance().exit(exitActivity, new ExitCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onContinueGame() {

            }

            @Override
            public void onExit() {
                if(EvvoNor.this.mInitListener != null){
                    EvvoNor.this.mInitListener.onExit();
                }
            }
        },null);
    }

    @Override
    protected String getPaySign(String sign) {
        return null;
    }

    @Override
    public void showAccountCenter(Activity activity) {

    }

    @Override
    public boolean IsSupportUserCenter() {
        return false;
    }

    @Override
    public void floatApi(Activity activity, boolean isShow) {
        
    }

    @Override
    public void OnStart(Activity activity) {

    }

    @Override
    public void OnReStart(Activity activity) {

    }

    @Override
    public void OnResume(Activity activity) {
        // The floating view follows the foreground activity. It is shown on resume, hidden on
        // pause and destroyed in OnDestory.
        FloatViewManager.getInstance(activity).showFloat();


    }

    @Override
    public void OnPause(Activity activity) {
        FloatViewManager.getInstance(activity).hideFloat();
    }

    @Override
    public void OnStop(Activity activity) {

    }

    @Override
    public void OnDestory(Activity activity) {
        FloatViewManager.getInstance(activity).destroyFloat();
    }

    @Override
    public void OnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void OnNewIntent(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
