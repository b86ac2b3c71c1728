/*
 * Shows price-range chips and marks the chip whose text equals the stored selection. The selection
 * is kept by text, not by position, so it still holds after a new list with the same texts.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueConfigBean
import com.torvenix.bamenshenqi.accounttransaction.R

/** The price-range chips; the chip whose text was chosen last is shown selected. */
class SuperValueConfigAdapter :
    BaseQuickAdapter<SuperValueConfigBean.PriceSpace, BaseViewHolder>(R.layout.item_super_value_price) {
    private var selectedText: String? = null

    fun setSelectedText(text: String) {
        selectedText = text
        // Every row is rebound, so the old chip loses its mark and the new one gains it.
        notifyDataSetChanged()
    }

    fun getSelectedText(): String? = selectedText

    override fun convert(holder: BaseViewHolder, item: SuperValueConfigBean.PriceSpace) {
        val chip = holder.getView<TextView>(R.id.tv_price_space)
        chip.text = item.text
        // A chip without text is never selected, not even when nothing has been chosen yet.
        chip.isSelected = item.text != null && item.text == selectedText
        chip.setTextColor(if (chip.isSelected) Color.parseColor("#FF7043") else Color.parseColor("#505050"))
    }
}
