/*
 * Shows a rebate's details in a dialog, using the RebateDetailsEntity and apply callback passed to
 * the constructor. All setup happens in onCreate. It inflates the binding, then shows either a
 * grade list (RecyclerView with RechargeRebateAdapter and RechargeRebateDividerDecoration) or
 * formatted rebate text. It then sets the apply button, the rule text and the weekend and festival
 * sections from the entity's fields. The apply callback runs only when the button is tapped while
 * state is 1; the close button dismisses the dialog.
 */
package com.torvenix.bamenshenqi.appcenter.ui.dialog

import core.app.base.view.dialog.BaseDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.bamenshenqi.constants.AppConstants
import app.common.base.config.format.RechargeTextFormatter
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.DialogRechargeRebateBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.RechargeRebateAdapter
import com.torvenix.bamenshenqi.basecommons.bean.RebateDetailsEntity
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat

/**
 * 充值返利弹窗
 */
class RechargeRebateDialog(
    context: Context,
    private val rebateDetails: RebateDetailsEntity,
    private val applyRebate: () -> Unit
) : BaseDialog(context) {
    /**
     * Null until onCreate inflates the layout, so every later access goes through safe calls.
     */
    var binding: DialogRechargeRebateBinding? = null
    /**
     * Assigned only on the grade-list branch and stays null when the rebate is shown as plain
     * text.
     */
    var adapter: RechargeRebateAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 去掉dialog的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A colour int of 0 is fully transparent, so only the inflated layout's own background is
        // visible around the content.
        window?.setBackgroundDrawable(ColorDrawable(0))
        binding =
            DialogRechargeRebateBinding.inflate(LayoutInflater.from(context), null, false)
        binding?.let { setContentView(it.root) }
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        // The list is used only when grades exist and their count is above GRADE_COUNT_MIN. The
        // elvis fallback makes a null size equal the minimum, so that case falls through to the
        // text branch.
        if (rebateDetails.rechargeRebateGrade != null &&
            (rebateDetails.rechargeRebateGrade?.size ?: AppConstants.GRADE_COUNT_MIN) > AppConstants.GRADE_COUNT_MIN
        ) {
            binding?.gradeLayout?.visibility = View.VISIBLE
            binding?.textLayout?.visibility = View.GONE
            adapter = RechargeRebateAdapter(rebateDetails.rechargeRebateGrade)
            binding?.recyclerView?.let {
                it.layoutManager = LinearLayoutManager(context)
                // 分割线
                val decoration = RechargeRebateDividerDecoration(context, VERTICAL, this@RechargeRebateDialog)
                val drawable = ContextCompat.getDrawable(context, R.drawable.item_divider_bargain)
                // If the drawable cannot be loaded, the decoration is never added and rows show no
                // dividers.
                if (drawable != null) {
                    decoration.setDrawable(drawable)
                    it.addItemDecoration(decoration)
                }
                it.setHasFixedSize(true)
                it.adapter = adapter
            }
        } else {
            binding?.gradeLayout?.visibility = View.GONE
            binding?.textLayout?.visibility = View.VISIBLE
            // The text branch covers both a null grade list and one too short to list.
            binding?.rebateText?.text = RechargeTextFormatter.format(rebateDetails.rechargeRebateText)
        }
        binding?.gainWayText?.text = rebateDetails.gainWayStr
        // 显示领取按钮
        if (rebateDetails.gainWay == 1) {
            binding?.applyButton?.visibility = View.VISIBLE
            if (rebateDetails.state == 1) {
                // 可申请
                binding?.applyButton?.background = ContextCompat.getDrawable(context, R.drawable.can_apply_bg)
                binding?.applyDivider?.visibility = View.VISIBLE
            } else {
                // 不可申请
                binding?.applyButton?.background = ContextCompat.getDrawable(context, R.drawable.no_can_apply_bg)
                binding?.applyDivider?.visibility = View.GONE
            }
        } else {
            binding?.applyButton?.visibility = View.GONE
            binding?.applyDivider?.visibility = View.GONE
        }
        binding?.ruleText?.text = rebateDetails.rechargeRuleText
        // 含有周末返利
        if (rebateDetails.containWeekendRebateFlag == AppConstants.REBATE_FLAG_ON) {
            binding?.weekendDivider?.visibility = View.VISIBLE
            binding?.weekendText?.visibility = View.VISIBLE
        } else {
            binding?.weekendDivider?.visibility = View.GONE
            binding?.weekendText?.visibility = View.GONE
        }
        // 含有节日返利
        if (rebateDetails.containFestivalRebateFlag == AppConstants.REBATE_FLAG_ON) {
            binding?.festivalDivider?.visibility = View.VISIBLE
            binding?.festivalText?.visibility = View.VISIBLE
        } else {
            binding?.festivalDivider?.visibility = View.GONE
            binding?.festivalText?.visibility = View.GONE
        }
        binding?.closeButton?.clickNoRepeat {
            dismiss()
        }
        // The disabled-looking button still receives clicks, so this state check is what keeps
        // applyRebate from running unless state is 1.
        binding?.applyButton?.clickNoRepeat {
            if (rebateDetails.state == 1) {
                applyRebate.invoke()
            }
        }
    }
    /**
     * Passed to the divider decoration in onCreate.
     */
    companion object {
        // 分割线的方向
        const val VERTICAL = 1
    }
}
