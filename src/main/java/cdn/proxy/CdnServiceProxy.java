/*
 * Static facade that configures a bound Android service that rewrites media URLs, binds to it and
 * calls it, keeping all of its state in static fields shared by every caller. Callers set the
 * config, the optional native library directory and extra header lines, then call start, which
 * checks the config and binds. The connection callback wraps the binder in a remote CdnService,
 * wires the log callback and console flag, and notifies the state listener. URL calls go through
 * the service once it is connected, and fall back to the input URL before that or when the IPC
 * fails.
 */
package cdn.proxy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import cdn.proxy.internal.CdnService;
import cdn.proxy.internal.CdnServiceCallback;
import cdn.proxy.internal.Q2cdnLog;
import cdn.proxy.internal.UrlUtils;
import cdn.proxy.listener.LogListener;

import java.util.ArrayList;

public class CdnServiceProxy {
    /**
     * Sent to the service as an intent extra on each bind; setNativeLibraryDir ignores null, so
     * this stays non-null.
     */
    public static String nativeLibraryDir = "";
    /**
     * Checked by start and sent whole in the bind intent, so a change after start reaches the
     * service only on the next bind, such as the automatic rebind after a disconnect.
     */
    public static SdkConfig config;
    /**
     * Pushed to the service on each connect, so a reconnected service gets the last console
     * setting.
     */
    public static boolean logConsole = true;
    public static ProxyStateListener callback = null;
    /**
     * Non-null only between a successful start and stop. It serves as the started flag and is what
     * allows a reconnect after a disconnect.
     */
    public static Context appContext;
    /**
     * Null until onServiceConnected runs and again after a disconnect; the URL methods use it as
     * their readiness check.
     */
    public static CdnService service;

    /**
     * Header lines travel only in the bind intent, so lines added after start reach the service
     * only on a later bind.
     */
    public static final ArrayList<String> requestHeaderLines = new ArrayList<>();
    public static final ArrayList<String> responseHeaderLines = new ArrayList<>();

    public static LogListener logListener = null;

    /**
     * Stores the listener locally and, if already connected, registers or clears the remote log
     * callback at once; otherwise onServiceConnected registers it later based on logListener.
     */
    public static synchronized void setLogListener(LogListener listener) {
        logListener = listener;
        Q2cdnLog.setListener(listener, true);

        if (service != null) {
            service.registerCallback(listener != null ? logCallback : null);
        }
    }

    /**
     * A single shared connection object, so bindService and unbindService always refer to the same
     * binding.
     */
    public static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            Q2cdnLog.info("Q2cdnServiceProxy", "onServiceConnected: ");

            // A null binder leaves service unset, and the state listener is not told of any
            // connection.
            if (binder == null) {
                return;
            }

            service = new CdnService.CdnServiceRemote(binder);

            CdnServiceCallback cb;
            if (logListener != null) {
                cb = logCallback;
            } else {
                cb = null;
            }
            // The log callback is registered before the state listener is told, so logging is
            // already wired when onConnected runs.
            service.registerCallback(cb);
            service.setLogConsole(logConsole);

            // Locks on the class, as the synchronized setCallback does, so the callback field is
            // read consistently.
            synchronized (CdnServiceProxy.class) {
                if (callback != null) {
                    callback.onConnected();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Q2cdnLog.warn("Q2cdnServiceProxy", "onServiceDisconnected: ");

            // Cleared before notifying, so URL calls made from onDisconnected fall back to the
            // input URL.
            service = null;

            synchronized (CdnServiceProxy.class) {
                if (callback != null) {
                    callback.onDisconnected();
                }
            }

            // 若主进程的app-context存在，则自动重连(bind service)
            if (appContext != null) {
                Q2cdnLog.warn("Q2cdnServiceProxy", "onServiceDisconnected: will reconnect service");
                // The rebind reuses the current config and header lists, because bindService
                // builds a new intent from the static fields.
                unbind();
                bind();
            }
        }
    };

