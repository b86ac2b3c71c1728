/*
 * Binds reward goods items as coupon tiles, and isPointItem chooses both the background drawable
 * and whether a count label appears.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardInfoBean

class WelfareQuanAdapter : BaseQuickAdapter<RewardInfoBean.GoodsInfosBean, BaseViewHolder>(R.layout.item_welfare_type1) {
    override fun convert(holder: BaseViewHolder, item: RewardInfoBean.GoodsInfosBean) {
        // Both branches set the count view's visibility and the background, so recycled tiles are
        // reset. Point items hide the count and use welfare_quan1. Other items show num with "张"
        // appended (num 3 shows "3张") and use welfare_quan2.
        if(item.isPointItem){
            holder.setGone(R.id.tv_quan_sum,true)
            holder.setBackgroundResource(R.id.iv_quan_bg, R.drawable.welfare_quan1);
        }else{
            holder.setText(R.id.tv_quan_sum,item.num.toString()+"张")
            holder.setGone(R.id.tv_quan_sum,false)
            holder.setBackgroundResource(R.id.iv_quan_bg, R.drawable.welfare_quan2);
        }
        holder.setText(R.id.tv_welfare_quan_text,item.name.toString())
        holder.setText(R.id.tv_welfare_count,item.amount.toString())
    }


}
