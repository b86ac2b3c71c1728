/*
 * Binds rebate-application records to list rows: the app icon, name and corner tag come from
 * item.app and item.appCornerMarks, and the state text, content and action button come from
 * item.rebateApplication. The button's label, background and visibility depend on the
 * application's status and on whether gift codes exist. Each branch sets the button's visibility
 * explicitly, because recycled rows would otherwise keep the previous item's button.
 * LoadMoreModule lets the list append more records as it is scrolled.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyRecordBean

//返利申请记录
class RebateApplyRecordOldAdapter : BaseQuickAdapter<RebateApplyRecordBean, BaseViewHolder>(R.layout.recycle_item_rebate_apply_record_old),
    LoadMoreModule {

    companion object {
        const val ITEM_TYPE_0 = 0
        const val ITEM_TYPE_1 = 1
        const val ITEM_TYPE_2 = 2
        const val ITEM_TYPE_3 = 3
        const val ITEM_TYPE_4 = 4
    }

    /**
     * Called once per bound row. Only status 2 with codes and status 4 show the button; every
     * other status, and a null rebateApplication, hide it.
     */
    override fun convert(holder: BaseViewHolder, item: RebateApplyRecordBean) {
        holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)?.setIconImage(item.app?.icon)
        holder.setText(R.id.tv_rebate_app_name, item.app?.name)
        holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)?.setTagImage(item.appCornerMarks)

        item.rebateApplication?.let {
            holder.setText(R.id.tv_rebate_state, it.statusStr)
            holder.setText(R.id.tv_rebate_content, it.rebateApplicationStr)
            when(it.status) {
                2 ->{
                    // A null or empty cdks list hides the button, so status 2 shows "view code"
                    // only when there is at least one code.
                    if (it.cdks?.isNotEmpty() == true) {
                        holder.setText(R.id.bt_apply, R.string.view_gift_package_code)
                        holder.getViewOrNull<View>(R.id.bt_apply)?.setBackgroundResource(R.drawable.bm_shape_btn_bg_readcode)
                        holder.setVisible(R.id.bt_apply, true)
                    }else {
                        holder.setVisible(R.id.bt_apply, false)
                    }
                }
                // Status 4 always shows the re-apply button, with the bm_shape_btn_bg_14r
                // background instead of the read-code one.
                4 ->{ //重新申请
                    holder.setText(R.id.bt_apply, R.string.re_apply)
                    holder.getViewOrNull<View>(R.id.bt_apply)?.setBackgroundResource(R.drawable.bm_shape_btn_bg_14r)
                    holder.setVisible(R.id.bt_apply, true)
                }
                else ->{
                    holder.setVisible(R.id.bt_apply, false)
                }
            }
        } ?: kotlin.run {
            holder.setVisible(R.id.bt_apply, false)
        }
    }


}
