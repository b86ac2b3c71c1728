package cdn.proxy.internal;

/**
 * 客户端信息：机型、平台、系统
 */
public class DeviceInfo {
    public String os;        // android / ios
    public String app;       // application id / bundle id
    public String sdk;       // sdk version
    public String devModel;  // device manufacture and model
    public String devId;     // mac-util / uuid(ios)

    @Override
    public String toString() {
        // Values are joined as-is, without URL-encoding. A null field prints as "null".
        return "os=" + os + "&app=" + app + "&sdk=" + sdk + "&dev_model=" + devModel + "&dev_id=" + devId;
    }
}