    /**
     * Checks in order: already started, null context, null config, zero token in a P2P mode, and
     * empty appId or appSalt in an edge mode; any failure logs and returns without binding.
     * Example: EDGE_CDN_P2P_CDN_HYBRID needs a nonzero token as well as a non-empty appId and
     * appSalt.
     */
    public static synchronized void start(Context ctx) {
        Q2cdnLog.info("Q2cdnServiceProxy", String.format("start: enter. version=%s", "10.0.0"));

        if (appContext != null) {
            Q2cdnLog.info("Q2cdnServiceProxy", "start: leave, service started.");
            return;
        }

        if (ctx == null) {
            Q2cdnLog.info("Q2cdnServiceProxy", "start: invalid ctx(null)");
            return;
        }

        // check config
        if (config == null) {
            Q2cdnLog.info("Q2cdnServiceProxy", "start: invalid config(null)");
            return;
        }

        // check token
        if (usesP2p(config) && config.token == 0) {
            Q2cdnLog.info("Q2cdnServiceProxy", "start: invalid token(0)");
            return;
        }

        // check appID / appSalt
        if (usesEdgeCdn(config)
                && (TextUtils.isEmpty(config.appId) || TextUtils.isEmpty(config.appSalt))) {
            Q2cdnLog.info("Q2cdnServiceProxy", "start: invalid appID or appSalt");
            return;
        }

        // bind service.
        appContext = ctx;
        // appContext is set before binding because bindService builds the intent from it; a failed
        // bind is only logged, so start still counts as started.
        bindService();

        Q2cdnLog.info("Q2cdnServiceProxy", "start: leave.");
    }

    public static void bind() {
        bindService();
    }

    public static void unbind() {
        unbindService();
    }

    /**
     * A null appContext or a failed bind is caught and logged rather than thrown.
     */
    public static void bindService() {
        try {
            Intent intent = new Intent(appContext, Q2cdnService.class);
            intent.putExtra("NATIVE_LIBRARY_DIR", nativeLibraryDir);

            intent.putExtra("CONFIGURATION", config); // config
            intent.putStringArrayListExtra("HTTP_REQUEST_HEADER_LINES", requestHeaderLines); // request-headers
            intent.putStringArrayListExtra("HTTP_RESPONSE_HEADER_LINES", responseHeaderLines); // response-headers

            appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Throwable tr) {
            Q2cdnLog.error("Q2cdnServiceProxy", "bindService: failed", tr);
        }
    }

    /**
     * Unbinding a connection that is not bound throws; that is caught and logged here.
     */
    public static void unbindService() {
        try {
            appContext.unbindService(serviceConnection);
        } catch (Throwable tr) {
            Q2cdnLog.error("Q2cdnServiceProxy", "unbindService: failed", tr);
        }
    }

    /**
     * Does nothing when not started. It leaves service as it is; only the connection callbacks
     * change that field.
     */
    public static synchronized void stop() {
        Q2cdnLog.info("Q2cdnServiceProxy", "stop: enter.");

        if (appContext == null) {
            return;
        }

        unbindService();

        requestHeaderLines.clear();
        responseHeaderLines.clear();

        // mark stopped
        appContext = null;

        Q2cdnLog.info("Q2cdnServiceProxy", "stop: leave.");
    }

    /**
     * Skips null, empty and exact duplicate lines. Example: adding the same line twice with
     * DIRECTION_BOTH leaves one copy in each list and logs two duplicate messages on the second
     * call.
     */
    public static synchronized void addHttpHeaderLine(HeaderDirection direction,
            String headerLine) {
        // check
        if (headerLine == null || "".equals(headerLine)) {
            Q2cdnLog.info("Q2cdnServiceProxy", "addHttpHeaderLine: invalid line(nil)");
            return;
        }

        if (direction == HeaderDirection.DIRECTION_REQUEST
                || direction == HeaderDirection.DIRECTION_BOTH) {
            // check duplicated
            if (requestHeaderLines.contains(headerLine)) {
                Q2cdnLog.info("Q2cdnServiceProxy",
                        String.format("addHttpHeaderLine: duplicated request line(%s)", headerLine));
            } else {
                requestHeaderLines.add(headerLine);
            }
        }

        if (direction == HeaderDirection.DIRECTION_RESPONSE
                || direction == HeaderDirection.DIRECTION_BOTH) {
            // check duplicated
            if (responseHeaderLines.contains(headerLine)) {
                Q2cdnLog.info("Q2cdnServiceProxy",
                        String.format("addHttpHeaderLine: duplicated response line(%s)", headerLine));
            } else {
                responseHeaderLines.add(headerLine);
            }
        }
    }

