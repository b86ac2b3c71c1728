/*
 * Lets the user confirm the phone number already bound to the account: it shows the number masked,
 * asks the view model to send a verification code to it, and checks the code the user types.
 * Replies arrive on resultLiveData. Value 1 starts a button countdown run by countdownHandler.
 * Value 2 closes the host activity, posts an UpdateInfo event and opens UpdateUserInfoActivity
 * again with fragment_flag 7. The handler and its reset share countdownSeconds, and onDestroy
 * drops any ticks still queued.
 */
package com.torvenix.bamenshenqi.usercenter.ui.fragment.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.utils.SystemUtil
import com.torvenix.bamenshenqi.forum.bean.UpdateInfo
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentUpdatetwoTelBinding
import com.torvenix.bamenshenqi.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.bamenshenqi.usercenter.vm.userinfo.IdentifyingCodeVM

import app.shared.lib.social.helper.StringFormatUtils as StringUtils
import com.torvenix.base.binding.BR
import common.module.base.config.BmConstants
import app.common.base.config.format.RechargeTextFormatter
import com.torvenix.base.user.data.UserInfo
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import app.shared.core.common.listener.ViewClickListener as OnClickProxy
import shared.module.base.ui.utils.QqContactUtils
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams as RequestParamsUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.basecommons.utils.EventTracker as TrackingUtils

import org.greenrobot.eventbus.EventBus

