/*
 * giftCdkList answers with a list of these, and each one groups one day's gift names and codes.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** The gift codes issued on one day. */
class GiftCdkEntity {
    var completeDate: String? = null
    var reward: List<Reward>? = null

    class Reward {
        var giftName: String? = null
        var giftCode: String? = null
    }
}
