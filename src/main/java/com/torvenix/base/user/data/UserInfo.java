package com.torvenix.base.user.data;

/**
 * 当前登录用户：登录后设置，退出时清除；未登录时 current() 为 null
 */
public class UserInfo {
    private static volatile UserInfo current;
    private static int points;

    private final long userId;
    private final String userName;
    private final String token;

    public UserInfo(long userId, String userName, String token) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }

    public static UserInfo current() {
        return current;
    }

    public static void setCurrent(UserInfo userInfo) {
        current = userInfo;
    }

    public boolean isLogin() {
        return token != null && !token.isEmpty();
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public static int getPoints() {
        return points;
    }

    public static void setPoints(int value) {
        points = value;
    }
}
