/*
 * Carries an event's type code plus an optional image address and jump type; each constructor sets
 * a leading run of these, so fields it does not take stay null or 0, and the getters only read
 * them back.
 */
package com.torvenix.base.commons.event;

/**
 * 通用事件：type 区分用途（5 新手福利悬浮球、10 引导、14 热词已加载…）
 */
public class CommonEvent {
    private int type;
    private String imageUrl;
    private int jumpType;

    public CommonEvent(int type) {
        this.type = type;
    }

    public CommonEvent(int type, String imageUrl) {
        this.type = type;
        this.imageUrl = imageUrl;
    }

    public CommonEvent(int type, String imageUrl, int jumpType) {
        this.type = type;
        this.imageUrl = imageUrl;
        this.jumpType = jumpType;
    }

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }
}
