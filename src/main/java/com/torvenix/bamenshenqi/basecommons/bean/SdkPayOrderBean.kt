/*
 * ContentBean keeps three order numbers as strings plus payUrl; with content null, none of them is
 * available.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** A payment order made by the pay service; content holds its numbers. */
class SdkPayOrderBean : Serializable {
    var content: ContentBean? = null

    class ContentBean : Serializable {
        var orderNo: String? = null
        var payOrderNo: String? = null
        var bmbOrderNo: String? = null
        var payUrl: String? = null
    }
}
