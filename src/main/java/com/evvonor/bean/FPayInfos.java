/*
 * Carries one purchase request as plain mutable fields, with no checks and only Java's defaults
 * (null, 0, 0f). FSDKGetPaySignUtils.getPaySign reads uid, orderId, proId, proPrice and notifyUrl,
 * in that order, to build the sign text, so those fields must be set before signing. gameRolerInfo
 * attaches the buying role as an FRolerInfo.
 */
package com.evvonor.bean;

public class FPayInfos {
    private String orderId;
    private String proId;
    private String proName;
    private String proDes;
    private int proAmount;
    /**
     * Price as a float; the sign text renders it with String.valueOf, so 6f becomes 6.0, and the
     * back end must receive the same spelling for the sign to match.
     */
    private float proPrice;
    private String serverId;
    private String serverName;
    private int exchangeRate;
    private String extend;
    private String gameMoneyName;
    /**
     * Part of the signed text, so it must equal the notify_url value that reaches the back end.
     */
    private String notifyUrl;
    private String uid;
    private FRolerInfo gameRolerInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProDes() {
        return proDes;
    }

    public void setProDes(String proDes) {
        this.proDes = proDes;
    }

    public int getProAmount() {
        return proAmount;
    }

    public void setProAmount(int proAmount) {
        this.proAmount = proAmount;
    }

    public float getProPrice() {
        return proPrice;
    }

    public void setProPrice(float proPrice) {
        this.proPrice = proPrice;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setGameMoneyName(String gameMoneyName) {
        this.gameMoneyName = gameMoneyName;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public FRolerInfo getGameRolerInfo() {
        return gameRolerInfo;
    }

    public void setGameRolerInfo(FRolerInfo gameRolerInfo) {
        this.gameRolerInfo = gameRolerInfo;
    }
}
