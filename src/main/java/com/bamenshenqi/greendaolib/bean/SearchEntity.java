/*
 * A search keyword together with a timestamp in milliseconds.
 */
package com.bamenshenqi.greendaolib.bean;

/** One search keyword of the local history; a keyword is stored once, at its latest search. */
public class SearchEntity {
    private String key;
    private long time;

    public SearchEntity() {
    }

    /**
     * Stamps the current wall-clock time, so a later search of the same keyword carries a larger
     * time.
     */
    public SearchEntity(String key) {
        this(key, System.currentTimeMillis());
    }

    public SearchEntity(String key, long time) {
        this.key = key;
        this.time = time;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
