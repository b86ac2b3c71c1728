/*
 * Serializable red-dot record made of an int state and a code string.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

import java.io.Serializable

class GiftBagRedDotEntity : Serializable {
    var state: Int = 0
    var code: String? = null
}
