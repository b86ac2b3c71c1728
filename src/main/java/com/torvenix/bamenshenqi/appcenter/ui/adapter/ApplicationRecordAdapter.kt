/*
 * Binds each UserGiftBagInfo in a load-more list to an application-record row. Each row shows the
 * gift name and a status line whose text and color come from item.status. Every bind first hides
 * the tv_gift_result action view. After that, only status 2 with a non-empty cdk and status 4
 * reveal it again.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.gift.UserGiftBagInfo
import com.torvenix.base.commons.utils.ImageLoaderUtils

/**
 *  应用记录适配器
 *
 */

class ApplicationRecordAdapter(data: MutableList<UserGiftBagInfo>?) : BaseQuickAdapter<UserGiftBagInfo, BaseViewHolder>(
    R.layout.item_application_record, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: UserGiftBagInfo) {
        helper.setText(R.id.tv_gift_name, item.giftBagName)
        // This resets the action view on every bind, so a recycled row never keeps a button shown
        // for an earlier item.
        helper.setGone(R.id.tv_gift_result, true)

        // Statuses 0 to 4 each have a branch. Any other value matches none, so the status text and
        // color stay as the recycled row last set them.
        when (item.status) {
            //审核中
            0, 1 -> {
                helper.setText(R.id.tv_gift_status, context.getString(R.string.text_package_dealing))
                helper.setTextColor(R.id.tv_gift_status, ContextCompat.getColor(context, R.color.main_color))
            }
            //审核成功
            2 -> {
                //查看礼包码
                if (!TextUtils.isEmpty(item.cdk)) {
                    helper.setGone(R.id.tv_gift_result, false)
                    helper.setText(R.id.tv_gift_result, "查看礼包码")
                }
                // The rounded orange background is applied whether or not cdk is empty, so it is
                // already in place when the view is visible. getViewOrNull skips this when the
                // layout has no such view.
                helper.getViewOrNull<View>(R.id.tv_gift_result)?.let {
                    it.background = ImageLoaderUtils.createRoundedBackground(context, ContextCompat.getColor(context, R.color.color_ff9800), 14)
                }
                helper.setText(R.id.tv_gift_status, context.getString(R.string.text_package_grant))
                helper.setTextColor(R.id.tv_gift_status, ContextCompat.getColor(context, R.color.main_color))
            }
            //发放失败
            3 -> {
                // The cancel reason is joined by string concatenation, so a null cancelReason
                // prints as the text "null" between the markers.
                helper.setText(R.id.tv_gift_status, "礼包发放失败，[[" + item.cancelReason + " ]]")
                helper.setTextColor(R.id.tv_gift_status, ContextCompat.getColor(context, R.color.color_FF3B30))
            }

            //驳回
            4 -> {
                // Rejected records always reveal the action view as a re-edit button with a red
                // rounded background, whatever cdk holds.
                helper.setGone(R.id.tv_gift_result, false)
                helper.setText(R.id.tv_gift_result, context.getString(R.string.re_edit))
                helper.getViewOrNull<View>(R.id.tv_gift_result)?.let {
                    it.background = ImageLoaderUtils.createRoundedBackground(context, ContextCompat.getColor(context, R.color.color_FF3B30), 14)
                }

                helper.setText(R.id.tv_gift_status, "抱歉，[[" + item.cancelReason + "]]，请重新编辑")
                helper.setTextColor(R.id.tv_gift_status, ContextCompat.getColor(context, R.color.color_FF3B30))
            }
        }

    }
}
