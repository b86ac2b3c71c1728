package cdn.proxy;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.qiniu.q2cdn.internal.Q2cdnSDK;

import cdn.proxy.internal.ProxyChecker;
import cdn.proxy.internal.Q2cdnLog;
import cdn.proxy.internal.SdkUtils;
import cdn.proxy.internal.DeviceInfo;
import cdn.proxy.internal.UrlUtils;
import cdn.proxy.listener.LogListener;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/** Q2cdn SDK 核心 */
public class Q2cdnCore {
    
    /** SDK 配置 */
    public static SdkConfig                config;
    
    /** 运行所需的动态库目录 */
    public static String                   sv_dynLibLoc        = "";
    
    /** 自定义 HTTP 请求头部 */
    public static final ArrayList<String>  reqHeaderLines      = new ArrayList<String>();
    
    /** 自定义 HTTP 应答头部 */
    public static final ArrayList<String>  rspHeaderLines      = new ArrayList<String>();
    
    /** 应用上下文 */
    public static Context                  gs_ctx;
    
    /** SDK 启动时间, ms */
    public static long                     gs_startTime        = 0;
    
    /** p2p 服务是否就绪 */
    public static boolean                  gs_proxyReady           = false;
    
    /** 代理定时器 */
    public static Timer                    gs_proxyTimer;
    
    /** 代理检查尝试次数 */
    public static int                      gs_tryCount         = 0;
    
    /**
     *  设置动态库文件的加载目录.
     *
     *  @param path 动态库文件所在目录
     */
    public static void setNativeLibraryDir(String path) {
        // A null path is ignored, so the directory set earlier stays in effect.
        if (path != null) {
            sv_dynLibLoc = path;
        }
    }
    
    /** 返回动态库文件的加载目录 */
    public static String getNativeLibraryDir() {
        return sv_dynLibLoc;
    }
    
    /**
     *  设置 SDK 配置, P2P 模式下 token 为 0 则无法启动服务
     *
     *  @param cfg 配置对象
     */
    public static void setConfig(SdkConfig cfg) {
        // Only start reads the config, so changing it after a successful start has no effect until
        // stop and a new start.
        config = cfg;
    }
    
    /**
     *  快速设置配置中的 token
     *
     *  @param token 授权码
     */
    public static void setToken(int token) {
        // Replaces the whole config with a P2P-only one, dropping any mode, appId or appSalt set
        // before.
        setConfig(new SdkConfig(token));
    }
    
    /**
     * HYBRID counts as both P2P and edge, so start checks both the token and the app credentials
     * for it.
     */
    public static boolean isP2pEnabled(SdkConfig cfg) {
        return cfg.mode == CdnMode.P2P_CDN_ONLY || cfg.mode == CdnMode.EDGE_CDN_P2P_CDN_HYBRID;
    }
    
    public static boolean isEdgeCdnEnabled(SdkConfig cfg) {
        return cfg.mode == CdnMode.EDGE_CDN_P2P_CDN_HYBRID || cfg.mode == CdnMode.EDGE_CDN_ONLY;
    }
    
    /** 解码字符串 */
    public static String decodeBase64(String s) {
        return UrlUtils.decodeBase64(s);
    }
    
    /**
     *  添加 HTTP 协议头, 重复的行将被忽略
     */
    public static void addHeaderLine(HeaderDirection direct, String line) {
        // Null or empty lines are only logged and stored nowhere.
        if (line == null || "".equals(line)) {
            Q2cdnLog.info("Q2cdnSDKCore", "addHttpHeaderLine: invalid line(nil)");
            return;
        }
        // BOTH enters both branches, so one call can add a line to each list; a duplicate is
        // skipped only in the list that already holds it.
        if (direct == HeaderDirection.DIRECTION_REQUEST || direct == HeaderDirection.DIRECTION_BOTH) {
            // contains compares with String.equals, so only exact duplicates are rejected; lines
            // differing in case or spacing are both kept.
            if (Q2cdnCore.reqHeaderLines.contains(line)) {
                Q2cdnLog.info("Q2cdnSDKCore", String.format("addHttpHeaderLine: duplicated request line(%s)", line));
            } else {
                Q2cdnCore.reqHeaderLines.add(line);
            }
        }
        if (direct == HeaderDirection.DIRECTION_RESPONSE || direct == HeaderDirection.DIRECTION_BOTH) {
            if (Q2cdnCore.rspHeaderLines.contains(line)) {
                Q2cdnLog.info("Q2cdnSDKCore", String.format("addHttpHeaderLine: duplicated response line(%s)", line));
            } else {
                Q2cdnCore.rspHeaderLines.add(line);
            }
        }
    }
    
