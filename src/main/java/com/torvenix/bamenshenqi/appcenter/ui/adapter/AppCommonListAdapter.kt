package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.base.commons.utils.ImageLoaderUtils

/** Rows of a column's app list: icon, name and summary. */
class AppCommonListAdapter : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_app_common_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.setText(R.id.tv_app_name, item.app?.name ?: "")
        holder.setText(R.id.tv_app_summary, item.app?.summary ?: "")
        ImageLoaderUtils.loadImage(context, item.app?.icon, holder.getView<ImageView>(R.id.iv_app_icon), 0)
    }
}
