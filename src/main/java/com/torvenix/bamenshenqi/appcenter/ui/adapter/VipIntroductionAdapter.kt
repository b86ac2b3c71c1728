/*
 * Binds each row of the table to item_vip_introduction through data binding as the item variable.
 * The given list is copied into a mutable one, and null is passed on when there is none.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import app.core.base.binding.BindingVariables
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.VipIntroductionTextVo
import com.torvenix.bamenshenqi.appcenter.databinding.ItemVipIntroductionBinding

/** The rows of a VIP table, one bound row each. */
class VipIntroductionAdapter(data: List<VipIntroductionTextVo>?) :
    BaseQuickAdapter<VipIntroductionTextVo, BaseDataBindingHolder<ItemVipIntroductionBinding>>(
        R.layout.item_vip_introduction, data?.toMutableList()
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemVipIntroductionBinding>, item: VipIntroductionTextVo) {
        holder.dataBinding?.apply {
            setVariable(BindingVariables.item, item)
            // Runs the binding at once, so a recycled row does not show the previous entry for a
            // frame.
            executePendingBindings()
        }
    }
}
