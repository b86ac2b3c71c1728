/*
 * Shows the gift codes issued through rebate applications as list rows with an app icon, activity
 * title, code and issue time. The three text views are made visible on every bind, and empty
 * fields are written as empty strings, so a recycled row never keeps the previous item's text.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateGiftCodeBean

//礼包码 返利申请返利礼包列表
class RebateGiftCodeAdapter: BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder>(R.layout.recycle_item_rebate_apply_gift_code),LoadMoreModule{

    override fun convert(holder: BaseViewHolder, bean: RebateGiftCodeBean) {

        if(bean == null) {
            holder.setGone(R.id.tv_rebate_gift_name, true)
            holder.setGone(R.id.tv_rebate_gift_code, true)
            holder.setGone(R.id.tv_rebate_gift_time, true)
            return
        }

        holder.setGone(R.id.tv_rebate_gift_name, false)
        holder.setGone(R.id.tv_rebate_gift_code, false)
        holder.setGone(R.id.tv_rebate_gift_time, false)
        holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_app_icon)?.setIconImage(bean.icon)
        // TextUtils.isEmpty is true for both null and "", so either case clears the title.
        if (!TextUtils.isEmpty(bean.actTitle)) holder.setText(R.id.tv_rebate_gift_name, bean.actTitle) else holder.setText(R.id.tv_rebate_gift_name, "")
        // A code such as "AB12" is shown as "礼包码：AB12", and an empty code shows nothing, not a
        // bare label.
        if (!TextUtils.isEmpty(bean.cardNo))
            holder.setText(R.id.tv_rebate_gift_code, "礼包码：${bean.cardNo}")
        else holder.setText(R.id.tv_rebate_gift_code, "")

        // orderTime has no empty check, so a null value is shown as the text "null" after the
        // label.
        holder.setText(R.id.tv_rebate_gift_time, "发放时间：${bean.orderTime}")
    }
}
