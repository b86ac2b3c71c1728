/*
 * Binds each AppInfoEntity to a row with its name and package size text. A missing app or package
 * leaves that field null.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity

/**
 * 分类页右侧的游戏列表
 */
class HomeClassificationAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_home_classification, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.setText(R.id.tv_classify_app_name, item.app?.name)
        holder.setText(R.id.tv_classify_app_size, item.androidPackage?.sizeStr)
    }
}