    public static synchronized String getVodUrl(String url, String task) {
        return getVodUrl(url, task, 0);
    }

    /**
     * Returns the service-rewritten URL, or the input url unchanged when not connected or when the
     * IPC throws; the two-argument form passes server 0.
     */
    public static synchronized String getVodUrl(String url, String task, int server) {
        if (service == null) {
            Q2cdnLog.warn("Q2cdnServiceProxy", "getVodUrl: service not ready");
            return url;
        }

        try {
            return service.getVodUrl(url, task, server);
        } catch (Throwable tr) {
            Q2cdnLog.error("Q2cdnServiceProxy", "getVodUrl: ipc failed. ", tr);
            return url;
        }
    }

    public static synchronized String getDownloadUrl(String url, String task) {
        return getDownloadUrl(url, task, 0);
    }

    /**
     * Same fallback rules as getVodUrl, but uses the download transaction.
     */
    public static synchronized String getDownloadUrl(String url, String task, int server) {
        if (service == null) {
            Q2cdnLog.warn("Q2cdnServiceProxy", "getDownloadUrl: service not ready");
            return url;
        }

        try {
            return service.getDownloadUrl(url, task, server);
        } catch (Throwable tr) {
            Q2cdnLog.error("Q2cdnServiceProxy", "getDownloadUrl: ipc failed. ", tr);
            return url;
        }
    }

    /**
     * Not synchronized and does not use the service; the decoding happens locally.
     */
    public static String getOriginalUrl(String proxyUrl) {
        return UrlUtils.toOriginalUrl(proxyUrl);
    }

    public static synchronized void setConfig(SdkConfig config) {
        CdnServiceProxy.config = config;
    }

    /**
     * Keeps token, appId and appSalt from the current config, or from new SdkConfig(0) when there
     * is none, and swaps only the mode. A code that matches no mode keeps the old mode.
     */
    public static synchronized void setConfigByMode(int cdnMode) {
        SdkConfig old = config != null ? config : new SdkConfig(0);
        CdnMode mode = old.mode;
        for (CdnMode m : CdnMode.allModes()) {
            if (m.code == cdnMode) {
                mode = m;
            }
        }
        setConfig(new SdkConfig(old.token, mode, old.appId, old.appSalt));
    }

    public static synchronized void setNativeLibraryDir(String nativeLibDir) {
        if (nativeLibDir != null) {
            nativeLibraryDir = nativeLibDir;
        }
    }

    public static synchronized void setCallback(ProxyStateListener cb) {
        callback = cb;
    }

    /**
     * Before connect the call is ignored entirely and logConsole is not stored. Once connected it
     * updates the field, the Java-side logger and then the service.
     */
    public static synchronized void setLogConsole(boolean console) {
        if (service == null) {
            Q2cdnLog.warn("Q2cdnServiceProxy", "setLogConsole: service not ready");
            return;
        }

        logConsole = console;

        // set java-logcat
        Q2cdnLog.setConsoleEnabled(console, true);

        // set native-logcat, by ipc call
        if (service != null) {
            service.setLogConsole(console);
        }
    }

    //===== types ======
    public static boolean usesP2p(SdkConfig config) {
        // True for the two modes that include P2P; start requires a nonzero token for these.
        return config.mode == CdnMode.P2P_CDN_ONLY
                || config.mode == CdnMode.EDGE_CDN_P2P_CDN_HYBRID;
    }

    public static boolean usesEdgeCdn(SdkConfig config) {
        // True for the two modes that include edge CDN; start requires appId and appSalt for
        // these.
        return config.mode == CdnMode.EDGE_CDN_P2P_CDN_HYBRID
                || config.mode == CdnMode.EDGE_CDN_ONLY;
    }

    public interface ProxyStateListener {
        void onConnected();

        void onDisconnected();
    }

    /**
     * One binder stub handed to the service. It reads logListener on each call, so switching
     * listeners needs no re-registration, and lines that arrive with no listener are dropped.
     */
    public static final CdnServiceCallback logCallback = new CdnServiceCallback.CallbackStub() {
        @Override
        public void onLog(String log) {
            // Copied to a local so that a concurrent setLogListener(null) between the check and
            // the call cannot cause a null dereference.
            final LogListener listener = logListener;
            if (listener != null) {
                listener.onLog(log);
            }
        }
    };

}
