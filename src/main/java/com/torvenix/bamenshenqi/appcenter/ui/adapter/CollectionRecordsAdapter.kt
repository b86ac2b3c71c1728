/*
 * Binds each claimed UserGiftBagInfo to a collection-record row in a load-more list. The row shows
 * the name, the labelled gift code and expiry, and the form string, and the copy button gets a
 * rounded main-color background.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.gift.UserGiftBagInfo
import com.torvenix.base.commons.utils.ImageLoaderUtils

/**
 *  领取记录适配器
 *
 */

class CollectionRecordsAdapter(data: MutableList<UserGiftBagInfo>?) : BaseQuickAdapter<UserGiftBagInfo, BaseViewHolder>(
    R.layout.item_collection_records, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: UserGiftBagInfo) {
        helper.setText(R.id.tv_gift_name, item.giftBagName)
        // The labels are joined by concatenation, so a null cdk or validEndTime shows as "null"
        // after the prefix.
        helper.setText(R.id.tv_package_number, "礼包号：" + item.cdk)
        helper.setText(R.id.tv_term_validity, "有效期：" + item.validEndTime)

        // Layouts without tv_gift_copy are left untouched because getViewOrNull returns null for
        // them.
        helper.getViewOrNull<View>(R.id.tv_gift_copy)?.let {
            it.background = ImageLoaderUtils.createRoundedBackground(context, ContextCompat.getColor(context, R.color.main_color), 14)
        }
        helper.setText(R.id.tv_gift_type, item.bagFormStr)
    }
}