    /** 设置日志级别 */
    public static synchronized void setLogLevel(LogLevel level) {
        Q2cdnLog.setLevel(level, false);
    }
    
    /**
     *  设置日志监听器
     *
     *  @param listener 日志监听器
     */
    public static synchronized void setLogListener(LogListener listener) {
        Q2cdnLog.setListener(listener, false);
    }
    
    /**
     *  设置 debug 模式
     *
     *  @param enabled 是否启用
     */
    public static synchronized void setDebugMode(boolean enabled) {
        Q2cdnLog.setConsoleEnabled(enabled, false);
    }
    
    /**
     *  启动服务
     *  @param  ctx 应用的 context
     */
    public static synchronized void start(final Context ctx) {
        Q2cdnLog.info("Q2cdnSDKCore", String.format("start: enter. version=%s", "10.0.0"));
        // A non-null gs_ctx marks a running service, so a second start before stop is ignored,
        // even with another context or config.
        if (Q2cdnCore.gs_ctx != null) {
            Q2cdnLog.info("Q2cdnSDKCore", "start: leave, service started.");
            return;
        } else if (ctx == null) {
            Q2cdnLog.info("Q2cdnSDKCore", "start: invalid ctx(null)");
            return;
        } else if (Q2cdnCore.config == null) {
            Q2cdnLog.info("Q2cdnSDKCore", "start: invalid config(null)");
            return;
        } else if (isP2pEnabled(Q2cdnCore.config) && Q2cdnCore.config.token == 0) {
            Q2cdnLog.info("Q2cdnSDKCore", "start: invalid token(0)");
            return;
        } else if (isEdgeCdnEnabled(Q2cdnCore.config) && (TextUtils.isEmpty(Q2cdnCore.config.appId) || TextUtils.isEmpty(Q2cdnCore.config.appSalt))) {
            Q2cdnLog.info("Q2cdnSDKCore", "start: invalid appID or appSalt");
            return;
        } else {
            // Both fields are set before the thread starts; the pair identifies this start, and
            // stopped() in the thread compares against it.
            Q2cdnCore.gs_ctx      = ctx;
            Q2cdnCore.gs_startTime = System.currentTimeMillis();

            final DeviceInfo env    = new DeviceInfo();
            env.os      = SdkUtils.getOsInfo();
            env.app     = SdkUtils.getAppInfo(ctx);
            env.sdk     = "Android Q2cdn 10.0.2";
            env.devModel= SdkUtils.getDeviceModel();
            env.devId   = SdkUtils.getDeviceId(ctx);

            // JSONObject converts the header lists when it is built, so lines added after this
            // point do not reach this start.
            final Map<String, Object> cfg = new HashMap<String, Object>();
            cfg.put("token",                        Q2cdnCore.config.token);
            cfg.put("app_id",                       Q2cdnCore.config.appId);
            cfg.put("app_salt",                     Q2cdnCore.config.appSalt);
            cfg.put("mode",                         Q2cdnCore.config.mode.code);
            cfg.put("env",                          env.toString());
            cfg.put("http_request_header_lines",    reqHeaderLines);
            cfg.put("http_response_header_lines",   rspHeaderLines);

            // This local shadows the static config field; from here on the name refers to the JSON
            // text passed to the native start.
            final String config = new JSONObject(cfg).toString();
            // Captured so that the thread can tell whether the service it belongs to is still the
            // current one.
            final long startTime = Q2cdnCore.gs_startTime;

            new Thread() {
                // A stop, or a stop and a new start, after this start makes this thread give up.
                private boolean stopped() {
                    // Reads the static fields without the class lock; the second call, below, is
                    // made while holding it.
                    if (Q2cdnCore.gs_ctx == ctx && Q2cdnCore.gs_startTime == startTime) {
                        return false;
                    }
                    Q2cdnLog.info("Q2cdnSDKCore", "start-async: skipped, service stopped.");
                    return true;
                }

                public void run() {
                    try {
                        if (stopped()) {
                            return;
                        }
                        // Reset before the first check so the retry schedule starts at
                        // retryDelays[0], and before the service starts so that a URL call finding
                        // the proxy ready meanwhile is not undone.
                        setProxyReady(false);
                        setTryCount(0);
                        Q2cdnLog.info("Q2cdnSDKCore", String.format("start-async: abis=[%s, %s], os=%d, app=%d", Build.CPU_ABI, Build.CPU_ABI2, Build.VERSION.SDK_INT, ctx.getApplicationInfo().targetSdkVersion));

                        // getDir creates the private directory if it is absent, and its absolute
                        // path is passed to the second native call.
                        File root           = ctx.getDir("q2cdn-sdk", Context.MODE_PRIVATE);
                        String rootPath     = root.getAbsolutePath();
                        File dynLibLoc      = new File(getNativeLibraryDir());

                        Q2cdnLog.info("Q2cdnSDKCore", String.format("start-async: start. root=%s, dynLib=%s(exists=%b), config=%s", rootPath, getNativeLibraryDir(), dynLibLoc.exists(), config));
                        // An exception from either native call is caught at the end of run and
                        // logged, and gs_proxyTimer stays unset, so no readiness check runs.
                        Q2cdnSDK.a(ctx, getNativeLibraryDir());
                        
                        Q2cdnSDK.a(ctx, rootPath, config);

                        // The URL calls hold the class lock while they wait for the proxy, so only
                        // the timer setup takes it, together with the stop check.
                        synchronized (Q2cdnCore.class) {
                        if (stopped()) {
                            return;
                        }
                        // 启动代理检查
                        setProxyTimer(new Timer());
                        // The first check runs 50 ms later; each later run is scheduled by the
                        // task itself on this same timer.
                        getProxyTimer().schedule(new ProxyCheckTask(), 50);
                        }

                        // delay1 is the number of milliseconds from the recorded start to this
                        // point, covering both native calls.
                        Q2cdnLog.info("Q2cdnSDKCore", String.format("start-async: ok. start=%d, delay1=%d", getStartTime(), System.currentTimeMillis() - getStartTime()));
                    } catch (Throwable ex) {
                        Q2cdnLog.warn("Q2cdnSDKCore", "start-async: failed. ", ex);
                    }
                }
            }.start();
        }
        Q2cdnLog.info("Q2cdnSDKCore", "start: leave.");
    }
    
