/*
 * Stands in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor AAR not in any
 * registry): the carrier's sign-in service. Its authorization answers as the carrier would for the
 * phone number set in the stand-in's settings (setCarrierPhone): the page opens (1000) and the user's
 * consent gives a token {"token": "carrier:<number>"} that the app exchanges at its server. With no
 * number set there is no carrier sign-in: opening the page fails (1023) and the app takes its own
 * fallback.
 */
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONObject;

public final class OneKeyLoginManager {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_NO_CARRIER = 1023;
    public static final String TOKEN_PREFIX = "carrier:";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static volatile String carrierPhone;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig config;
    private ActionListener actionListener;
    private boolean authPageOpen;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in's setting: the SIM's phone number the carrier knows, or null for none. */
    public static void setCarrierPhone(String phone) {
        carrierPhone = phone;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        // The landscape config is dropped here, unlike the SDK, which applies it when the page is
        // shown in landscape.
        config = portrait;
    }

    public ShanYanUIConfig getAuthThemeConfig() {
        return config;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public boolean isAuthPageOpen() {
        return authPageOpen;
    }

    /**
     * Opens the authorization page; the user agrees and presses the login button, and the carrier
     * answers with the token. Answers arrive on the main thread, as the SDK's do.
     */
    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        final String phone = carrierPhone;
        // No page is shown and no tap is awaited: one post reports the page open, the agreement
        // checked and the token together, and 1011 never comes, unlike the SDK, whose token waits
        // for the user's press.
        main.post(() -> {
            if (phone == null || phone.isEmpty()) {
                openListener.getOpenLoginAuthStatus(CODE_NO_CARRIER, result("innerDesc", "no carrier number"));
                return;
            }
            authPageOpen = true;
            openListener.getOpenLoginAuthStatus(CODE_SUCCESS, result("innerDesc", "auth page opened"));
            if (actionListener != null) actionListener.ActionListner(2, 1, "agreement checked");
            if (autoFinish) authPageOpen = false;
            loginListener.getOneKeyLoginStatus(CODE_SUCCESS, result("token", TOKEN_PREFIX + phone));
        });
    }

    public void finishAuthActivity() {
        authPageOpen = false;
    }

    public void removeAllListener() {
        actionListener = null;
    }

    private static String result(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
