/*
 * Converts a local proxy URL back to the original URL it carries, which is stored as URL-safe
 * Base64 in the url query parameter; encodeBase64 and decodeBase64 are the matching pair.
 */
package cdn.proxy.internal;

import android.net.Uri;
import android.util.Base64;

/**
 * URL转换工具，包括，qdn页面URL / 原始URL 之间的转换
 */
public class UrlUtils {
    public static String toOriginalUrl(String url) {
        try {
            Uri uri = Uri.parse(url);

            if (!url.startsWith("http://127.0.0.1")) {
                Q2cdnLog.warn("Q2cdnSDK", "not proxyUrl-1: " + url);
                return url;
            }

            String fullPathHash = uri.getQueryParameter("url");
            if (fullPathHash == null || fullPathHash.equals("")) {
                Q2cdnLog.warn("Q2cdnSDK", "not proxyUrl-2: " + url);
                return url;
            }
            String originUrl = decodeBase64(fullPathHash);
            if ("".equals(originUrl)) {
                Q2cdnLog.warn("Q2cdnSDK", "not proxyUrl-3: " + url);
                return url;
            }
            Q2cdnLog.info("Q2cdnSDK", String.format("url: %s -> %s", url, originUrl));
            return originUrl;
        } catch (Throwable tr) {
            Q2cdnLog.error("Q2cdnSDK", "invalid: " + url, tr);
            return "";
        }
    }

    public static String encodeBase64(String url) {
        String encoded = Base64.encodeToString(url.getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return encoded;
    }

    public static String decodeBase64(String url) {
        // Both encoding and decoding use the platform default charset.
        String origin = new String(Base64.decode(url, Base64.URL_SAFE));
        return origin;
    }
}
