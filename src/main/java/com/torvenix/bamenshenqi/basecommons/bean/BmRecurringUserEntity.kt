/*
 * A Serializable wrapper whose only field is a nullable list of RewardEntity.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class BmRecurringUserEntity : Serializable {
    /** The coupons a returning user gets; none means no welcome back. */
    var rewardList: List<RewardEntity>? = null
}
