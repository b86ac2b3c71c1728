/* Stands in for the Shanyan one-key login SDK's listener (com.chuanglan.shanyan_sdk, a vendor AAR). */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    /** code 1000 with a result {"token": ...}; 1011: the user left the page; other codes: failure. */
    void getOneKeyLoginStatus(int code, String result);
}