class UpdateTelTwoFragment : LazyVmFragment<FragmentUpdatetwoTelBinding>(),
    OnClickProxy {
    /**
     * Holds the code last read from the input in onClick, then passed to checkIdentifyingCode.
     */
    private var identifyingCode: String? = null

    /**
     * Seconds left on the resend countdown; it is reset to 60 when the count reaches zero, so the
     * next successful send starts a full minute again.
     */
    private var countdownSeconds = 60

    private val viewModel by viewModels<IdentifyingCodeVM>()

    // 倒数60s
    @SuppressLint("HandlerLeak")
    val countdownHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {

            countdownSeconds -= 1
            // Without a view there is nothing to update, so it returns without reposting, which
            // ends the chain of messages.
            val binding = binding ?: return
            binding.btnGetIdentifyingCode.text =
                RechargeTextFormatter.fromHtml("<font color='#ff0000'>${countdownSeconds}s\u540E</font><font color='#000000'>重新获取</font>")

            // The button stays disabled while counting, so another code cannot be requested before
            // the count ends.
            binding.btnGetIdentifyingCode.isEnabled = false
            if (countdownSeconds > 0) {
                // 每秒再发一次消息，继续倒数
                sendMessageDelayed(obtainMessage(), 1000)
            } else {
                countdownSeconds = 60
                binding.btnGetIdentifyingCode.setText(R.string.get_identifying_code)
                binding.btnGetIdentifyingCode.isEnabled = true
            }
        }
    }

    companion object Factory {
        /**
         * The fragment takes no arguments, so the bundle stays empty.
         */
        fun newInstance(): UpdateTelTwoFragment {
            val args = Bundle()

            val fragment = UpdateTelTwoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The layout is bound to the view model so its fields can read from it.
     */
    override fun getDataBindingConfig(): DataBindingConfig? = DataBindingConfig(
        getLayoutId(),
        viewModel
    ).apply {
        // 布局中的点击事件交给 onClick 处理
        addBindingParam(BR.clickProxy, this@UpdateTelTwoFragment)
    }

    override fun getLayoutId(): Int = R.layout.fragment_updatetwo_tel

    override fun observe() {
        // Errors only close the loading dialog opened in onClick; nothing else is shown here.
        viewModel.errorLiveData.observe(this, Observer {

            dismissProgressDialog()
        })

        viewModel.resultLiveData.observe(this, Observer {
            dismissProgressDialog()
            // A value of 1 comes with the send-success toast and starts the countdown; a value of
            // 2 leaves this screen; any other value only closes the dialog.
            when (it) {
                1 -> {
                    ToastUtils.show(
                        BaseApplication.getBaseApplication(),
                        R.string.send_identifying_code_to_tel_success
                    )
                    countdownHandler.sendMessage(countdownHandler.obtainMessage())
                }

                2 -> {
                    activity?.finish()
                    val intent = Intent(activity, UpdateUserInfoActivity::class.java).apply {
                        putExtra("fragment_flag", 7)
                    }

                    EventBus.getDefault().post(UpdateInfo()) //通过EventBus进行消息发布、订阅

                    startActivity(intent)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The title bar is styled only when hosted by UpdateUserInfoActivity, and its back button
        // finishes the whole activity.
        if (activity is UpdateUserInfoActivity) {
            val actionBar =
                (activity as UpdateUserInfoActivity).getTitleBar()
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black)
                actionBar.setActionBarBackgroundColor("#ffffff")
                actionBar.setMiddleTitle(R.string.update_tel, "#000000")
                actionBar.backBtn?.setOnClickListener {
                    activity?.finish()
                }
            }
        }

        val userInfo: UserInfo? = UserInfo.getCurrentUser()

        // Only the masked form is displayed; requests in onClick still use the raw number from
        // UserInfo.
        val userTel = StringUtils.maskPhone(userInfo?.tel)

        binding?.tvCurrentTel?.text = "当前已绑定手机号：$userTel"
        binding?.tvTel?.text = userTel

        // Both customer-service QQ views are hidden together when no channel QQ is configured.
        if (TextUtils.isEmpty(BmConstants.CURRENT_CHANNEL_QQ)) {
            binding?.tvServiceQq?.visibility = View.GONE
            binding?.tvServiceQqLabel?.visibility = View.GONE
        } else {
            binding?.tvServiceQq?.visibility = View.VISIBLE
            binding?.tvServiceQqLabel?.visibility = View.VISIBLE
            binding?.tvServiceQq?.text = BmConstants.CURRENT_CHANNEL_QQ
        }

    }

    override fun onClick(view: View?) {
        val userInfo: UserInfo? = UserInfo.getCurrentUser()
        // Clicks do nothing while the fragment has no context.
        context?.let { context ->
            when (view?.id) {
                R.id.btn_getIdentifyingCode -> {
                    // The shared public request parameters are extended with the account number,
                    // two fixed "yybox" values and the IMEI; with no stored number, mobile is sent
                    // as an empty string.
                    val deviceInfo = RequestParamsUtils.getPublicParams(context)
                    deviceInfo["mobile"] = userInfo?.tel ?: ""
                    deviceInfo["identityType"] = "yybox"
                    deviceInfo["productCode"] = "yybox"
                    deviceInfo["imei"] = SystemUtil.getImei(context)
                    viewModel.sendIdentifyingCode(deviceInfo)
                    showProgressDialog(resources.getString(R.string.loading))
                }

                R.id.btn_updateTell_next -> {
                    TrackingUtils.onEvent(context, "我的-设置", "绑定手机号-确定")
                    identifyingCode = binding?.etIdentifyingCode?.text.toString()
                    if (TextUtils.isEmpty(identifyingCode)) {
                        ToastUtils.show(context, R.string.empty_identifying_code)
                    } else {
                        // The check uses the stored number, not anything the user types; either
                        // observer closes the loading dialog afterwards.
                        viewModel.checkIdentifyingCode(userInfo?.tel ?: "", identifyingCode ?: "")
                        showProgressDialog(resources.getString(R.string.loading))
                    }

                }

                R.id.txt_contactcustomer_service -> {
                    // The chat is opened only while a host activity exists.
                    if (null == activity) return

                    QqContactUtils.openChat(BmConstants.CURRENT_CHANNEL_QQ)

                }
            }
        }
    }

    // 防止内存泄漏
    override fun onDestroy() {
        // The null token removes every pending countdown message, so no tick runs against a
        // destroyed fragment.
        super.onDestroy()
        countdownHandler.removeCallbacksAndMessages(null)
    }

}
