// Stand-in for the channel SDK (a sign-in and billing service is not rebuilt here): init succeeds,
// login signs in a guest with a uid and token made anew, pay logs what it got and answers unpaid
// unless a test's own call to setPaid has set it to pay, exit answers onExit.
package com.zqhy.sdk.platform.lehihi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.PayParams;

import java.util.UUID;

public class LehihiSDKApi {
    public static final String TAG = "LehihiSDK";
    private static final LehihiSDKApi instance = new LehihiSDKApi();
    private ReLoginCallBack reLoginCallBack;
    private boolean paid;

    public static LehihiSDKApi getInstance() {
        return instance;
    }

    public void init(Context context, int pid, String appKey, InitCallBack callBack) {
        Log.i(TAG, "init pid=" + pid);
        callBack.onInitSuccess();
    }

    public void login(Activity activity, LoginCallBack callBack) {
        String uid = UUID.randomUUID().toString().substring(0, 8);
        callBack.onLoginSuccess(uid, "guest_" + uid, UUID.randomUUID().toString());
    }

    public void registerReLoginCallBack(ReLoginCallBack callBack) {
        reLoginCallBack = callBack;
    }

    /** What the float window does when the player switches account there. */
    public void reLogin() {
        if (reLoginCallBack != null) {
            reLoginCallBack.onReLogin();
        }
    }

    /** Only a test's own call sets the stand-in to pay. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, PayParams params, PayCallBack callBack) {
        Log.i(TAG, "pay amount=" + params.amount + " serverid=" + params.serverid
                + " extendsinfo=" + params.extendsinfo + " answered " + (paid ? "paid" : "unpaid"));
        if (paid) {
            callBack.onPaySuccess(params.extendsinfo);
        } else {
            callBack.onPayFailure("unpaid");
        }
    }

    public void exit(Activity activity, ExitCallBack callBack, Object extra) {
        callBack.onExit();
    }
}
