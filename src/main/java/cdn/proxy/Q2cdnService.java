/*
 * An Android bound service that configures and starts Q2cdnCore from the extras of the first
 * binding intent and offers URL building and logging to clients through a binder stub. The first
 * onBind copies the native directory, the serialized SdkConfig and both header lists into
 * Q2cdnCore before calling start; later binds just return the same binder. Log entries reach a
 * registered CdnServiceCallback through logListener. onDestroy stops the core and clears started,
 * so a new binding can start it again.
 */
package cdn.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cdn.proxy.internal.CdnService;
import cdn.proxy.internal.CdnServiceCallback;
import cdn.proxy.internal.Q2cdnLog;
import cdn.proxy.internal.SdkUtils;
import cdn.proxy.listener.LogListener;

import java.util.ArrayList;

public class Q2cdnService extends Service {
    
    /** SDK 启动标志 */
    public static boolean              started;
    
    /** 日志回调 */
    public static CdnServiceCallback   logCallback;
    public static LogListener          logListener = new LogListener() {
        @Override
        public void onLog(final String entry) {
            // The callback is read before posting, so the Runnable uses the one registered when
            // the entry was logged, and entries are dropped while none is set.
            final CdnServiceCallback callback = getLogCallback();
            if (callback != null) {
                SdkUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLog(entry);
                    }
                });
            }
        }
    };
    
    public static CdnServiceCallback setLogCallback(CdnServiceCallback callback) {
        return logCallback = callback;
    }
    
    public static CdnServiceCallback getLogCallback() {
        return logCallback;
    }
    
    public static LogListener getLogListener() {
        return logListener;
    }
    
    @Override
    public synchronized IBinder onBind(Intent intent) {
        // The intent's extras are read only on the first bind after creation or after onDestroy.
        if (started) {
            Q2cdnLog.info("Q2cdnService", "onBind: service running");
        } else {
            Q2cdnLog.info("Q2cdnService", "onBind: start service");
            started = true;
            Q2cdnCore.setNativeLibraryDir(intent.getStringExtra("NATIVE_LIBRARY_DIR"));
            // A missing extra gives a null config, which start rejects without starting anything.
            Q2cdnCore.setConfig((SdkConfig) intent.getSerializableExtra("CONFIGURATION"));
            
            // 处理自定义 HTTP 请求头
            ArrayList<String> headerLines = intent.getStringArrayListExtra("HTTP_REQUEST_HEADER_LINES");
            if (headerLines != null) {
                for (String line : headerLines) {
                    Q2cdnCore.addHeaderLine(HeaderDirection.DIRECTION_REQUEST, line);
                }
            }
            
            // 处理自定义 HTTP 应答头
            headerLines = intent.getStringArrayListExtra("HTTP_RESPONSE_HEADER_LINES");
            if (headerLines != null) {
                for (String line : headerLines) {
                    Q2cdnCore.addHeaderLine(HeaderDirection.DIRECTION_RESPONSE, line);
                }
            }
            
            // The service itself is the context. start returns at once and finishes setup on its
            // own thread, so the binder may serve URLs before the proxy is ready, and those URLs
            // fall back to the originals.
            Q2cdnCore.start(this);
        }
        return binder;
    }
    
    public final IBinder binder = new CdnService.CdnServiceStub() {
        
        @Override
        public String getVodUrl(String originalUrl, String callbackUrl, int delay) {
            // callbackUrl is passed on as opts, so it ends up encoded in the option field of the
            // proxy URL.
            return Q2cdnCore.getStreamUrlWithRetry(originalUrl, callbackUrl, delay);
        }
        
        @Override
        public String getDownloadUrl(String originalUrl, String callbackUrl, int delay) {
            return Q2cdnCore.buildDownloadUrl(originalUrl, callbackUrl, delay);
        }
        
        @Override
        public void registerCallback(CdnServiceCallback callback) {
            Q2cdnLog.info("IQ2cdnService", "[Q2cdnSDK]: registerLogCallback. ");
            setLogCallback(callback);
            // A null callback also removes logListener from Q2cdnLog, matching the cleared
            // callback.
            Q2cdnLog.setListener(callback == null ? null : getLogListener(), false);
        }
        
        @Override
        public void setLogConsole(boolean enabled) {
            Q2cdnLog.setConsoleEnabled(enabled, false);
        }
    };
    
    @Override
    public void onDestroy() {
        Q2cdnLog.info("Q2cdnService", "onDestroy: stop service");
        super.onDestroy();
        try {
            // A stop failure is only logged, so started is reset in every case.
            Q2cdnCore.stop();
        } catch (Throwable ex) {
            Q2cdnLog.warn("Q2cdnService", "onDestroy: failed. ", ex);
        }
        started = false;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Q2cdnLog.info("Q2cdnService", String.format("onStartCommand: why here? startId=%d", startId));
        // A start through startService ends that request at once, and START_NOT_STICKY keeps the
        // system from restarting it; only binding runs the SDK.
        stopSelf(startId);
        return Service.START_NOT_STICKY;
    }
    
    @Override
    public boolean onUnbind(Intent intent) {
        Q2cdnLog.info("Q2cdnService", "onUnbind: ");
        return super.onUnbind(intent);
    }
}
