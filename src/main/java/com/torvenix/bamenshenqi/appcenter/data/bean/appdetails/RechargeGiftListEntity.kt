package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

import com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity
import java.io.Serializable

class RechargeGiftListEntity : Serializable {
    var giftBag: GiftBagEntity? = null
    var cdk: String? = null
}
