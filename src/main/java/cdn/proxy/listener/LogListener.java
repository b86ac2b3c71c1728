package cdn.proxy.listener;

/**
 * 日志回调接口（供外界调用）
 */
public interface LogListener {
    /**
     * 回调一行日志
     *
     * @param line 一行新的log字符串
     */
    void onLog(String line);
}
