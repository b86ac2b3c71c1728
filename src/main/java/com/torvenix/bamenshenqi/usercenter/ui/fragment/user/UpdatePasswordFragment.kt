/*
 * Lets the signed-in user change their password. The old and new passwords are checked in onClick
 * and sent through UserInfoVM. When the update succeeds, the new password is written to the local
 * login stores and the fragment logs in again through LoginVM. The fresh token is then saved and
 * the host activity closes. The newPassword field carries the submitted value from the click to
 * both observers, so it must be set before updatePassword is called.
 */
package com.torvenix.bamenshenqi.usercenter.ui.fragment.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.forum.bean.SimpleUserLocalRecord
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentUpdatePasswordBinding
import core.app.common.tool.utils.RouterUtils
import com.torvenix.bamenshenqi.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.bamenshenqi.usercenter.vm.LoginVM
import com.torvenix.bamenshenqi.usercenter.vm.UserInfoVM
import com.torvenix.bamenshenqi.constants.AppConstants
import core.app.base.data.check.AppListChecker
import com.torvenix.base.user.data.UserInfo
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.download.utils.AppInfoCache as TokenCache
import app.shared.core.common.listener.ViewClickListener
import com.torvenix.bamenshenqi.basecommons.utils.ActivityUtils
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import lib.core.base.tools.utils.DeviceUtils
import core.app.base.common.utils.DialogHelper
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory
import com.torvenix.base.binding.BR as BindingIds
import app.common.utils.UserCache
import lib.core.common.storage.account.AccountUtils
import lib.core.common.storage.account.UserRecordUtils
import com.torvenix.bamenshenqi.download.utils.AppInfoCache as TokenConfig

