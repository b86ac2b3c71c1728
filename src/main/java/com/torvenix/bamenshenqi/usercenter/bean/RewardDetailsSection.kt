/*
 * Wraps a date header or one reward, so the sectioned reward list can tell the two apart.
 */
package com.torvenix.bamenshenqi.usercenter.bean

import com.chad.library.adapter.base.entity.JSectionEntity
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardDetailsEntity

/** A row of the reward-details dialog: a day's header, or one reward. */
class RewardDetailsSection private constructor(
    private val headerRow: Boolean,
    val header: String?,
    val rewardItem: RewardDetailsEntity.Reward?
) : JSectionEntity() {
    /**
     * Header form: only isHeader and header are kept, and rewardItem is null.
     */
    constructor(isHeader: Boolean, header: String?, flag: Boolean) : this(isHeader, header, null)
    /**
     * Reward rows are never headers and carry no header text.
     */
    constructor(rewardItem: RewardDetailsEntity.Reward?) : this(false, null, rewardItem)

    override val isHeader: Boolean get() = headerRow
}
