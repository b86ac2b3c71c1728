/* Stand-in for the Umeng share SDK's SHARE_MEDIA (the share platforms); the vendor SDK is served by no registry. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
