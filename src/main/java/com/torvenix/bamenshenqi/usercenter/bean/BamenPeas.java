/*
 * Carries three asset counts as strings, read through getters. No constructor or setter here
 * assigns them, so unset fields read as null.
 */
package com.torvenix.bamenshenqi.usercenter.bean;

/** The user's assets: platform coins, vouchers and coin cards. Also posted as an event when they change. */
public class BamenPeas {
    private String bmbAmountStr;
    private String voucherNum;
    private String bmbCardNum;

    public String getBmbAmountStr() {
        return bmbAmountStr;
    }

    public String getVoucherNum() {
        return voucherNum;
    }

    public String getBmbCardNum() {
        return bmbCardNum;
    }
}
