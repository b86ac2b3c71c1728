/*
 * Fills the report screen from the intent extras and the current user, loads the reasons through
 * AppReportVM, and submits when the action bar's right title is tapped. The adapter holds the
 * chosen reason. submit refuses to send without one, saves a changed phone number through
 * modifyContact, then sends targetId, targetUserId, reasonId, content and contact through
 * userReport. reasonList feeds the adapter. A true reportResult toasts success and closes the
 * screen; a false one leaves it open for another try.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityAppReportBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.AppReportReasonAdapter
import com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppReportVM
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.base.binding.BR
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.base.user.data.UserInfo

/**
 * Reports an app (opened from the app details' "report" with the app's icon, name, downloads and
 * size, and the ids targetId, userId, targetUserId): the user picks a reason, may describe it and
 * leave a phone number, and submits.
 */
class AppReportActivity : BmBaseActivity<ActivityAppReportBinding>() {
    /**
     * Scoped to this activity by viewModels(), and also bound to the layout as BR.viewModel.
     */
    private val viewModel: AppReportVM by viewModels()
    private val adapter = AppReportReasonAdapter()

    override fun getLayoutId(): Int = R.layout.activity_app_report

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(layoutId, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun initView() {
        binding.actionBar.setMiddleTitle("举报")
        binding.actionBar.setRightTitle("提交")
        binding.actionBar.rightTitle.setOnClickListener { submit() }
        ImageLoaderUtils.loadImage(this, intent.getStringExtra("gameIcon"), binding.reportGameIcon, 0)
        binding.reportGameName.text = intent.getStringExtra("gameName")
        // The count is read as an Int defaulting to 0, e.g. a missing extra shows "0次下载".
        binding.reportGameDownloads.text = "${intent.getIntExtra("gameDownloads", 0)}次下载"
        binding.reportGameSize.text = intent.getStringExtra("gameSize")
        binding.reportUserName.text = UserInfo.getCurrentUser()?.userName
        // Prefilled with the stored contact, so submit can tell whether the user edited it.
        binding.etReportPhone.setText(UserInfo.getCurrentUser()?.contact)
        binding.reportRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.reportRecyclerView.adapter = adapter
    }

    override fun loadData() {
        viewModel.reaSonList(PublicParamsUtils.getPublicParams(this))
    }

    override fun observe() {
        viewModel.reasonList.observe(this) { adapter.setList(it) }
        viewModel.reportResult.observe(this) { done ->
            if (done) {
                ToastUtils.show(this, "举报成功")
                finish()
            }
        }
    }

    private fun submit() {
        val reason = adapter.selected
        if (reason == null) {
            ToastUtils.show(this, "请选择举报原因")
            return
        }
        val phone = binding.etReportPhone.text.toString().trim()
        // Only a non-empty number that differs from the stored contact is saved; clearing the
        // field sends an empty contact but keeps the stored one.
        if (phone.isNotEmpty() && phone != UserInfo.getCurrentUser()?.contact) viewModel.modifyContact(phone)
        val params = PublicParamsUtils.getPublicParams(this).apply {
            // Missing ids are sent as 0.
            put("targetId", intent.getLongExtra("targetId", 0L))
            put("targetUserId", intent.getLongExtra("targetUserId", 0L))
            put("reasonId", reason.id)
            put("content", binding.reportEt.text.toString().trim())
            put("contact", phone)
        }
        viewModel.userReport(params)
    }
}
