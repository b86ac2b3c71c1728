/*
 * A single-choice list: a tap stores that row's entity as selected and redraws all rows, so only
 * that row shows ●.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.ReportReasonEntity

/** The reasons to report an app; a tap chooses one. */
class AppReportReasonAdapter : BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>(R.layout.item_report_reason) {
    /**
     * Readable from outside but set only by taps. It stays null until the first tap.
     */
    var selected: ReportReasonEntity? = null
        private set

    init {
        setOnItemClickListener { _, _, position ->
            selected = data[position]
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReportReasonEntity) {
        // Compared by identity, so after setList with new objects no row matches, even though
        // selected still holds the old entity.
        val chosen = item === selected
        holder.setText(R.id.tv_report_reason, (if (chosen) "● " else "○ ") + item.content)
        holder.itemView.isSelected = chosen
    }
}
