/*
 * Drives the cdn.proxy library end to end under Robolectric. Each test starts a loopback HTTP
 * origin in setUp, starts the proxy through CdnServiceProxy with an SdkConfig, has it rewrite
 * origin URLs into proxy URLs, and then fetches those URLs with HttpURLConnection to check status,
 * body and headers against what the origin served. Binding and connection callbacks run on the
 * main looper, so every start or stop is followed by idle() before its result is read.
 * CdnServiceProxy, Q2cdnCore and Q2cdnLog keep their config, listeners and console switches in
 * static fields, and tearDown resets each one so no test inherits another's engine, callback or
 * library directory.
 */
package cdn.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import cdn.proxy.internal.Q2cdnLog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The cdn.proxy library through its own API, with a local HTTP origin on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class CdnServiceProxyTest {
    /**
     * Each character is the hex digit of its own offset, so a sliced body shows exactly which
     * offsets came back.
     */
    private static final String MOVIE = "0123456789abcdef";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Concurrent because the origin handler runs on HttpServer threads while the test thread reads
     * the map; it keeps only the last X-Token the origin saw.
     */
    private final Map<String, String> originHeaders = new ConcurrentHashMap<>();
    private HttpServer origin;
    private String base;

    @Before
    public void setUp() throws IOException {
        System.setProperty("robolectric.bindRealServices", "true"); // bind Q2cdnService from the manifest
        // Port 0 lets the system pick a free port, which is read back into base below; a backlog
        // of 0 takes the system default.
        origin = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One handler serves every path from a fixed table of three bodies; any other path answers
        // 404 with the body "missing".
        origin.createContext("/", ex -> {
            String token = ex.getRequestHeaders().getFirst("X-Token");
            if (token != null) originHeaders.put("X-Token", token);
            String body = Map.of("/files/movie.mp4", MOVIE,
                    "/hls/index.m3u8", "#EXTM3U\n#EXTINF:1,\nseg1.ts\n#EXT-X-ENDLIST\n",
                    "/hls/seg1.ts", "SEGMENT1").get(ex.getRequestURI().getPath());
            byte[] bytes = (body == null ? "missing" : body).getBytes(StandardCharsets.UTF_8);
            String range = ex.getRequestHeaders().getFirst("Range"); // "bytes=a-b" only
            if (body != null && range != null) {
                // Strips the six characters of "bytes=": for "bytes=2-5", a is 2 and b is 5,
                // Content-Range reads "bytes 2-5/16", and copyOfRange(2, 6) keeps "2345" because b
                // is inclusive.
                String[] ab = range.substring(6).split("-");
                int a = Integer.parseInt(ab[0]), b = Integer.parseInt(ab[1]);
                ex.getResponseHeaders().set("Content-Range", "bytes " + a + "-" + b + "/" + bytes.length);
                bytes = java.util.Arrays.copyOfRange(bytes, a, b + 1);
            }
            // The length is sent before the body, so it must be the length after slicing; a
            // missing path answers 404 even when a Range header is present.
            ex.sendResponseHeaders(body == null ? 404 : range != null ? 206 : 200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        origin.start();
        base = "http://127.0.0.1:" + origin.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stops first and drains the looper so the unbind completes before the static fields it
        // uses are cleared.
        CdnServiceProxy.stop();
        idle();
        Q2cdnCore.stop();
        // Resets the static state of both sides to the defaults the tests assume: no config or
        // listeners, console logging on, and an empty library directory.
        Q2cdnService.started = false;
        CdnServiceProxy.service = null;
        CdnServiceProxy.config = null;
        CdnServiceProxy.callback = null;
        CdnServiceProxy.logListener = null;
        CdnServiceProxy.nativeLibraryDir = "";
        CdnServiceProxy.logConsole = true;
        Q2cdnCore.config = null;
        Q2cdnCore.setNativeLibraryDir("");
        // Q2cdnLog keeps a separate listener and console switch for each value of the boolean, so
        // both are reset.
        for (boolean side : new boolean[]{true, false}) {
            Q2cdnLog.setListener(null, side);
            Q2cdnLog.setConsoleEnabled(true, side);
        }
        origin.stop(0);
        System.clearProperty("robolectric.bindRealServices");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The config must be set before start; idle lets the binding complete and the connection
     * callback run, so service is set by the time this returns.
     */
    private void startProxy(SdkConfig config) {
        CdnServiceProxy.setConfig(config);
        CdnServiceProxy.start(app);
        idle();
    }

    /** Status, then the body; a "Name" key for each response header asked for. */
    private static String[] fetch(String url, String range, String header) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) c.setRequestProperty("Range", range);
        int status = c.getResponseCode();
        // getInputStream throws on 4xx and 5xx, so error statuses read the error stream instead;
        // for the 404 case that stream holds "missing".
        try (InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new String[]{String.valueOf(status), body, header == null ? null : c.getHeaderField(header)};
        }
    }

    // Configure with header lines, start, play through getVodUrl, map back.
    @Test
    public void vodUrlStreamsOriginWithHeaderLines() throws IOException {
        // DIRECTION_BOTH adds the line to both lists, and the counts show an equal request line is
        // kept only once: the request list has one X-Token, and the response list has X-Token and
        // X-Cdn.
        CdnServiceProxy.addHttpHeaderLine(HeaderDirection.DIRECTION_REQUEST, "X-Token: abc");
        CdnServiceProxy.addHttpHeaderLine(HeaderDirection.DIRECTION_BOTH, "X-Token: abc");
        CdnServiceProxy.addHttpHeaderLine(HeaderDirection.DIRECTION_RESPONSE, "X-Cdn: q2");
        assertEquals(1, CdnServiceProxy.requestHeaderLines.size());
        assertEquals(2, CdnServiceProxy.responseHeaderLines.size());
        startProxy(new SdkConfig(1234));
        assertNotNull(CdnServiceProxy.service);

        String original = base + "/files/movie.mp4";
        // The proxy URL keeps the file name under /q2cdn_service/ and carries the origin URL and
        // the task id as url= and option= values made of URL-safe characters.
        String vod = CdnServiceProxy.getVodUrl(original, "task-1", 2000);
        assertTrue(vod, vod.matches("http://127\\.0\\.0\\.1:\\d+/q2cdn_service/movie\\.mp4\\?type=vod&url=[\\w-]+&option=[\\w-]+"));
        String[] got = fetch(vod, null, "X-Cdn");
        assertEquals("200", got[0]);
        assertEquals(MOVIE, got[1]);
        assertEquals("q2", got[2]);
        // The origin received X-Token, so request lines are added upstream, while X-Cdn came back
        // on the proxy's response.
        assertEquals("abc", originHeaders.get("X-Token"));
        // The Range header passes through to the origin: bytes=2-5 yields "2345".
        assertEquals("2345", fetch(vod, "bytes=2-5", null)[1]);
        assertEquals(original, CdnServiceProxy.getOriginalUrl(vod));
    }

    @Test
    public void downloadUrlServesFileAsAttachment() throws IOException {
        startProxy(new SdkConfig(1234));
        // A null task id leaves option= out of the URL entirely.
        String dl = CdnServiceProxy.getDownloadUrl(base + "/files/movie.mp4", null, 2000);
        assertTrue(dl, dl.contains("/q2cdn_service/movie.mp4?type=dl&url="));
        assertFalse(dl.contains("option="));
        String[] got = fetch(dl, null, "Content-Disposition");
        assertEquals(MOVIE, got[1]);
        assertEquals("attachment; filename=\"movie.mp4\"", got[2]);
    }

    // A playlist's segments come through the proxy as well.
    @Test
    public void m3u8UrlKeepsPathAndProxiesSegments() throws IOException {
        startProxy(new SdkConfig(1234));
        String vod = CdnServiceProxy.getVodUrl(base + "/hls/index.m3u8", null, 2000);
        // A playlist keeps its own path on the proxy host and gets type=m3u8, unlike plain files,
        // which move under /q2cdn_service/.
        assertTrue(vod, vod.matches("http://127\\.0\\.0\\.1:\\d+/hls/index\\.m3u8\\?type=m3u8&url=[\\w-]+"));
        String playlist = fetch(vod, null, null)[1];
        // Index 2 of the split playlist is the segment line, which held seg1.ts at the origin and
        // now holds a host-relative proxy path.
        String segment = playlist.split("\n")[2];
        assertTrue(playlist, segment.startsWith("/q2cdn_service/seg1.ts?type=vod&url="));
        // The segment path is relative to the host, so it is joined to the scheme, host and port
        // of the playlist URL.
        String host = vod.substring(0, vod.indexOf("/hls/"));
        assertEquals("SEGMENT1", fetch(host + segment, null, null)[1]);
    }

    // Only loopback URLs with a url= parameter are decoded; failures give "".
    @Test
    public void originalUrlBranches() {
        assertEquals("https://cdn.example/a.mp4", CdnServiceProxy.getOriginalUrl("https://cdn.example/a.mp4"));
        // A loopback URL without url= comes back unchanged, just as a non-loopback one does.
        assertEquals("http://127.0.0.1:9/a?type=vod", CdnServiceProxy.getOriginalUrl("http://127.0.0.1:9/a?type=vod"));
        assertEquals("", CdnServiceProxy.getOriginalUrl(null));
        assertEquals("", CdnServiceProxy.getOriginalUrl("http://127.0.0.1:9/a?url=A"));
    }

    // After stop the URLs pass through and the old proxy URL no longer answers.
    @Test
    public void stopEndsTheEngine() throws IOException {
        startProxy(new SdkConfig(1234));
        String original = base + "/files/movie.mp4";
        String vod = CdnServiceProxy.getVodUrl(original, null, 2000);
        CdnServiceProxy.stop();
        idle();
        // Once the looper runs, stop clears appContext, and the core then hands origin URLs back
        // unchanged.
        assertNull(CdnServiceProxy.appContext);
        assertEquals(original, Q2cdnCore.getStreamUrl(original, null));
        try {
            // The proxy's listener is closed, so connecting throws before any status is read.
            fetch(vod, null, null);
            throw new AssertionError("proxy still serving");
        } catch (IOException expected) {
            // connection refused
        }
    }

    // Service-side lines reach the listener; console off keeps them out of logcat.
    @Test
    public void logListenerGetsEngineLinesAndConsoleCanBeMuted() throws Exception {
        List<String> lines = new CopyOnWriteArrayList<>();
        CdnServiceProxy.setLogListener(lines::add);
        CdnServiceProxy.setLogConsole(false); // not connected: ignored
        assertTrue(CdnServiceProxy.logConsole);
        startProxy(new SdkConfig(1234));
        CdnServiceProxy.getVodUrl(base + "/files/movie.mp4", null, 2000);
        // The listener receives lines written by the engine side, reached through the bound
        // service.
        assertTrue(lines.stream().anyMatch(l -> l.contains("[Q2cdnSDKCore] p2p url:")));

        CdnServiceProxy.setLogConsole(false);
        ShadowLog.clear();
        // A URL that is not a proxy URL makes getOriginalUrl log a warning; with the console off,
        // the warning reaches only the listener, prefixed with its level and tag.
        CdnServiceProxy.getOriginalUrl("https://cdn.example/b.mp4");
        assertTrue(ShadowLog.getLogsForTag("Q2cdnSDK").isEmpty());
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("[W][Q2cdnSDK] not proxyUrl-1")));
    }

    // A lost service is reported and bound again.
    @Test
    public void reconnectsAfterServiceLoss() {
        // Slot 0 counts connects and slot 1 counts disconnects; an array lets the anonymous
        // listener change them.
        int[] counts = new int[2];
        CdnServiceProxy.setCallback(new CdnServiceProxy.ProxyStateListener() {
            @Override public void onConnected() { counts[0]++; }
            @Override public void onDisconnected() { counts[1]++; }
        });
        startProxy(new SdkConfig(1234));
        assertEquals(1, counts[0]);
        String original = base + "/files/movie.mp4";

        // Calls the connection callback directly, as the system does when the service is lost.
        CdnServiceProxy.serviceConnection.onServiceDisconnected(null);
        assertEquals(1, counts[1]);
        // While unbound, the two-argument getVodUrl returns the origin URL unchanged; the rebind
        // completes only when the looper is idled.
        assertEquals(original, CdnServiceProxy.getVodUrl(original, null));
        idle();
        assertEquals(2, counts[0]);
        // After the second onConnected, URLs are rewritten again.
        assertNotEquals(original, CdnServiceProxy.getVodUrl(original, null, 2000));
    }

    // The core in process, without the service.
    @Test
    public void coreInProcessBuildsUrls() throws Exception {
        Q2cdnCore.setToken(9);
        Q2cdnCore.start(app);
        String original = base + "/files/movie.mp4";
        String url = Q2cdnCore.getStreamUrlWithRetry(original, null, 2000);
        assertNotEquals(original, url);
        assertEquals(MOVIE, fetch(url, null, null)[1]);
        String dl = Q2cdnCore.getDownloadUrl(original, "t");
        // option= is the last parameter here, so everything after it is the encoded task id, which
        // decodes back to "t".
        assertEquals("t", Q2cdnCore.decodeBase64(dl.substring(dl.indexOf("option=") + 7)));
        // A URL whose path is only "/" comes back as given.
        assertEquals(base + "/", Q2cdnCore.getStreamUrl(base + "/", null));
        // A config built from a token alone enables P2P and not edge CDN.
        assertTrue(Q2cdnCore.isP2pEnabled(new SdkConfig(9)));
        assertFalse(Q2cdnCore.isEdgeCdnEnabled(new SdkConfig(9)));
    }

    // Start checks, and setConfigByMode changing the mode only.
    @Test
    public void startRejectsIncompleteConfig() {
        // With no config set, start does nothing and appContext stays null.
        CdnServiceProxy.start(app);
        assertNull(CdnServiceProxy.appContext);
        // A token of 0 with no other fields is rejected too.
        startProxy(new SdkConfig(0));
        assertNull(CdnServiceProxy.appContext);

        CdnServiceProxy.setConfig(new SdkConfig(7));
        // Mode 3 maps to EDGE_CDN_ONLY while the token is kept; edge mode without the two string
        // fields is still rejected by start.
        CdnServiceProxy.setConfigByMode(3);
        assertEquals(CdnMode.EDGE_CDN_ONLY, CdnServiceProxy.config.mode);
        assertEquals(7, CdnServiceProxy.config.token);
        CdnServiceProxy.start(app);
        assertNull(CdnServiceProxy.appContext);

        // Edge mode with both string fields starts even with a token of 0.
        startProxy(new SdkConfig(0, CdnMode.EDGE_CDN_ONLY, "app", "salt"));
        assertTrue(CdnServiceProxy.getVodUrl(base + "/files/movie.mp4", null, 2000).contains("type=vod"));
    }

    // Error paths: origin errors pass through; an engine that fails to load leaves URLs alone.
    @Test
    public void originErrorsAndEngineLoadFailure() throws IOException {
        startProxy(new SdkConfig(1234));
        // The proxy URL is built without contacting the origin, so the 404 appears only on fetch,
        // where it passes through.
        String missing = CdnServiceProxy.getVodUrl(base + "/files/none.mp4", null, 2000);
        assertEquals("404", fetch(missing, null, null)[0]);
        CdnServiceProxy.stop();
        idle();

        // With no native library in this directory, the service still binds, but the engine does
        // not load, and getVodUrl gives the origin URL back after its 500 ms wait.
        CdnServiceProxy.setNativeLibraryDir(app.getFilesDir() + "/no-such-dir");
        startProxy(new SdkConfig(1234));
        assertNotNull(CdnServiceProxy.service);
        String original = base + "/files/movie.mp4";
        assertEquals(original, CdnServiceProxy.getVodUrl(original, null, 500));
    }
}
