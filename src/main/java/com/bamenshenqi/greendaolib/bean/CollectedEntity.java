/*
 * One stored app id with a nullable row key. A null key means the row has not been inserted, and
 * appid is a primitive that defaults to 0.
 */
package com.bamenshenqi.greendaolib.bean;

/** An app the user collected while signed out, kept until it is sent to the server. */
public class CollectedEntity {
    private Long id;
    private long appid;

    public CollectedEntity() {
    }

    public CollectedEntity(Long id, long appid) {
        this.id = id;
        this.appid = appid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }
}
