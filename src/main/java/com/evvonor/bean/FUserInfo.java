/*
 * Carries a login result to FInitListener.onLoginSuccess: the session token and a login type.
 */
package com.evvonor.bean;

public class FUserInfo {
    private String token;
    private String loginType;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginType() {
        return loginType;
    }
}
