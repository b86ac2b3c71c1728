/*
 * Shows a paged list of value changes, one row per entry with its name, time and a signed amount.
 * The sign comes only from transFlag.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.bean.GroupUpValueBean


class GroupUpValueAdapter : BaseQuickAdapter<GroupUpValueBean, BaseViewHolder>(R.layout.group_value_item, null), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, bean: GroupUpValueBean) {
        helper.getViewOrNull<TextView>(R.id.tv_name)?.text = bean?.name
        helper.getViewOrNull<TextView>(R.id.tv_time)?.text = bean?.createTime
        // Only the exact string "expenditure" gives a minus sign, so vipValue 20 shows "-20". Any
        // other flag, including null, shows "+20".
        if ("expenditure" == bean?.transFlag) {
            helper.getViewOrNull<TextView>(R.id.tv_sum)?.text = "-" + bean?.vipValue
        } else {
            helper.getViewOrNull<TextView>(R.id.tv_sum)?.text = "+" + bean?.vipValue
        }
    }

}
