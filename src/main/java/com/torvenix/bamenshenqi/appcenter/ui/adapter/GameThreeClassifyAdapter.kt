/*
 * Shows categories with the same selected and unselected styling, but tracks the selection by
 * position in selectIndex. It starts at 0, so the first row is highlighted. setSelectIndex stores
 * the index and rebinds every row. Assigning the property directly changes the index without a
 * refresh, so visible rows keep the old highlight until they are rebound.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import kotlin.jvm.JvmName

/**
 *  游戏分类适配器
 *
 */

class GameThreeClassifyAdapter(data: MutableList<BmIndicatorChildEntity>?) : BaseQuickAdapter<BmIndicatorChildEntity, BaseViewHolder>(R.layout.item_game_three_classify, data) {
    var selectIndex = 0

    override fun convert(baseViewHolder: BaseViewHolder, templates: BmIndicatorChildEntity) {
        baseViewHolder.setText(R.id.tv_type_name, templates.name)
        // The holder's position is compared with selectIndex, so an index outside the list leaves
        // every row unselected. Colors are resolved through the application context rather than
        // the adapter's context.
        if (baseViewHolder.adapterPosition == selectIndex) {
            baseViewHolder.setVisible(R.id.view_type_selected, true)
            baseViewHolder.setTextColor(R.id.tv_type_name, ContextCompat.getColor(BaseApplication.getAppContext(), R.color.main_color))
            baseViewHolder.setBackgroundColor(R.id.tv_type_name, ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_ffffff))
        } else {
            baseViewHolder.setVisible(R.id.view_type_selected, false)
            baseViewHolder.setTextColor(R.id.tv_type_name, ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_909090))
            baseViewHolder.setBackgroundColor(R.id.tv_type_name, ContextCompat.getColor(BaseApplication.getAppContext(), R.color.white_fafafa))
        }
    }

    // 与属性 selectIndex 的 setter 区分 JVM 签名
    @JvmName("setSelectIndex1")
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
        // Rebinding all rows clears the highlight on the previously selected row as well as
        // setting it on the new one.
        notifyDataSetChanged()
    }
}
