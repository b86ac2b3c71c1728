/*
 * Serializable pair of an int receive value and a list of VIP GiftBagEntity items.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

import com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity
import java.io.Serializable

class AppVipGiftEntity : Serializable {
    var receive: Int = 0
    var vipGiftBagVoList: List<GiftBagEntity>? = null
}
