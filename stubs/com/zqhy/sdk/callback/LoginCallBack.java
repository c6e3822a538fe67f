// Stand-in for the channel SDK's callback (a sign-in and billing service is not rebuilt here).
package com.zqhy.sdk.callback;

public interface LoginCallBack {
    void onLoginSuccess(String uid, String username, String token);
    void onLoginFailure(String msg);
    void onLoginCancel();
}