    /**
     *  停止服务
     */
    public static synchronized void stop() {
        Q2cdnLog.info("Q2cdnSDKCore", "stop: enter.");
        // Without a running service, stop only logs the enter line and returns, so repeated stops
        // have no effect.
        if (Q2cdnCore.gs_ctx == null) {
            return;
        } else {
            // The timer is cancelled and set to null first, so a ProxyCheckTask that is already
            // running sees null and neither reschedules nor marks the proxy ready.
            if (getProxyTimer() != null) {
                getProxyTimer().cancel();
                setProxyTimer(null);
            }
            try {
                // A failure in the native stop is logged, and the local state is still reset
                // below.
                Q2cdnSDK.b(Q2cdnCore.gs_ctx);
            } catch (Throwable ex) {
                Q2cdnLog.warn("Q2cdnSDKCore", "stop: failed. ", ex);
            }
            // Header lines are cleared here, so they must be added again before the next start.
            reqHeaderLines.clear();
            rspHeaderLines.clear();
            // Clearing gs_ctx and gs_startTime makes a start thread that is still in setup give up
            // at its next stopped() check.
            Q2cdnCore.gs_ctx          = null;
            Q2cdnCore.gs_startTime    = 0;
            setProxyReady(false);
        }
        Q2cdnLog.info("Q2cdnSDKCore", "stop: leave.");
    }
    
