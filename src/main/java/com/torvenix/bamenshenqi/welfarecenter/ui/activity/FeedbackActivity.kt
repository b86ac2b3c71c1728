/*
 * Runs the feedback screen. As the user types, the reason field and the contact field each write
 * their trimmed text into the shared FeedbackViewModel. That same view model is bound to the
 * layout under the viewModel binding variable. The screen observes the view model's feedback
 * result: status 1 shows a success toast and closes the screen, and any other status shows the
 * returned message if it has one. The title bar gets a back button that finishes the activity and
 * a right-hand title that opens the service center page.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.FeedbackBean
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityFeedbackBinding
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.FeedbackViewModel

/**
 * 功能描述 ：反馈
 */
@Route(path = "/userCenter/FeedbackActivity")
class FeedbackActivity : BmBaseActivity<ActivityFeedbackBinding>() {

    /**
     * The viewModels delegate creates this lazily and keeps it across configuration changes. The
     * binding config, both text watchers and the result observer all use this one instance.
     */
    private val viewModel by viewModels<FeedbackViewModel>()


    override fun getTitleText(): String {
        return getString(R.string.feedback)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The same instance goes in as the config's view model and as the viewModel binding
        // variable, so the layout and this activity act on one object.
        return DataBindingConfig(getLayoutId(), viewModel).apply {
            this.addBindingParam(BR.viewModel,viewModel)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        binding?.titleView?.run {
            setMiddleTitle(getTitleText(), R.color.black_000000)
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener {
                finish()
            }
            rightTitle?.text = getString(R.string.account_service_center)
            rightTitle?.setOnClickListener {
                // The right-hand title opens the service center web page through JumpUtils instead
                // of staying on this screen.
                JumpUtils.jumpUrl(
                    this@FeedbackActivity, "https://help.example/yy-h5/hg3/service.html",
                    1, ""
                )
            }
        }

        binding?.edtReason?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged does any work. The text is trimmed, so typing "  late
                // reply " stores "late reply", and input of only spaces stores an empty string.
                viewModel.reason = s.toString().trim()
            }

        })

        binding?.edtContact?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Contact input follows the same trim rule as the reason field and is kept
                // separately on the view model.
                viewModel.contact = s.toString().trim()
            }

        })
    }

    override fun observe() {
        viewModel.feedbackLiveData.observe(this, Observer<FeedbackBean> {
            // A null emission is ignored, so the screen neither toasts nor closes.
            if (null != it) {
                // Only status 1 counts as success and closes the screen. Any other status leaves
                // both fields as typed, so the user can submit again.
                if (it.status == 1) {
                    ToastUtils.show("提交成功")
                    finish()
                } else {
                    // The message is shown only when it is non-null and non-empty, so a failure
                    // with no message gives no visible response.
                    if ((it.msg?.length ?: 0) > 0)
                        ToastUtils.show(it.msg)
                }
            }
        })
    }
}
