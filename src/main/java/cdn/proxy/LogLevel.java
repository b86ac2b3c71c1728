/*
 * Four log severities with codes rising from DEBUG 0 to ERROR 3; allLevels lists them in that
 * order.
 */
package cdn.proxy;

/** 日志级别 */
public enum LogLevel {
    
    DEBUG(0),   // 调试级别
    INFO(1),    // 一般信息
    WARN(2),    // 警告信息
    ERROR(3);   // 重要错误
    
    public final int code;
    
    LogLevel(int code) {
        this.code = code;
    }
    
    /** 获取所有级别 */
    public static LogLevel[] allLevels() {
        return new LogLevel[]{DEBUG, INFO, WARN, ERROR};
    }
}
