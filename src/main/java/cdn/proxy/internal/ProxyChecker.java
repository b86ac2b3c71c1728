package cdn.proxy.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 代理自检程序：检查代理服务是否启动成功
 */
public class ProxyChecker {
    /**
     * Written only by setResult while holding the monitor; it stays false unless the ping passed.
     */
    public boolean ready = false;

    /**
     * All timeouts are in milliseconds. It returns false if the check has not passed within
     * totalTimeout, even if the worker succeeds later; a totalTimeout of 0 waits with no limit.
     */
    public static boolean checkProxy(int port, int connectTimeout, int readTimeout,
                                     String okMessage, int totalTimeout) {
        ProxyChecker checker = new ProxyChecker();
        boolean ok = checker.checkProxySync(port, connectTimeout, readTimeout,
                okMessage, totalTimeout);
        return ok;
    }

    private synchronized boolean checkProxySync(int port, int connectTimeout, int readTimeout,
                                                String okMessage, int totalTimeout) {
        Q2cdnLog.info("Q2cdnHttp", String.format("checkProxySync: <1> enter!"));

        boolean ok = false;
        checkProxyAsync(port, connectTimeout, readTimeout, okMessage);
        try {
            // Returns when setResult notifies or the timeout expires; on timeout ready is still
            // false, so the result is false.
            this.wait(totalTimeout);
            ok = ready;
            Q2cdnLog.info("Q2cdnHttp", String.format("checkProxySync: <2> wait ok, result=%b", ok));
        } catch (InterruptedException e) {
            Q2cdnLog.warn("Q2cdnHttp", String.format("checkProxySync: <3> wait interrupted, result=%b.", ok));
        } catch (Throwable tr) {
            Q2cdnLog.error("Q2cdnHttp", String.format("checkProxySync: <4> Throwable found! message=%s", tr.getMessage()), tr);
        }
        return ok;
    }

    private void checkProxyAsync(final int port, final int connectTimeout, final int readTimeout,
                                 final String okMessage) {
        // Runs the HTTP probe off the caller's thread so that the wait can bound the total time,
        // including connect and read.
        final Thread httpClientThread = new Thread() {
            @Override
            public void run() {
                boolean ok = false;
                String urlString = String.format("http://127.0.0.1:%d/jsond/ping", port);
                Q2cdnLog.info("Q2cdnHttp", String.format("checkProxyAsync: enter! url=%s, tmo=(%d, %d)",
                        urlString, connectTimeout, readTimeout));

                BufferedReader reader = null;
                try {
                    URL url = new URL(urlString);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(connectTimeout);
                    connection.setReadTimeout(readTimeout);
                    connection.connect();

                    int statusCode = connection.getResponseCode();
                    Q2cdnLog.info("Q2cdnHttp", String.format("checkProxyAsync: connect ok! statusCode=%d", statusCode));
                    // The body is read only for status 200; any other status leaves ok false.
                    if (HttpURLConnection.HTTP_OK == statusCode) {
                        InputStream is = connection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                        String data = "", line;
                        // Lines are joined with no separator, so a body "a\nb" compares as "ab";
                        // okMessage must be given without line breaks.
                        while (true) {
                            line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            data += line;
                        }
                        // A null okMessage throws here; the catch below handles it and the check
                        // fails.
                        if (okMessage.equals(data)) {
                            Q2cdnLog.info("Q2cdnHttp", String.format("checkProxyAsync: PASS: http data ok! "));
                            ok = true;
                        } else {
                            Q2cdnLog.warn("Q2cdnHttp",
                                    String.format("checkProxyAsync: NO-PASS: result failed. result=%s, expection=%s", data,
                                            okMessage));
                            ok = false;
                        }
                    } else {
                        Q2cdnLog.warn("Q2cdnHttp",
                                String.format("checkProxyAsync: NO-PASS: HTTP failed. Check Proxy! statusCode=%d", statusCode));
                    }
                } catch (SocketTimeoutException e) {
                    Q2cdnLog.warn("Q2cdnHttp",
                            String.format("checkProxyAsync: NO-PASS: socket timeout. Check Proxy! message=%s", e.getMessage()));
                } catch (IOException e) {
                    Q2cdnLog.warn("Q2cdnHttp", String.format("checkProxyAsync: NO-PASS: IOException found! message=%s", e.getMessage()));
                } catch (Throwable tr) {
                    Q2cdnLog.error("Q2cdnHttp",
                            String.format("checkProxyAsync: NO-PASS: Throwable found! message=%s", tr.getMessage()), tr);
                } finally {
                    // Only the reader is closed, and it exists only on the status-200 path.
                    if (reader != null) {
                        try {
                            reader.close();
                            Q2cdnLog.info("Q2cdnHttp", String.format("checkProxyAsync: close socket ok"));
                        } catch (IOException e) {
                            Q2cdnLog.warn("Q2cdnHttp",
                                    String.format("checkProxyAsync: Error in close input-stream: message=%s", e.getMessage()));
                        }
                    }
                }
                Q2cdnLog.info("Q2cdnHttp", String.format("checkProxyAsync: ok=%b.", ok));

                // 通知外界结果
                setResult(ok);
            }
        };
        httpClientThread.start();
    }

    private synchronized void setResult(boolean ok) {
        Q2cdnLog.info("Q2cdnHttp", String.format("checkProxySync: recv ok=%b.", ok));
        ready = ok;
        // notifyAll wakes the thread blocked in checkProxySync.
        this.notifyAll();
    }
}
