/*
 * rewardDetails answers with a list of these; rewardNum is kept as text, not as a number.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** The rewards issued on one day. */
class RewardDetailsEntity {
    var completeDate: String? = null
    var rewardList: List<Reward>? = null

    class Reward {
        var rewardName: String? = null
        var rewardNum: String? = null
    }
}
