/*
 * Serializable holder for an app's gift bag list together with its red-dot record.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

import java.io.Serializable

class GameGiftEntity : Serializable {
    var giftBagVoList: List<GiftBagVoListEntity>? = null
    var giftBagRedDot: GiftBagRedDotEntity? = null
}
