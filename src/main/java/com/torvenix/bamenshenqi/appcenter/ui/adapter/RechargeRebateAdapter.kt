/*
 * Binds each grade to item_recharge_rebate through data binding as the item variable. The given
 * list is copied into a mutable one, and null is passed on when there is none.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import app.core.base.binding.BindingVariables
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ItemRechargeRebateBinding
import com.torvenix.bamenshenqi.basecommons.bean.RechargeRebateGradeEntity

/** The recharge-rebate grades, one bound row each. */
class RechargeRebateAdapter(data: List<RechargeRebateGradeEntity>?) :
    BaseQuickAdapter<RechargeRebateGradeEntity, BaseDataBindingHolder<ItemRechargeRebateBinding>>(
        R.layout.item_recharge_rebate, data?.toMutableList()
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemRechargeRebateBinding>, item: RechargeRebateGradeEntity) {
        holder.dataBinding?.apply {
            setVariable(BindingVariables.item, item)
            // Runs the binding at once, so a recycled row does not show the previous grade for a
            // frame.
            executePendingBindings()
        }
    }
}
