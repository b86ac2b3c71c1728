/*
 * Binds application records to rows that show the child account's nickname, the prompt text and at
 * most one action button. The incoming list is copied into a new MutableList, so later changes to
 * the caller's list do not reach the adapter, and a null list stays null.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.bamenshenqi.constants.AppConstants

/**
 *  申请记录适配器
 *
 */

class GiftListAccountAdapter(data: List<RechargeGiftListEntity.ApplicationRecordListEntity>?) :
    BaseQuickAdapter<RechargeGiftListEntity.ApplicationRecordListEntity, BaseViewHolder>(
        R.layout.item_gift_list_account,
        data?.toMutableList()
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RechargeGiftListEntity.ApplicationRecordListEntity) {
        holder.setText(R.id.tv_gift_nick_name, item.childUserNick)
        holder.setText(R.id.tv_gift_state, item.promptingStr)
        // Branches are checked in order: rejected records show "re-edit", issued records with a
        // non-empty cdk show "view gift code", and every other case hides the button, including
        // issued records with no cdk.
        when {
            item.type == AppConstants.RECORD_TYPE_REJECTED -> {
                holder.setGone(R.id.tv_re_edit,false)
                holder.setText(R.id.tv_re_edit,"重新编辑")
            }
            item.type == AppConstants.RECORD_TYPE_ISSUED && !TextUtils.isEmpty(item.cdk) -> {
                holder.setGone(R.id.tv_re_edit,false)
                holder.setText(R.id.tv_re_edit,"查看礼包码")
            }
            else -> holder.setGone(R.id.tv_re_edit,true)
        }
    }
}
