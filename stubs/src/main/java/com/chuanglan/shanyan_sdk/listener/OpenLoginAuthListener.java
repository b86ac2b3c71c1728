/* Stands in for the Shanyan one-key login SDK's listener (com.chuanglan.shanyan_sdk, a vendor AAR). */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    /** code 1000: the authorization page opened; any other code: it could not open. */
    void getOpenLoginAuthStatus(int code, String result);
}
