/*
 * Callback contract carrying SDK outcomes to the game, from init through login, payment and exit;
 * login success brings an FUserInfo, payment results an untyped Object.
 */
package com.evvonor.listener;

import com.evvonor.bean.FUserInfo;

public interface FInitListener {

    void onInitSuccess();

    void onInitFail();

    void onLoginSuccess(FUserInfo userInfo);

    void onLoginFail(String reason);

    void onLoginCancel();

    void onLogoutSuccess();

    void onLogoutFail();

    void onSwitchAccount();

    void onPaySuccess(Object obj);

    void onPayFail(Object obj);

    void onPayCancel();

    void onExit();
}
