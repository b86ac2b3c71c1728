/*
 * Shows a paged history of rebate applications, with each row giving the app icon, name, activity
 * and time. The applicationState code, matched against the companion constants, chooses the status
 * text, its color and whether the action button and failure reason appear. Both of those views are
 * hidden first, so each state reveals only what it needs and recycled rows carry nothing over.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.bamenshenqi.constants.AppConstants

class RebateApplyRecordAdapter : BaseQuickAdapter<RebateApplyRecordNewBean, BaseViewHolder>(R.layout.recycle_item_rebate_apply_record, null), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RebateApplyRecordNewBean) {

        // Looked up with getViewOrNull, so if the layout lacks this view, the icon and corner mark
        // are skipped.
        val imgIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        imgIcon?.setIconImage(item.icon)
        holder.setText(R.id.tv_rebate_app_name,item.appName)
        imgIcon?.setTagImage(item.appCornerMarks)
        holder.setText(R.id.tv_rebate_type,"申请活动："+item.activityName)
        holder.setText(R.id.tv_rebate_time,"申请时间："+item.applicationTime)
        // Resets to hidden before the state branches below decide what to reveal.
        holder.setGone(R.id.bt_apply,true)
        holder.setGone(R.id.tv_fail_reason,true)
        when(item.applicationState){
            //进行中
            IN_PROCESSING->{
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.in_processing))
                holder.setTextColor(R.id.tv_rebate_state,ContextCompat.getColor(context, R.color.main_color))
            }
            //待处理
            PENDING_DISPOSAL->{
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.pending_disposal))
                holder.setTextColor(R.id.tv_rebate_state,ContextCompat.getColor(context, R.color.color_22A658))
            }
           //已下发
            ISSUED->{
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.have_been_issued))
                holder.setTextColor(R.id.tv_rebate_state,ContextCompat.getColor(context, R.color.color_505050))
                // The button becomes visible only when a code exists, yet its text and background
                // are set either way.
                if(item.existCdkStatus == AppConstants.EXIST_CDK){
                    holder.setGone(R.id.bt_apply,false)
                }
                holder.setText(R.id.bt_apply,R.string.view_gift_package_code)
                val btApply = holder.getViewOrNull<View>(R.id.bt_apply)
                btApply?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
            }
            //下发失败
            FAILURE_TO_RELEASE->{
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.failure_to_release))
                holder.setText(R.id.tv_fail_reason,item.failReason)
                // The failure reason shows only when it is non-empty.
                holder.setGone(R.id.tv_fail_reason,TextUtils.isEmpty(item.failReason))
                holder.setTextColor(R.id.tv_rebate_state,ContextCompat.getColor(context, R.color.color_FF3B30))
            }
            // A rejected application always shows the button as re-apply with a red background.
            REPULSED->{
                holder.setText(R.id.tv_rebate_state,context.getString(R.string.repulse))
                holder.setGone(R.id.bt_apply,false)
                holder.setText(R.id.bt_apply,R.string.re_apply)
                holder.setText(R.id.tv_fail_reason,item.failReason)
                holder.setGone(R.id.tv_fail_reason,TextUtils.isEmpty(item.failReason))
                val btApply = holder.getViewOrNull<View>(R.id.bt_apply)
                btApply?.setBackgroundResource(R.drawable.bm_shape_bg_color_ff3b30_r14)
                holder.setTextColor(R.id.tv_rebate_state,ContextCompat.getColor(context, R.color.color_FF3B30))
            }
            else->{
                holder.setGone(R.id.bt_apply,true)
                holder.setText(R.id.tv_rebate_state,"")
            }

        }
    }
    /**
     * These are the applicationState values compared in convert's when branches.
     */
    companion object{
      const val IN_PROCESSING = 1  //进行中
      const val PENDING_DISPOSAL = 2 //待处理
      const val ISSUED = 3 //已下发
      const val FAILURE_TO_RELEASE = 4 //下发失败
        const val REPULSED = 5
    }
}
