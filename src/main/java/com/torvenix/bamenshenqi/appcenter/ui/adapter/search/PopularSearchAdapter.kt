/*
 * Fills each hot-search row with its word; BaseQuickAdapter inflates item_popular_search and calls
 * convert once per visible row, and this class sets no click handling.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.forum.bean.HotWordsInfo

/**
 * 热门搜索词
 */
class PopularSearchAdapter(data: MutableList<HotWordsInfo>?) :
    BaseQuickAdapter<HotWordsInfo, BaseViewHolder>(R.layout.item_popular_search, data) {

    override fun convert(holder: BaseViewHolder, item: HotWordsInfo) {
        holder.setText(R.id.tv_popular_word, item.word)
    }
}