    /**
     *  构建视频播放 URL
     *  @param  fileUrl         视频文件的 URL
     *  @param  opts            视频播放请求参数
     */
    public static synchronized String getStreamUrl(String fileUrl, String opts) {
        // A wait of 0 builds the URL at once from the current readiness, without polling.
        return getStreamUrlWithRetry(fileUrl, opts, 0);
    }
    
    /**
     *  构建视频播放 URL, 带等待时间
     *  @param  fileUrl         视频文件的 URL
     *  @param  opts            视频播放请求参数
     *  @param  retryWait       最长等待时间, ms
     */
    public static synchronized String getStreamUrlWithRetry(String fileUrl, String opts, int retryWait) {
        // The original URL is the result for every failure path.
        String ret = fileUrl;
        if (Q2cdnCore.gs_ctx == null || fileUrl == null) {
            Q2cdnLog.warn("Q2cdnSDKCore", (Q2cdnCore.gs_ctx == null ? "context null" : "") + (fileUrl == null ? "fileUrl null" : ""));
        } else {
            Uri file = Uri.parse(fileUrl);
            String id = file.getLastPathSegment();
            // For a path ending in /v/a.m3u8 the segment is a.m3u8 and the protocol is m3u8; .m3u
            // also maps to m3u8, and every other name maps to vod. The check is case-sensitive.
            if (id == null || "".equals(id)) {
                Q2cdnLog.warn("Q2cdnSDKCore", "last segment" + (id == null ? " null" : " empty"));
            } else {
                // 重定向到本地代理
                ret = buildProxyUrlAfterWait(id, fileUrl, (id.endsWith(".m3u8") || id.endsWith(".m3u") ? "m3u8" : "vod"), opts, retryWait);
            }
        }
        return ret;
    }
    
    /**
     *  获取下载 URL
     *
     *  @param  fileUrl 下载 URL
     *  @param  opts    下载参数
     */
    public static synchronized String getDownloadUrl(String fileUrl, String opts) {
        return buildDownloadUrl(fileUrl, opts, 0);
    }
    
    /**
     *  构建下载 URL, 带等待时间
     *
     *  @param  fileUrl     原始 URL
     *  @param  opts        下载参数
     *  @param  retryWait   最长等待时间, ms
     */
    public static synchronized String buildDownloadUrl(String fileUrl,String opts, int retryWait) {
        // Makes the same checks as getStreamUrlWithRetry, but every resource uses the dl protocol
        // whatever its extension.
        String ret = fileUrl;
        if (Q2cdnCore.gs_ctx == null || fileUrl == null) {
            Q2cdnLog.warn("Q2cdnSDKCore", (Q2cdnCore.gs_ctx == null ? "context null" : "") + (fileUrl == null ? "fileUrl null" : ""));
        } else {
            Uri file = Uri.parse(fileUrl);
            String id = file.getLastPathSegment();
            if (id == null || "".equals(id)) {
                Q2cdnLog.warn("Q2cdnSDKCore", "last segment" + (id == null ? " null" : " empty"));
            } else {
                // 重定向到本地代理
                ret = buildProxyUrlAfterWait(id, fileUrl, "dl", opts, retryWait);
            }
        }
        return ret;
    }
    
