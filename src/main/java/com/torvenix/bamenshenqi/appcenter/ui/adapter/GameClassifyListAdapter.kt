/*
 * Binds category entries to a side list where each entity's isFlag marks the selected one. A
 * selected row gets main-color text, a white background and a visible indicator; the others get
 * gray text on an off-white background with no indicator. Because the selection lives in the
 * entities, moving it means changing isFlag and refreshing the adapter.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorChildEntity

/**
 *  游戏分类适配器
 *
 */

class GameClassifyListAdapter(data: MutableList<BmIndicatorChildEntity>?) : BaseQuickAdapter<BmIndicatorChildEntity, BaseViewHolder>(R.layout.item_game_type, data) {
    override fun convert(baseViewHolder: BaseViewHolder, childEntity: BmIndicatorChildEntity) {
        baseViewHolder.setText(R.id.tv_type_name, childEntity.name)

        if (childEntity.isFlag) {
            baseViewHolder.setTextColor(R.id.tv_type_name, ContextCompat.getColor(context, R.color.main_color))
        } else {
            baseViewHolder.setTextColor(R.id.tv_type_name, ContextCompat.getColor(context, R.color.color_909090))
        }

        if (childEntity.isFlag) {
            baseViewHolder.setBackgroundColor(R.id.tv_type_name, ContextCompat.getColor(context, R.color.color_ffffff))
        } else {
            baseViewHolder.setBackgroundColor(R.id.tv_type_name, ContextCompat.getColor(context, R.color.white_fafafa))
        }

        // setGone takes true to hide, so the indicator shows only when isFlag is true.
        baseViewHolder.setGone(R.id.view_type_selected, !childEntity.isFlag)

    }
}
