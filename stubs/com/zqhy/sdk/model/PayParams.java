// Stand-in for the channel SDK's pay parameters (a billing service is not rebuilt here).
package com.zqhy.sdk.model;

public class PayParams {
    public String username;
    public String token;
    public float amount;
    public String serverid;
    public String extendsinfo;
}
