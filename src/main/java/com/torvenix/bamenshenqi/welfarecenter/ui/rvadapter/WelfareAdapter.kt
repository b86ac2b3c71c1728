/*
 * Binds welfare entries to rows by setting the introduction text and loading the icon into the
 * background image view.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.bean.WelfareListBean
import com.torvenix.base.commons.utils.ImageLoaderUtils

class WelfareAdapter : BaseQuickAdapter<WelfareListBean, BaseViewHolder>(R.layout.item_welfare) {
    override fun convert(holder: BaseViewHolder, item: WelfareListBean) {
        holder.setText(R.id.tv_welfare_item_content, item.introduction)
        // The image load runs only when the layout has iv_welfare_item_bg, because getViewOrNull
        // returns null otherwise; color_f4f4f4 is passed to the loader with the icon.
        holder.getViewOrNull<ImageView>(R.id.iv_welfare_item_bg)?.let {
            ImageLoaderUtils.loadImage(context, item.icon, it, R.color.color_f4f4f4);
        }

    }


}
