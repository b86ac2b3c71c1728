/* Stands in for the Shanyan one-key login SDK's page look (com.chuanglan.shanyan_sdk, a vendor AAR). */
package com.chuanglan.shanyan_sdk.tool;

/** How the authorization page looks: the login button's text and the agreement's name and address. */
public class ShanYanUIConfig {
    private final String logBtnText;
    private final String privacyName;
    private final String privacyUrl;

    private ShanYanUIConfig(Builder b) {
        logBtnText = b.logBtnText;
        privacyName = b.privacyName;
        privacyUrl = b.privacyUrl;
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public static class Builder {
        private String logBtnText = "本机号码一键登录";
        private String privacyName;
        private String privacyUrl;

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            privacyName = name;
            privacyUrl = url;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
