/*
 * Serializable settings handed to Q2cdnCore, also through an Intent extra; the one-argument
 * constructor gives P2P-only mode with no appId or appSalt.
 */
package cdn.proxy;

import java.io.Serializable;

public class SdkConfig implements Serializable {
    
    public int           token;
    public CdnMode       mode        = CdnMode.P2P_CDN_ONLY;
    public String        appId;
    public String        appSalt;
    
    public SdkConfig(int token) {
        this.token = token;
    }
    
    public SdkConfig(int token, CdnMode mode, String appId, String appSalt) {
        this.token = token;
        this.mode = mode;
        this.appId = appId;
        this.appSalt = appSalt;
    }
}
