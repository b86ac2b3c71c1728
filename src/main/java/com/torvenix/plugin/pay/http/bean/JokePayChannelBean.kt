/*
 * Serializable holder for a list of channels, each with a code and a name; every field is nullable
 * and starts null.
 */
package com.torvenix.plugin.pay.http.bean

import java.io.Serializable

/** The pay channels open for the app (e.g. wechat, alipay). */
class JokePayChannelBean : Serializable {
    var content: List<PayChannelBean>? = null

    class PayChannelBean : Serializable {
        var code: String? = null
        var name: String? = null
    }
}