class UpdatePasswordFragment : LazyVmFragment<FragmentUpdatePasswordBinding>(),
    ViewClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Both view models are scoped to this fragment, so their LiveData only reaches the observers
     * registered in observe().
     */
    private val userInfoVM by viewModels<UserInfoVM>()
    private val loginVM by viewModels<LoginVM>()

    /**
     * Set only in onClick after the new-password field passes the empty check. It is read later by
     * both observers to save credentials and to log in again.
     */
    private var newPassword = ""

    companion object {
        /**
         * The arguments bundle is always empty because the fragment reads no arguments.
         */
        fun newInstance(): UpdatePasswordFragment {
            val args = Bundle()
            val fragment = UpdatePasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registers this fragment under the click binding id, so clicks declared in the layout reach
     * onClick below.
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(getLayoutId(), userInfoVM).apply {
            addBindingParam(BindingIds.click, this@UpdatePasswordFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_update_password
    }

    /**
     * Two steps are chained here: an update state of 5 starts a new login, and the login result
     * finishes the activity.
     */
    override fun observe() {
        userInfoVM.getUpdateStateLiveData().observe(this, Observer {
            dismissProgressDialog()
            when (it) {
                // 5: 密码修改成功
                5 -> {
                    ToastUtils.show(activity, R.string.update_password_success)
                    UserInfo.savePassword(newPassword)
                    //更新本地保存的用户登录信息
                    val _user = UserRecordUtils.getRecord()
                    // If no record exists, the null username and token are passed through with the
                    // new password.
                    UserRecordUtils.saveRecord(_user?.username, newPassword, _user?.token)

                    //修改密码后更新最近登录记录
                    val _sp: SimpleUserLocalRecord = AccountUtils.query()
                    // Keeps the stored username, token, landing time and expiry, but replaces the
                    // password and takes the device id and type from the current device.
                    AccountUtils.saveAccount(
                        "username",
                        _sp.username,
                        newPassword,
                        DeviceUtils.getDeviceId(activity),
                        DeviceUtils.getDeviceType(activity),
                        _sp.token,
                        _sp.landingTime,
                        _sp.expires
                    )

                    //修改密码后重新登录
                    val params = CommonParams.buildParams(getHostContext())
                    params["accountNumber"] = _sp.username ?: ""
                    params["password"] = newPassword
                    // The login result comes back through loginVM.userInfo, which is observed
                    // below.
                    loginVM.newLogin(params)
                }
            }
        })

        // The activity finishes on every emission, even when the result is null, has no token or
        // the activity is destroyed. In those cases nothing is saved.
        loginVM.userInfo.observe(this, Observer {
            if (it != null && !AppListChecker.isEmpty(it.userToken) && !ActivityUtils.isDestroyed(activity)) {
                // The non-null assertions depend on the userToken check in the condition above.
                UserInfo.saveToken(it.userToken!!.token)
                AppConstants.token = it.userToken!!.token
                //记录登录用户的token
                TokenConfig.setToken(AppConstants.token)
                TokenCache.setToken(AppConstants.token)
                //保存登录信息
                UserRecordUtils.saveRecord(UserInfo.getCurrentUser()?.username, newPassword, it.userToken!!.token)
                //记录最近登录历史
                AccountUtils.saveAccount("username", UserInfo.getCurrentUser()?.username, newPassword, DeviceUtils.getDeviceId(activity), DeviceUtils.getDeviceType(activity), it.userToken!!.token, (System.currentTimeMillis() / 1000).toString(), it.userToken!!.expiresIn.toString())
            }
            activity?.finish()
        })
    }

    /**
     * The title bar is only styled when the host is UpdateUserInfoActivity. In that case the back
     * button just closes the activity.
     */
    override fun initView() {
        if (activity is UpdateUserInfoActivity) {
            (activity as UpdateUserInfoActivity).getTitleBar()?.let {
                it.setBackBtnResource(R.drawable.back_black)
                it.setMiddleTitle(R.string.update_password, "#000000") //设置标题颜色
                it.setBackBtnResource(R.drawable.back_black)// 设置返回键背景
                it.setActionBarBackgroundColor("#ffffff")// 设置标题背景颜色
                it.backBtn?.setOnClickListener {
                    activity?.finish()
                }
            }
        }
        // Both visibility toggles share onCheckedChanged, which tells them apart by view id.
        binding?.idEtUpdatePasswordOldPasswordToggle?.setOnCheckedChangeListener(this)
        binding?.idEtUpdatePasswordPasswordToggle?.setOnCheckedChangeListener(this)
    }

    /**
     * A checked toggle shows its field as plain text, and an unchecked one masks it. The state is
     * read back from the binding rather than from isChecked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (buttonView?.id) {
            R.id.id_et_updatePassword_old_password_toggle -> {
                if (binding?.idEtUpdatePasswordOldPasswordToggle?.isChecked == true) {
                    binding?.idEtFragmentUpdatePasswordInputOldPassword?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding?.idEtFragmentUpdatePasswordInputOldPassword?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
            R.id.id_et_updatePassword_password_toggle -> {
                if (binding?.idEtUpdatePasswordPasswordToggle?.isChecked == true) {
                    binding?.idEtUpdatePasswordInputNewPassword?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding?.idEtUpdatePasswordInputNewPassword?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
        }
    }

    /**
     * Nothing is handled once the fragment is detached, because activity is then null.
     */
    override fun onClick(v: View?) {
        activity?.let {
            when (v?.id) {
                R.id.tv_forget_password -> checkPhoneBinding()
                R.id.id_btn_updatePassword_confirm -> {
                    DialogHelper.onEvent(it, "我的-设置", "修改密码-确定")
                    binding?.let { viewBinding ->
                        val oldPassword = viewBinding.idEtFragmentUpdatePasswordInputOldPassword.text.toString()
                        when {
                            TextUtils.isEmpty(oldPassword) -> {
                                viewBinding.idTvFragmentUpdatePasswordShowOldPasswordErr.setText(R.string.empty_password)
                                viewBinding.idTvFragmentUpdatePasswordShowOldPasswordErr.setVisibility(View.VISIBLE)
                                return
                            }
                            else -> {
                                newPassword =
                                    viewBinding.idEtUpdatePasswordInputNewPassword.text.toString()
                                when {
                                    TextUtils.isEmpty(newPassword) -> {
                                        viewBinding.idTvUpdatePasswordShowNewPasswordErr.setText(R.string.empty_password)
                                        viewBinding.idTvUpdatePasswordShowNewPasswordErr.setVisibility(View.VISIBLE)
                                        return
                                    }
                                    else -> {
                                        // The progress dialog opened here is dismissed by the
                                        // update-state observer when any state arrives.
                                        userInfoVM.updatePassword(oldPassword, newPassword)
                                        showProgressDialog(resources.getString(R.string.loading))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A user with a phone number is sent to the phone-based password reset. Without one, the user
     * is asked to bind a phone first.
     */
    private fun checkPhoneBinding() {
        val user = UserInfo.getCurrentUser()
        if (!TextUtils.isEmpty(user?.tel)) {
            // If the view model returns null, no observer is added and the click does nothing.
            userInfoVM.getUserInfoByNameOrTel()?.observe(this, Observer {
                // The fetched username and id are cached before the reset screen opens. The phone
                // number comes from the current user, and the status is passed as "modify".
                UserCache.setUsername(it.username)
                UserCache.setUserId(it.id)
                val intent = Intent(activity, FindPasswordByTelActivity::class.java)
                intent.putExtra("key_tel", UserInfo.getCurrentUser()?.tel)
                intent.putExtra("status", "modify")
                startActivity(intent)
                activity?.finish()
            })
        } else {
            // The dialog has a dismiss button and a bind button. Only the bind button opens the
            // binding screen.
            activity?.let {
                DialogFactory.createDialog(it, null,
                    getString(R.string.binding_prompt),
                    getString(R.string.next_times),
                    getString(R.string.bind),
                    object : CommonDialog.ButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            // 3: 点击了绑定按钮
                            if (which == 3) {
                                RouterUtils.navigate(activity, null, "/userCenter/BindTelActivity")
                            }
                        }
                    }).show()
            }
        }
    }
}
