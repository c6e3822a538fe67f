// Stand-in for the channel SDK's callback (a sign-in and billing service is not rebuilt here).
package com.zqhy.sdk.callback;

public interface PayCallBack {
    void onPaySuccess(String data);
    void onPayFailure(String msg);
    void onPayCancel();
}
