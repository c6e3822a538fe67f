/*
 * Holds one game role and its server as strings only, so values such as level or balance pass
 * through unparsed. Utils.getRoleInfo turns each field into a lower-case JSON key, role_Id into
 * role_id for example, and NetworkLogUtils sends that JSON as role_info with logged actions.
 */
package com.evvonor.bean;

public class FRolerInfo {
    private String role_Id;
    private String role_Name;
    private String role_Grade;
    /**
     * A string, so a balance such as 300 travels as the JSON string "300", not as a number.
     */
    private String role_Balance;
    private String role_Vip;
    private String role_UserParty;
    private String server_Name;
    private String server_Id;

    public String getRole_Id() {
        return role_Id;
    }

    public void setRole_Id(String role_Id) {
        this.role_Id = role_Id;
    }

    public String getRole_Name() {
        return role_Name;
    }

    public void setRole_Name(String role_Name) {
        this.role_Name = role_Name;
    }

    public String getRole_Grade() {
        return role_Grade;
    }

    public void setRole_Grade(String role_Grade) {
        this.role_Grade = role_Grade;
    }

    public String getRole_Balance() {
        return role_Balance;
    }

    public void setRole_Balance(String role_Balance) {
        this.role_Balance = role_Balance;
    }

    public String getRole_Vip() {
        return role_Vip;
    }

    public void setRole_Vip(String role_Vip) {
        this.role_Vip = role_Vip;
    }

    public String getRole_UserParty() {
        return role_UserParty;
    }

    public void setRole_UserParty(String role_UserParty) {
        this.role_UserParty = role_UserParty;
    }

    public String getServer_Name() {
        return server_Name;
    }

    public void setServer_Name(String server_Name) {
        this.server_Name = server_Name;
    }

    public String getServer_Id() {
        return server_Id;
    }

    public void setServer_Id(String server_Id) {
        this.server_Id = server_Id;
    }
}
