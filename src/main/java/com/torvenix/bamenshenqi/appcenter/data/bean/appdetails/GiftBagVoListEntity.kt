/*
 * Serializable pair of the basecommons GiftBagEntity and a cdk string, both of which default to
 * null.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

import com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity
import java.io.Serializable

/** A gift bag of an app with the CDK the user received for it, if any. */
class GiftBagVoListEntity : Serializable {
    var giftBag: GiftBagEntity? = null
    var cdk: String? = null
}
