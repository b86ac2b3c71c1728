/*
 * A plain token holder: the token is null and expiresIn is 0 until set. Being Serializable lets it
 * travel in intents and bundles.
 */
package com.bamenshenqi.greendaolib.bean;

import java.io.Serializable;

/** A session token and its lifetime in seconds. */
public class BmUserToken implements Serializable {
    private String token;
    private int expiresIn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
}
