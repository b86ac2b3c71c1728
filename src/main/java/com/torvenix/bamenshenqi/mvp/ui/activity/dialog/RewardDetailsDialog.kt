/*
 * Shows a read-only list of reward records grouped under date headers in a dialog. The constructor
 * inflates the layout, applies the window animation and the outside-touch rule, then calls
 * initView. initView gives the adapter the sections from buildSections and makes both close views
 * dismiss the dialog. buildSections flattens rewardDetailsList into one header per entity followed
 * by one item per entry in its rewardList.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.mvp.ui.activity.rvadapter.RewardDetailsAdapter
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.RewardDetailsSection
import com.torvenix.bamenshenqi.usercenter.databinding.DialogRewardDetailsBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardDetailsEntity
import core.app.base.view.dialog.BaseDialog

/**
 * @Description:领取记录弹窗
 */
class RewardDetailsDialog private constructor(mContext: Context, cancelable: Boolean, private val rewardDetailsList: MutableList<RewardDetailsEntity>) : BaseDialog(mContext) {
    var binding: DialogRewardDetailsBinding? = null
    var adapter: RewardDetailsAdapter? = null

    companion object {
        fun create(context: Context, cancelable: Boolean, rewardDetailsList: MutableList<RewardDetailsEntity>): RewardDetailsDialog {
            return RewardDetailsDialog(context, cancelable, rewardDetailsList)
        }
    }

    init {
        val inflater = LayoutInflater.from(mContext)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reward_details, null, true)
        binding?.root?.let { setContentView(it) }
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        // cancelable only sets whether a tap outside closes the dialog, and it is not stored after
        // construction.
        setCanceledOnTouchOutside(cancelable)
        initView()
    }


    /**
     * A null rewardList adds no items, so that entity shows only its header; an entity with three
     * rewards gives four sections.
     */
    private fun buildSections(): MutableList<RewardDetailsSection> {
        val sectionList: MutableList<RewardDetailsSection> = mutableListOf()
        rewardDetailsList.forEach { detailsEntity ->
            sectionList.add(RewardDetailsSection(true, detailsEntity.completeDate, false))
            val length = detailsEntity.rewardList?.size ?: 0
            for (i in 0 until length) {
                sectionList.add(RewardDetailsSection(detailsEntity.rewardList?.get(i)))
            }
        }
        return sectionList
    }

    /**
     * Already called from init; calling it again builds a new adapter from the current list.
     */
    fun initView() {
        adapter = RewardDetailsAdapter(
            R.layout.item_reward_details_content,
            R.layout.item_reward_details_head,
            buildSections()
        )
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.ivClose?.clickNoRepeat {
            dismiss()
        }
        binding?.tvClose?.clickNoRepeat {
            dismiss()
        }
    }

}
