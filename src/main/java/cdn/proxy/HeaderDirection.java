package cdn.proxy;

/** HTTP 头部方向 */
public enum HeaderDirection {
    
    DIRECTION_REQUEST,  // HTTP 请求头部
    DIRECTION_RESPONSE, // HTTP 应答头部
    /**
     * addHeaderLine puts a DIRECTION_BOTH line into both the request and the response list.
     */
    DIRECTION_BOTH;     // HTTP 双向头部
    
    /** 获取所有方向 */
    public static HeaderDirection[] allDirections() {
        return new HeaderDirection[]{DIRECTION_REQUEST, DIRECTION_RESPONSE, DIRECTION_BOTH};
    }
}
