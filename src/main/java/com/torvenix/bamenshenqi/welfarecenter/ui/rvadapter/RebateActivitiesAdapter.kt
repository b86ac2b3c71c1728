/*
 * Renders a list of game activities entirely through data binding. The constructor flag is handed
 * to every row as its application variable.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.ItemActivityRebateBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.GameActivityBean

/**
 * RebateApplyAdapter creates this with flag false for its nested lists.
 */
class RebateActivitiesAdapter(val flag: Boolean) : BaseQuickAdapter<GameActivityBean, BaseViewHolder>(R.layout.item_activity_rebate, null) {

    override fun convert(holder: BaseViewHolder, item: GameActivityBean) {
        DataBindingUtil.getBinding<ItemActivityRebateBinding>(holder.itemView)?.run {
            setApplication(flag)
            setItem(item)
            executePendingBindings()
        }
    }

    /**
     * Attaches the binding that convert fetches with getBinding; without it, convert finds null
     * and leaves the row unbound.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
