/*
 * Lists rebate application records through BasePageLoadActivity, which gets the layout, the
 * refresh and recycler view ids, the adapter and the page ViewModel from the overrides here. The
 * layout binds the ViewModel as BR.viewModel. Taps go to the ViewModel, and observe turns its
 * reward-detail and gift-code answers from LiveData into dialogs.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate

import android.content.Intent
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.mvp.ui.activity.dialog.GiftCdkDialog
import com.torvenix.bamenshenqi.mvp.ui.activity.dialog.RewardDetailsDialog
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityRebateApplyRecordBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.RebateApplyRecordAdapter
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.RebateApplyRecordViewModel
import com.torvenix.base.binding.BR

/** The rebate application records: a tap shows the rewards; "查看礼包码" the gift codes, "重新申请" the submit page. */
class RebateApplyRecordActivity : BasePageLoadActivity<RebateApplyRecordNewBean, ActivityRebateApplyRecordBinding>() {

    private val viewModel by viewModels<RebateApplyRecordViewModel>()
    /**
     * Built together with the activity, so createAdapter hands out the same instance that initView
     * wires up.
     */
    private val adapter = RebateApplyRecordAdapter()

    override fun getLayoutId() = R.layout.activity_rebate_apply_record

    override fun getTitleText(): String = getString(R.string.rebate_apply_record)

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(getLayoutId(), viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun getPageViewModel() = viewModel

    override fun getRefreshLayoutId() = R.id.refresh_layout

    override fun getRecyclerViewId() = R.id.rv_rebate_record

    override fun createAdapter(): BaseQuickAdapter<RebateApplyRecordNewBean, BaseViewHolder> = adapter

    override fun initView() {
        super.initView()
        // Child clicks fire only for registered ids, so without this call the bt_apply listener
        // never runs.
        adapter.addChildClickViewIds(R.id.bt_apply)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position]
            // Issued records fetch their gift codes by record id. Any other state opens
            // RebateApplySubmitActivity without isGuild, so no guide text is set.
            if (item.applicationState == RebateApplyRecordAdapter.ISSUED) {
                viewModel.giftCdkList(item.id)
            } else {
                startActivity(Intent(this, RebateApplySubmitActivity::class.java))
            }
        }
        adapter.setOnItemClickListener { _, _, position -> viewModel.rewardDetails(adapter.data[position].id) }
    }

    override fun observe() {
        // Null or empty answers show no dialog, and toMutableList gives the dialog its own copy of
        // the list.
        viewModel.giftCdkListLiveData.observe(this) { list ->
            if (!list.isNullOrEmpty()) GiftCdkDialog.create(this, true, list.toMutableList()).show()
        }
        viewModel.rewardDetailsLiveData.observe(this) { list ->
            if (!list.isNullOrEmpty()) RewardDetailsDialog.create(this, true, list.toMutableList()).show()
        }
    }
}
