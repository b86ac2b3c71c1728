/*
 * Lets a user confirm a verification code sent to a phone number passed in by the previous screen,
 * then opens the password-reset screen. The phone number and status come from the intent extras
 * and are shown in `initView`. Clicks from the layout arrive in `onClick`. The get-code button
 * starts the countdown `handler` and asks `viewModel` to send a code. The confirm button asks
 * `viewModel` to check the code. Results come back through `observe`. An EventBus `Close` event,
 * registered in `initView` and released in `onDestroy`, can finish the screen from elsewhere.
 */
package com.torvenix.bamenshenqi.usercenter.ui.fragment.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.utils.SystemUtil
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.Close
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityFindpasswordByTelBinding
import core.app.common.tool.utils.RouterUtils
import com.torvenix.bamenshenqi.usercenter.vm.userinfo.IdentifyingCodeVM

import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import app.shared.core.common.listener.ViewClickListener as BindingClickListener
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import modules.common.core.ui.watcher.SimpleTextWatcher as TextWatcherAdapter
import app.core.module.shared.utils.formatPhone
import com.torvenix.base.binding.BR

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/userCenter/FindPasswordByTelActivity")
class FindPasswordByTelActivity : BmBaseActivity<ActivityFindpasswordByTelBinding>(), BindingClickListener {

    private val viewModel: IdentifyingCodeVM by viewModels()

    /**
     * Filled only when confirm is pressed, and later forwarded to the reset screen when the check
     * succeeds.
     */
    private var identifyingCode: String? = null
    /**
     * Raw phone number from the "key_tel" extra; it is shown formatted, but this raw value is what
     * gets sent and forwarded.
     */
    private var tel: String? = null
    private var status: String? = null

    /**
     * Seconds left before a new code may be requested; `handleMessage` resets it to 60 when it
     * reaches 0.
     */
    private var countdown = 60

    // Counts down once per second and re-enables the button when it reaches zero
    @SuppressLint("HandlerLeak")
    val handler = object : Handler() {
        // The first message is sent from `onClick` at 60, which shows 59. At 1 it drops to 0, and
        // the else branch restores the label right away, so the visible count runs 59 to 1.
        // `obtainMessage` and `sendMessageDelayed` resolve to this handler, because the button has
        // neither.
        override fun handleMessage(msg: Message) {

            countdown -= 1
            binding?.idBtnActivityFindByTelGetIdentifyingCode?.run {
                text = Html.fromHtml("<font color='#ff0000'>$countdown" + "s后</font>"
                        + "<font color='#000000'>重新获取</font>")
                isEnabled = false
                if (countdown > 0) {
                    sendMessageDelayed(obtainMessage(), 1000)
                } else {
                    countdown = 60
                    setText(R.string.get_identifying_code)
                    isEnabled = true
                }
            }

        }
    }

    override fun getTitleText(): String {
        return getString(R.string.find_by_tel_only)
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(getLayoutId(), viewModel).apply {
            // Binds this activity as the layout's click proxy, so the layout's button clicks
            // arrive in `onClick`.
            addBindingParam(BR.clickProxy, this@FindPasswordByTelActivity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_findpassword_by_tel
    }

    override fun initView() {
        EventBus.getDefault().register(this)

        binding?.run {
            aFindbyTelActionBar?.run {
                setMiddleTitle(R.string.find_by_tel_only, "#000000")
                setBackBtnResource(R.drawable.back_black)
                setActionBarBackgroundColor("#ffffff")
                backBtn?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        finish()
                    }

                })
            }
            idEtActivityFindByTelInputIdentifyingCode?.run {
                addTextChangedListener(object : TextWatcherAdapter() {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        super.beforeTextChanged(s, start, count, after)
                        // Any edit hides the inline code error; INVISIBLE keeps its space, so the
                        // layout does not shift.
                        this@FindPasswordByTelActivity.binding?.identifyingCodeError?.visibility = View.INVISIBLE
                    }
                })
            }

        }

        tel = intent?.getStringExtra("key_tel")
        status = intent?.getStringExtra("status")

        tel?.let {
            binding?.run {
                idActivityFindbyTelTel?.setText(it.formatPhone())
            }
        }
    }

    override fun loadData() {
    }

    override fun observe() {
        with(viewModel) {
            // Result 1 means a code was sent, and only shows a toast. Result 2 means the code was
            // accepted and moves on with code, phone and status. Any other value only closes the
            // progress dialog.
            resultLiveData.observe(this@FindPasswordByTelActivity, Observer {
                dismissProgressDialog()
                when (it) {
                    1 -> ToastUtils.show(this@FindPasswordByTelActivity, R.string.send_identifying_code_to_tel_success)
                    2 -> {
                        val intent = Bundle()
                        intent.putString("key_identifying_code", identifyingCode)
                        intent.putString("key_identifying_tel", tel)
                        intent.putString("key_identifying_status", status)
                        RouterUtils.navigate(this@FindPasswordByTelActivity, intent, "/userCenter/ResetPasswordActivity")
                        finish()
                    }
                }
            })
            // Errors only close the progress dialog; nothing is shown to the user here.
            errorLiveData.observe(this@FindPasswordByTelActivity, Observer { dismissProgressDialog() })
        }
    }

    /**
     * Lets another screen close this one by posting a `Close` event with `close` set to true.
     */
    @Subscribe
    fun close(close: Close) {
        if (close.close) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        binding?.run {
            when (v?.id) {
                R.id.id_btn_activity_findByTel_confirm -> {
                    // Kept in the field so the result observer can pass it to the reset screen.
                    identifyingCode = idEtActivityFindByTelInputIdentifyingCode.text.toString()
                    if (TextUtils.isEmpty(identifyingCode)) {
                        identifyingCodeError.setText(R.string.empty_identifying_code)
                        identifyingCodeError.visibility = View.VISIBLE
                    } else if (!TextUtils.isEmpty(idActivityFindbyTelTel.text.toString())) {
                        viewModel.checkIdentifyingCode(tel ?: "", identifyingCode ?: "")
                        showProgressDialog(resources.getString(R.string.loading))
                    } else {
                        ToastUtils.show(this@FindPasswordByTelActivity, R.string.empty_tel)
                    }
                }

                R.id.id_btn_activity_findByTel_getIdentifyingCode -> {
                    // The countdown starts, and the button is disabled, before the request is even
                    // made, so repeated taps cannot send more requests.
                    handler.sendMessage(handler.obtainMessage())

                    CommonParams.instance.getPublicParams(this@FindPasswordByTelActivity).run {
                        put("mobile", tel ?: "")
                        put("identityType", "yybox")
                        put("productCode", "yybox")
                        put("imei", SystemUtil.instance.getImei(this@FindPasswordByTelActivity))
                        viewModel.sendIdentifyingCode(this)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown messages so the handler does not touch the views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
