/*
 * Serializable, so it can be passed whole; vipLevel defaults to 0 and every text field may be
 * null.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

import java.io.Serializable

/** A VIP privilege of the member center: what it is, the level that unlocks it, and where a tap leads. */
class PriviteInfoBean : Serializable {
    var code: String? = null
    var desc: String? = null
    var icon: String? = null
    var vipLevel: Int = 0
    var jumpUrl: String? = null
}
