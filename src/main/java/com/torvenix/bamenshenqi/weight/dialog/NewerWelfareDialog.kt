/*
 * Shows a full-screen, non-cancelable newcomer reward dialog driven by rewardInfo, which must be
 * set before the first show because onCreate reads it once. goodsType 1 reveals the first section
 * with a point label and a list of RewardEntity rows in the adapter. Any other type reveals the
 * second section, whose text buildRewardText styles with color and size spans. Each button logs an
 * event through TCAgent and dismisses, and all but the close button also open a router page.
 */
package com.torvenix.bamenshenqi.weight.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.databinding.DialogNewerWelfareBinding
import app.welfare.adapter.NewerWelfareRewardAdapter as NewerWelfareAdapter
import com.torvenix.bamenshenqi.basecommons.bean.RewardEntity
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardInfoBean
import core.app.common.tool.utils.RouterUtils
import com.tendcloud.tenddata.TCAgent

import framework.core.common.base.dialog.BaseBindingDialog

class NewerWelfareDialog(mContext: Context)
    : BaseBindingDialog<DialogNewerWelfareBinding>(mContext, R.style.dialog_full) {

    /**
     * Holds the constructor context; the listeners and list use the dialog's own context instead.
     */
    val mContext:Context
    // 数据模型
    var rewardInfo: RewardInfoBean? = null
    //daijin_quan 代金券
    val goodsTypeOne = 1
    //积分
    val goodsTypeTwo = 2
    var adapter: NewerWelfareAdapter? = null

    init {
        this.mContext = mContext
        // Content is attached during construction, before onCreate runs.
        getBinding()?.let { setContentView(it.root) }
        // Matching the parent on both axes, with the dialog_full style, makes the dialog cover the
        // screen.
        if (window != null) window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCanceledOnTouchOutside(false)
        // Neither an outside touch nor back closes it, so only the close or action buttons end it.
        setCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_newer_welfare
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    @SuppressLint("CheckResult")
    private fun setupViews() {
        // With no rewardInfo, neither section's visibility changes and the layout defaults stay.
        rewardInfo?.let {
            getBinding()?.let { it1 ->
                if (rewardInfo!=null && rewardInfo!!.goodsType==goodsTypeOne){
                    it1.llDialogWelfare1.visibility = View.VISIBLE
                    it1.rlDialogWelfare2.visibility = View.GONE
                }else{
                    it1.llDialogWelfare1.visibility = View.GONE
                    it1.rlDialogWelfare2.visibility = View.VISIBLE
                }
            }
        }

        // 设置点击监听器
        initClickListeners()

        // 绑定数据
        bindReward()

    }

    private fun initClickListeners() {
        getBinding()?.let { binding ->
            binding.ivClose.clickNoRepeat {
                TCAgent.onEvent(context, "新人专享弹窗", "关闭弹窗")
                dismiss()
            }
            // Passes 2_000 to the repeat-click guard, whereas the close button uses its default.
            binding.tvUnderstandMore.clickNoRepeat(2_000){
                TCAgent.onEvent(context, "新人专享弹窗", "第一种福利了解详情")
                RouterUtils.navigate(context, null, "/userCenter/NewerWelfareActivity")
                dismiss()
            }
            // Logs the same label and opens the same page as the learn-more button.
            binding.tvReceive1.clickNoRepeat(2_000) {
                TCAgent.onEvent(context, "新人专享弹窗", "第一种福利了解详情")
                RouterUtils.navigate(context, null, "/userCenter/NewerWelfareActivity")
                dismiss()
            }
            binding.tvReceive2.clickNoRepeat(2_000) {
                TCAgent.onEvent(context, "新人专享弹窗", "第二种福利了解详情")
                // The second reward type has its own target page.
                RouterUtils.navigate(context, null, "/userCenter/NewerWelfareTwoActivity")
                dismiss()
            }

        }
    }


    private fun bindReward() {
        rewardInfo?.let { reward ->
            getBinding()?.let { binding ->
                 if (reward.goodsType==goodsTypeOne){
                     // 更新顶部积分标签
                     if (reward.point > 0) {
                         // For example, point 50 gives "代金券+50积分".
                         binding.tvIntegralRecord.text = String.format("代金券+%d积分", reward.point)
                         binding.tvIntegralRecord.visibility = android.view.View.VISIBLE
                     } else {
                         binding.tvIntegralRecord.visibility = android.view.View.GONE
                     }
                     // The adapter starts with no data and receives its rows through
                     // setNewInstance below.
                     adapter = NewerWelfareAdapter(null)
                     val linearLayoutManager= LinearLayoutManager(context)
                     linearLayoutManager.orientation=LinearLayoutManager.VERTICAL
                     binding.rvNewerWelfare.layoutManager=linearLayoutManager
                     binding.rvNewerWelfare.adapter = adapter
                     binding.rvNewerWelfare.setHasFixedSize(false)
                     binding.rvNewerWelfare.isNestedScrollingEnabled = true
                     val list=reward.goodsInfos
                     // 绑定商品列表
                     if ((list?.size ?: 0) > 0 && adapter != null){
                         // Show-all is enabled as soon as any good has a quantity above 1.
                         val isShowMore = list?.any { it.num > 1 } ?: false
                         adapter?.let {
                             it.setShowAll(isShowMore)
                         }
                         // Each good's name and num become one RewardEntity row.
                         adapter?.setNewInstance(list?.map { RewardEntity().apply { name = it.name; grantNum = it.num } }?.toMutableList())
                     }
                 }else{
                     val points = reward.point
                     val goodsInfos = reward.goodsInfos
                    // With no goods, the gift text is left untouched even when points are above 0.
                    if(!goodsInfos.isNullOrEmpty()){
                        val goodsList = goodsInfos.map { it.name ?: "" }
                        binding.tvGiftContent.text = buildRewardText(points, goodsList)
                    }
                 }
            }
        }
    }
    /**
     * 构建奖励文案
     */
    @SuppressLint("DefaultLocale")
    private fun buildRewardText(points: Int, goodsList: List<String>): SpannableString {
        val builder = StringBuilder()
        val pointsColor = "#DA222C"
        val itemColor = "#A21425"
        if (points > 0) {
            // The points line comes first, so later items are prefixed with "+". Without points,
            // the first item has no plus.
            builder.append(String.format("%d积分\n", points))
        }
        goodsList.forEach { text ->
            if (builder.isNotEmpty()) builder.append("+")
            // For points 100 and goods ["A","BB"] the text is "100积分\n+A\n+BB\n", 13 chars long.
            builder.append(text)
            builder.append("\n")
        }

        val spannable = SpannableString(builder.toString())

        // 积分部分：红色 + 大字号
        var index = 0
        if (points > 0) {
            // The span covers the digits, the two-character unit and the newline. For 100 that is
            // 3 + 3 = 6, so indices 0..5.
            val end = points.toString().length + 3
            if (end < spannable.length) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(pointsColor)),
                    0,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Only the digits get the 36 dip size, as the true flag means dip units.
                spannable.setSpan(
                    AbsoluteSizeSpan(36, true),
                    0,
                    points.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Skipping one more char passes the "+", so the first item starts at 7 in the
                // example.
                index = end + 1
            }
        }

        // 礼品名称部分：深红色
        goodsList.forEach { item ->
            val itemLength = item.length
            // In the example "A" spans 7..8 and "BB" spans 10..12. The trailing newline keeps each
            // end below the length of 13.
            if (index < spannable.length && index + itemLength < spannable.length) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(itemColor)),
                    index,
                    index + itemLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Each step moves past the item, its newline and the next "+". From 7, "A" moves index
            // to 10.
            index += itemLength + 2 // 加上换行和加号
        }

        return spannable
    }
}
