/*
 * Joins the app to the backend stand-in (which stands in for the game platform's server): points
 * every server domain of the app's settings at a running BackendStandIn.
 */
package com.torvenix.stub.backend;

import core.app.config.ConfigUtils;

import java.io.IOException;

public final class AppBackend {
    public static final String SEED_RESOURCE = "backend/seed.json";

    private AppBackend() {
    }

    /** Sets every domain key of ConfigUtils to the stand-in's root URL. */
    public static BackendStandIn point(BackendStandIn standIn) {
        for (String key : ConfigUtils.DOMAIN_KEYS) ConfigUtils.setValue(key, standIn.baseUrl());
        return standIn;
    }

    /** Starts a stand-in on a free port with [seedJson] and points the app at it. */
    public static BackendStandIn start(String seedJson) throws IOException {
        return point(BackendStandIn.start(0, seedJson));
    }

    /** Starts a stand-in on [port] (0 = free) with the seed file the start uses and points the app at it. */
    public static BackendStandIn startSeeded(int port) throws IOException {
        return point(BackendStandIn.startWithResource(port, SEED_RESOURCE));
    }
}
