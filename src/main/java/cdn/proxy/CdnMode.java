package cdn.proxy;

/** Q2CDN 模式 */
public enum CdnMode {
    
    P2P_CDN_ONLY(1),                    // 只支持 P2P 下载
    EDGE_CDN_P2P_CDN_HYBRID(2),         // 支持 边缘CDN 和 P2P CDN
    EDGE_CDN_ONLY(3);                   // 只支持 边缘 CDN 下载
    
    /**
     * Sent as "mode" in the JSON config built by Q2cdnCore.start. Hybrid mode needs both a nonzero
     * token and a non-empty appId and appSalt.
     */
    public int code;
    
    CdnMode(int code) {
        this.code = code;
    }
    
    /** 返回所有模式 */
    public static CdnMode[] allModes() {
        return new CdnMode[]{P2P_CDN_ONLY, EDGE_CDN_P2P_CDN_HYBRID, EDGE_CDN_ONLY};
    }
}
