/*
 * The screen puts LoginVM into the layout's binding and lends the view model this activity until
 * onDestroy. It then waits on three live data: one for the user info and two for failures. A
 * success passes through onLogin, which stores the token in several holders, saves the profile and
 * the account, and sends four events before it closes the screen. Every outcome dismisses the
 * progress dialog first, so the dialog never stays up once an answer has arrived.
 */
package com.torvenix.bamenshenqi.usercenter.ui.activity

import androidx.activity.viewModels
import app.common.event.LoginRefreshEvent
import app.common.event.LoginStateEvent
import app.common.event.UserInfoEvent
import app.common.utils.AppInfoUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.BmUserInfo
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.constants.AppConstants
import com.torvenix.bamenshenqi.download.RankConstants
import com.torvenix.bamenshenqi.forum.bean.LoginComplete
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityLoginBinding
import com.torvenix.bamenshenqi.usercenter.vm.LoginVM
import com.torvenix.base.binding.BR
import com.torvenix.base.user.data.UserInfo
import lib.core.common.storage.account.AccountUtils
import org.greenrobot.eventbus.EventBus

/** Login by username or phone with a password; LoginVM checks the fields and sends the login. */
@Route(path = "/userCenter/LoginActivity")
class LoginActivity : BmBaseActivity<ActivityLoginBinding>() {

    private val viewModel by viewModels<LoginVM>()

    override fun getLayoutId() = R.layout.activity_login

    override fun getDataBindingConfig() =
        DataBindingConfig(layoutId, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun initView() {
        // The activity is set before the register click is bound and cleared in onDestroy, so the
        // view model drops this instance once the screen is destroyed.
        viewModel.activity = this
        viewModel.bindRegisterClick(binding.root)
    }

    override fun observe() {
        viewModel.userInfo.observe(this) { onLogin(it) }
        // Refusals from the server show their own message, while errorLiveData always shows the
        // generic network text.
        viewModel.error.observe(this) {
            dismissProgressDialog()
            ToastUtils.show(this, it?.errorMsg)
        }
        viewModel.errorLiveData.observe(this) {
            dismissProgressDialog()
            ToastUtils.show(this, getString(R.string.network_err))
        }
    }

    /** Saves the session and the account, tells the app, and closes. */
    private fun onLogin(info: BmUserInfo?) {
        dismissProgressDialog()
        val token = info?.userToken?.token
        // An answer without a token is treated as no login. The dialog closes, but nothing is
        // saved and the screen stays open.
        if (token.isNullOrEmpty()) return
        UserInfo.saveToken(token)
        // The same token goes into UserInfo, AppConstants and RankConstants, so code that reads
        // any of these sees the new session.
        AppConstants.token = token
        RankConstants.token = token
        // When the details are absent, the id, username, nickname, phone, contact and avatar keep
        // their previous values.
        info.userDetail?.let {
            UserInfo.userId = it.userId.toLong()
            UserInfo.saveUsername(it.username)
            UserInfo.saveUsernameState(it.usernameStatus)
            UserInfo.setNickname(it.nickname)
            UserInfo.setPhone(it.phone)
            UserInfo.setContact(it.contact)
            UserInfo.avatar = it.avatar
        }
        // The saved password is the one typed into the view model, not one taken from the answer.
        UserInfo.savePassword(viewModel.password)
        UserInfo.setLoggedIn(true)
        // The account name falls back to the typed username when no details came back. The save
        // time is in whole seconds, so 12345678 ms gives "12345". A missing expiresIn is passed as
        // null.
        AccountUtils.saveAccount(
            AppConstants.loginType, info.userDetail?.username ?: viewModel.username, viewModel.password,
            AppInfoUtils.getDeviceId(this), AppInfoUtils.getAppChannel(this), token,
            (System.currentTimeMillis() / 1000).toString(), info.userToken?.expiresIn?.toString()
        )
        // LoginComplete is sticky, so a subscriber that registers later still gets it. The other
        // three events reach only the subscribers present now.
        EventBus.getDefault().postSticky(LoginComplete(true))
        EventBus.getDefault().post(LoginStateEvent(true))
        EventBus.getDefault().post(LoginRefreshEvent())
        EventBus.getDefault().post(UserInfoEvent(true))
        ToastUtils.show(this, getString(R.string.login_success))
        finish()
    }

    override fun onDestroy() {
        // Cleared before super so that the view model, which can outlive this instance, no longer
        // points at it.
        viewModel.activity = null
        super.onDestroy()
    }
}
