/* Stands in for the Shanyan one-key login SDK's listener (com.chuanglan.shanyan_sdk, a vendor AAR). */
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    /** type 2: the agreement box, code 1 checked / 0 unchecked. */
    void ActionListner(int type, int code, String message);
}
