/*
 * Binds reward rows grouped under date headers. Header rows use the header layout, and reward rows
 * use the layout set in init.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity.rvadapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.RewardDetailsSection

/** Rewards grouped by day: a header row per day, then its rewards. */
class RewardDetailsAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<RewardDetailsSection>?) :
    BaseSectionQuickAdapter<RewardDetailsSection, BaseViewHolder>(sectionHeadResId, data) {
    /**
     * The base constructor receives only the header layout, so reward rows get their layout here.
     */
    init {
        setNormalLayout(layoutResId)
    }

    /**
     * Called only for non-header rows; both texts come from rewardItem.
     */
    override fun convert(holder: BaseViewHolder, item: RewardDetailsSection) {
        holder.setText(R.id.tv_reward_name, item.rewardItem?.rewardName)
        holder.setText(R.id.tv_reward_num, item.rewardItem?.rewardNum)
    }

    override fun convertHeader(helper: BaseViewHolder, item: RewardDetailsSection) {
        helper.setText(R.id.tv_reward_date, item.header)
    }
}
