/*
 * Three Serializable int counters, each zero until it is set. No total is derived from them here.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

import java.io.Serializable

/** How many gift bags an app has: general, recharge and VIP. */
class GiftBagCountEntity : Serializable {
    var generalCount: Int = 0
    var rechargeCount: Int = 0
    var vipCount: Int = 0
}
