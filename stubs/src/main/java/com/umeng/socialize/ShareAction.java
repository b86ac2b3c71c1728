/*
 * Stand-in for the Umeng share SDK's ShareAction (the share panel). No social apps are reachable here:
 * open() records the share and reports it to the callback as started and done on the first platform
 * of the panel.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static final List<UMWeb> SHARED = Collections.synchronizedList(new ArrayList<UMWeb>());

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (list != null && list.length > 0) platforms = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void open() {
        if (activity == null || media == null) throw new IllegalStateException("nothing to share");
        SHARED.add(media);
        if (callback != null) {
            callback.onStart(platforms[0]);
            callback.onResult(platforms[0]);
        }
    }

    /** The links shared so far. */
    public static List<UMWeb> getShared() {
        return new ArrayList<>(SHARED);
    }
}