    /**
     *  构建视频播放重定向 URL, P2p 引擎成功，则返回本地代理地址, 否则返回原始地址
     *  @param  last    原始 URL 的末尾路径部分
     *  @param  url     原始 URL
     *  @param  protocol m3u8, vod 或 dl
     *  @param  params  附加参数
     */
    public static String buildProxyUrl(String last, String url, String protocol, String params, long retryWait) {
        String ret = url;
        // All four inputs must be non-null and the service started; otherwise one warning names
        // every missing item and the original URL is returned.
        if (gs_ctx == null || last == null || url == null || protocol == null) {
            Q2cdnLog.warn("Q2cdnSDKCore", (gs_ctx == null ? "context null" : "") + (last == null ? "last segment null" : "") + (url == null ? "originUrl null" : "") + (protocol == null ? "protocol null" : ""));
        } else {
            try {
                // The value from Q2cdnSDK.a() is used as the local port. It must be positive and
                // gs_proxyReady must be set; if either fails, the original URL is returned.
                final int dataport = Q2cdnSDK.a();
                if (dataport <= 0) {
                    Q2cdnLog.warn("Q2cdnSDKCore", String.format("p2p disabled<2>: dataport=%d", dataport));
                } else if (!gs_proxyReady) {
                    Q2cdnLog.warn("Q2cdnSDKCore", "p2p disabled<3>: proxy found");
                } else {
                    // Extra parameters are encoded with UrlUtils.encodeBase64 and appended as an
                    // option field after the type and url fields.
                    if (params != null) {
                        params = "&option=" + UrlUtils.encodeBase64(params);
                    } else {
                        params = "";
                    }

                    // 编码原始 URL
                    String encodedUrl = UrlUtils.encodeBase64(url);

                    // VOD和M3U8区分处理
                    switch (protocol) {
                        case "vod":
                        case "dl": {
                            // vod and dl keep only the encoded last segment under the fixed
                            // q2cdn_service path; for example, a segment "v 1.mp4" becomes
                            // v+1.mp4.
                            last = URLEncoder.encode(last);
                            ret = String.format("http://127.0.0.1:%d/q2cdn_service/%s?type=%s&url=%s", dataport, last, protocol, encodedUrl);
                            break;
                        }
                        case "m3u8": {
                            // m3u8 keeps the full encoded path of the original URL, so relative
                            // entries in the playlist resolve against the same path on 127.0.0.1.
                            // A path not starting with / returns the original URL without params.
                            String urlPath = Uri.parse(ret).getEncodedPath();
                            if (urlPath == null || !urlPath.startsWith("/")) {
                                Q2cdnLog.warn("Q2cdnSDKCore", String.format("p2p disabled<1>: invalid originUrl=%s, urlPath=%s", ret, urlPath));
                                return ret;
                            } else {
                                ret = String.format("http://127.0.0.1:%d%s?type=m3u8&url=%s", dataport, urlPath, encodedUrl);
                            }
                            break;
                        }

                        default: {
                            Q2cdnLog.warn("Q2cdnSDKCore", "p2p disabled<5>: invalid protocol=" + protocol);
                            return ret;
                        }
                    }
                    // params is either empty or already starts with &, so it follows the query
                    // begun by ?type=.
                    ret = ret + params;
                    Q2cdnLog.info("Q2cdnSDKCore", String.format("p2p url: %s -> %s", url, ret));
                }
            } catch (Throwable ex) {
                // Any throwable is logged as an error, and ret is returned as it stands, which is
                // the original URL when the failure comes before the switch.
                Q2cdnLog.error("Q2cdnSDKCore", "p2p disabled<0>: ", ex);
            }
        }
        return ret;
    }
    
    /**
     *  构建视频播放重定向 URL, P2p 引擎成功，则返回本地代理地址, 否则返回原始地址
     * 代理未就绪时，在 retryWaitTime 内阻塞等待代理就绪
     *  @param  last    原始 URL 的末尾路径部分
     *  @param  url     原始 URL
     *  @param  protocol m3u8, vod 或 dl
     *  @param  params  附加参数
     *  @param  retryWaitTime   最长等待时间, ms
     */
    public static String buildProxyUrlAfterWait(String last, String url, String protocol, String params, int retryWaitTime) {
        long curTick  = System.currentTimeMillis();
        // Waiting is limited to 3000 ms after start. For a start at T and a request at T+1000 with
        // retryWaitTime 5000, retryEnd is min(T+6000, T+3000) = T+3000, so at most 2000 ms are
        // spent.
        long deadline = gs_startTime + 3000;
        // Before any start gs_startTime is 0, so the deadline is already past and the URL is built
        // at once without a ping.
        if (gs_proxyReady || retryWaitTime <= 0 || curTick >= deadline) {
            // 只在服务启动后的 3 秒内等待代理就绪
            return buildProxyUrl(last, url, protocol, params, retryWaitTime);
        }
        long retryEnd = Math.min(curTick + retryWaitTime, deadline);
        // Each round reads the port again and pings it through ProxyChecker; a miss sleeps 10 ms
        // before the next round.
        for (; curTick < retryEnd && !gs_proxyReady; curTick = System.currentTimeMillis()) {
            final int dataport = Q2cdnSDK.a();
            if (dataport <= 0 || !ProxyChecker.checkProxy(dataport, 200, 200, "{\"ping\":\"pong\"}", 200)) {
                SdkUtils.sleep(10);
            } else {
                // Setting the shared flag here also lets later calls skip the wait.
                gs_proxyReady = true;
            }
        }
        return buildProxyUrl(last, url, protocol, params, retryWaitTime);
    }
    
