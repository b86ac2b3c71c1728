package com.torvenix.bamenshenqi.welfarecenter.bean

import java.io.Serializable

/** A VIP privilege of the member center: its code, where a tap leads, and the level it needs. */
class PriviteInfoBean : Serializable {
    var code: String? = null
    var jumpUrl: String? = null
    var vipLevel: Int = 0
}
