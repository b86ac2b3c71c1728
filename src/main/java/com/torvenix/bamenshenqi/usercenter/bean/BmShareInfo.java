/*
 * Carries the share link, title, icon and text as strings with read-only getters. Nothing in the
 * class assigns them, so missing values stay null.
 */
package com.torvenix.bamenshenqi.usercenter.bean;

/** What "share to friends" shares: the link with its title, icon and text. */
public class BmShareInfo {
    private String linkUrl;
    private String title;
    private String icon;
    private String content;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }
}