    /** 代理检查定时任务 */
    public static class ProxyCheckTask extends TimerTask {
        
        /**
         * Delays in ms between checks while the port is not yet positive; the ten add up to 2950
         * ms, and after them every further check waits 60 s.
         */
        public static final int[] retryDelays = {50, 100, 150, 200, 250, 300, 400, 500, 500, 500};
        
        private void checkProxy() {
            // A successful ping keeps this default, so a ready proxy is checked again every 5
            // minutes.
            int delay = 5 * 60 * 1000;
            
            // A null timer means stop has run; returning without rescheduling ends the chain of
            // tasks.
            if (getProxyTimer() == null) {
                Q2cdnLog.warn("Q2cdnSDKCore", String.format("[proxy]: check quit"));
                return;
            }

            String msg;
            final int dataport  = Q2cdnSDK.a();
            if (dataport <= 0) {
                gs_proxyReady = false;
                // 第一次, 间隔: 50ms
                // 第二次, 间隔: 100ms
                // 第三次, 间隔: 150ms
                // 第四次, 间隔: 200ms
                // 第五次, 间隔: 250ms
                // 第六次, 间隔: 300ms
                // 第七次, 间隔: 400ms
                // 第八次, 间隔: 500ms
                delay   = nextRetryDelay();
                msg     = String.format("[proxy]: sdk not ready, dataport=%d, try=%d, delay=%d", dataport, getTryCount(), delay);
            } else if (!ProxyChecker.checkProxy(dataport, 500, 500, "{\"ping\":\"pong\"}", 500)) {
                gs_proxyReady = false;
                delay   = 60 * 1000;
                msg     = String.format("[proxy]: proxy found, dataport=%d, try=%d, delay=%d", dataport, getTryCount(), delay);
            } else {
                gs_proxyReady = getProxyTimer() != null; // a check that outlived stop marks nothing
                msg     = String.format("[proxy]: check ok, dataport=%d, try=%d, delay=%d", dataport, getTryCount(), delay);
            }

            Q2cdnLog.info("Q2cdnSDKCore", msg);
            // The timer is read once into a local, so the null check and the schedule use the same
            // object.
            final Timer timer = getProxyTimer();
            if (timer != null) {
                // A fresh task is created each time because a TimerTask instance can be scheduled
                // only once.
                timer.schedule(new ProxyCheckTask(), delay);
            }
        }

        /**
         * Returns the delay at the current try count, then advances the count. Once the count
         * reaches 10 it stays there and 60000 is returned; for example, count 2 gives 150 and
         * leaves the count at 3.
         */
        public int nextRetryDelay() {
            int delay = 60 * 1000;
            if (getTryCount() < retryDelays.length) {
                delay   = retryDelays[getTryCount()];
                incrementTryCount();
            }
            return delay;
        }

        @Override
        public
        void run() {
            // Catching here keeps an exception from ending the Timer's thread, which would stop
            // every later task on it.
            try {
                checkProxy();
            } catch (Throwable ex) {
                Q2cdnLog.warn("Q2cdnSDKCore", "[proxy]: run failed. ", ex);
            }
        }
    }

    /**
     * Post-increment: returns the count as it was before one is added.
     */
    public static int incrementTryCount() { return gs_tryCount++; }

    public static int setTryCount(int count) { return gs_tryCount = count; }

    public static int getTryCount() { return gs_tryCount; }

    public static Timer setProxyTimer(Timer timer) { return gs_proxyTimer = timer; }

    public static Timer getProxyTimer() { return gs_proxyTimer; }

    /**
     * Used by start and stop; the task and buildProxyUrlAfterWait write gs_proxyReady directly.
     */
    public static boolean setProxyReady(boolean ready) { return gs_proxyReady = ready; }

    public static long getStartTime() { return gs_startTime; }
}
