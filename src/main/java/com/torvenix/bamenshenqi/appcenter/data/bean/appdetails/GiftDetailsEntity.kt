/*
 * Serializable wrapper around one basecommons GiftBagEntity, the same type GiftBagVoListEntity
 * carries. It is null until set.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

import com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity
import java.io.Serializable

/** A gift bag's details, the bag as the app's gift list gives it. */
class GiftDetailsEntity : Serializable {
    var giftBag: GiftBagEntity? = null
}
