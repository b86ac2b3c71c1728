/*
 * Serializable recharge-gift data. The outer object holds a bag and two lists, and each entry in
 * those lists names a child account by nickname, next to a cdk and, for records, a prompt text and
 * a type. Every field is null or zero until it is filled.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

import java.io.Serializable

/**
 * A recharge gift of an app: the bag, the codes issued to the user's child accounts and the
 * user's application records for it.
 */
class RechargeGiftListEntity : Serializable {
    /**
     * This type is the nested GiftBagEntity declared below, not the basecommons one that the other
     * gift beans use. It has only an id, a name, content and a remark.
     */
    var giftBag: GiftBagEntity? = null
    var childUserCdkList: List<ChildUserCdkListEntity>? = null
    var applicationRecordList: List<ApplicationRecordListEntity>? = null

    /**
     * A separate nested type, so it does not share fields with the basecommons GiftBagEntity.
     */
    class GiftBagEntity : Serializable {
        var id: Int = 0
        var name: String? = null
        var content: String? = null
        var remark: String? = null
    }

    /** The code a child account received. */
    class ChildUserCdkListEntity : Serializable {
        var childUserNick: String? = null
        var cdk: String? = null
    }

    /** An application for the gift by a child account; [type] as AppConstants.RECORD_TYPE_*. */
    class ApplicationRecordListEntity : Serializable {
        var childUserNick: String? = null
        var promptingStr: String? = null
        var type: Int = 0
        var cdk: String? = null
    }
}
