/*
 * Labels each bag's button from one adapter-wide receive state and the bag's price. The state
 * RECEIVED makes every row read 已领取. Otherwise a price above 0 gives 购买, and 0 or less gives 领取.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity

/** The VIP gift bags of an app: a paid bag shows its price to buy, a free one to receive. */
class AppVipGiftAdapter(data: MutableList<GiftBagEntity>?) :
    BaseQuickAdapter<GiftBagEntity, BaseViewHolder>(R.layout.item_app_vip_gift, data), LoadMoreModule {
    /**
     * Applies to all rows, not to single bags. It starts at 0, which is not RECEIVED.
     */
    private var receiveState = 0

    /** [receive] 1: the user has taken this app's VIP gift already; rows show it. */
    fun setReceiveState(receive: Int, notify: Boolean) {
        receiveState = receive
        // With notify false, rows already on screen keep their old label until they are bound
        // again.
        if (notify) notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: GiftBagEntity) {
        holder.setText(R.id.item_tv_gift_name, item.name)
        holder.setText(R.id.item_tv_gift_content, item.content)
        holder.setText(R.id.item_tv_gift_price, item.priceStr)
        holder.setText(
            R.id.item_btn_gift_buy,
            when {
                receiveState == RECEIVED -> "已领取"
                item.price > 0 -> "购买"
                else -> "领取"
            }
        )
    }

    companion object {
        const val RECEIVED = 1
    }
}
