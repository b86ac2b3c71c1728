/*
 * Shows a paged list of entries, each holding its own nested list of activities drawn by a
 * RebateActivitiesAdapter. Clicks on an inner apply button are reported to the owner through
 * applyClickListener as an outer and inner position pair. Both lists rely on bindings attached
 * when their holders are created.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.RecycleItemRebateApplyBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean

class RebateApplyAdapter : BaseQuickAdapter<ApplicableActivitiesBean, BaseViewHolder>(R.layout.recycle_item_rebate_apply, null), LoadMoreModule {
    /**
     * Assigned by the owner; while it is null, apply clicks are ignored.
     */
    var applyClickListener: ((parentPosition: Int, childPosition: Int) -> Unit)? = null

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: ApplicableActivitiesBean) {
        val binding = DataBindingUtil.getBinding<RecycleItemRebateApplyBinding>(holder.itemView)
        // Each bind builds a fresh inner adapter and layout manager, replacing whatever a recycled
        // row held before.
        val adapter = RebateActivitiesAdapter(false).apply {
            addChildClickViewIds(R.id.bt_apply)
            setNewInstance(item.activities)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, childPosition ->
            if (view.id == R.id.bt_apply) {
                // The outer position is looked up from the item when the click happens. A click on
                // the first activity of the second entry reports (1, 0).
                applyClickListener?.invoke(getItemPosition(item), childPosition)
            }
        }
        binding?.run {
            setItem(item)
            executePendingBindings()
        }
    }
}
