/*
 * Fills one row per gift bag. A missing giftBag leaves the name and content null and shows 剩余0.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GiftBagVoListEntity

/** The gift bags of an app: name, content, how many are left, and receive or the received CDK. */
class AppGiftAdapter(data: MutableList<GiftBagVoListEntity>?) :
    BaseQuickAdapter<GiftBagVoListEntity, BaseViewHolder>(R.layout.item_app_gift, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GiftBagVoListEntity) {
        val bag = item.giftBag
        holder.setText(R.id.item_tv_gift_name, bag?.name)
        holder.setText(R.id.item_tv_gift_content, bag?.content)
        holder.setText(R.id.item_tv_gift_remain, "剩余${bag?.remainNum ?: 0}")
        // A null or empty cdk means the bag is not yet received, so the button reads 领取. Otherwise
        // the code itself is the button text.
        holder.setText(R.id.item_btn_gift_receive, if (item.cdk.isNullOrEmpty()) "领取" else item.cdk)
    }
}
