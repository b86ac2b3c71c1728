/*
 * Drives the login screen by reading credentials from the activity's view binding, checking them,
 * building request parameters and starting coroutine calls on a LoginRepo. Outcomes reach
 * observers in two ways: through the shared LiveData fields userInfo, newUserInfo, checkResult and
 * error, or through a new LiveData that a call returns. Each repo flow is collected in
 * viewModelScope, so its work is tied to this view model's lifetime. The activity must be assigned
 * before any UI method runs, because its setter also captures the binding those methods read;
 * while it is null, every binding access is skipped by safe calls.
 */
package com.torvenix.bamenshenqi.usercenter.vm

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.constants.AppConstants
import base.lib.core.format.validate.PhoneValidator
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import core.app.base.common.utils.DialogHelper
import core.app.common.tool.utils.RouterUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import base.lib.core.utils.common.UrlUtils
import base.lib.core.view.popup.LoginHistoryPopup
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.BmNewUserInfo
import com.torvenix.bamenshenqi.basecommons.bean.BmUserInfo
import com.torvenix.bamenshenqi.basecommons.network.ApiException
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.bean.ConfigurationInformationInfo
import com.torvenix.bamenshenqi.forum.bean.SimpleUserLocalRecord
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityLoginBinding
import com.torvenix.bamenshenqi.usercenter.repo.LoginRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginVM : BaseViewModel() {

    @SuppressLint("StaticFieldLeak")
    var activity: BmBaseActivity<ActivityLoginBinding>? = null
        set(value) {
            field = value
            // Keeps binding in step with activity, so assigning null clears both and the UI
            // methods then do nothing.
            binding = value?.getBinding()
        }

    /**
     * Written only by the activity setter.
     */
    private var binding: ActivityLoginBinding? = null
    /**
     * username and password are filled, trimmed, by validateAndLogin just before a login request.
     */
    var username: String? = null
    var password: String? = null

    private val repo by lazy { LoginRepo() }

    val userInfo = MutableLiveData<BmUserInfo>()
    val newUserInfo = MutableLiveData<BmNewUserInfo>()
    val checkResult = MutableLiveData<Int>()
    /**
     * Receives ApiException failures from byTokenGetUserInfo, newLogin and thirdPartyLogin; the
     * other calls pass failures to handleError instead.
     */
    val error = MutableLiveData<ApiException>()

    fun byTokenGetUserInfo(params: Map<String, String>) {
        viewModelScope.launch {
            // Only an ApiException is posted to error; any other throwable ends the flow with
            // nothing posted.
            repo.byTokenGetUserInfo(params)
                .catch { if (it is ApiException) error.postValue(it) }
                .collect { newUserInfo.postValue(it) }
        }
    }

    fun checkUser(params: Map<String, String>) {
        viewModelScope.launch {
            repo.checkUser(params)
                .catch { handleError(it) }
                .collect { checkResult.postValue(it) }
        }
    }

    fun configuration(
        identityType: String,
        params: Map<String, String>
    ): MutableLiveData<ConfigurationInformationInfo> {
        // A new LiveData per call lets each caller observe only its own request; on failure null
        // is posted after handleError, so the observer still gets a final value.
        val configurationLD = MutableLiveData<ConfigurationInformationInfo>()

        viewModelScope.launch {
            repo.configuration(identityType, params)
                .catch {
                    handleError(it)
                    configurationLD.postValue(null)
                }
                .collect { result ->
                    configurationLD.postValue(result)
                }
        }

        return configurationLD
    }

    fun newLogin(params: Map<String, String>) {
        viewModelScope.launch {
            // An ApiException goes to the shared error field, and any other throwable goes to
            // handleError, so a failed login is always reported one way or the other.
            repo.newLogin(params)
                .catch { if (it is ApiException) error.postValue(it) else handleError(it) }
                .collect { userInfo.postValue(it) }
        }
    }

    fun phoneFlash(params: Map<String, Any>): MutableLiveData<BmUserInfo> {
        val liveData = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
            repo.phoneFlash(params)
                .catch {
                    handleError(it)
                    liveData.postValue(null)
                }
                .collect { result ->
                    liveData.postValue(result)
                }
        }
        return liveData
    }

    fun sendPushClientId(params: Map<String, String>) {
        viewModelScope.launch {
            repo.sendPushClientId(params)
                .catch { handleError(it) }
                .collect { }
        }
    }

    fun setPassword(params: Map<String, Any>): MutableLiveData<String> {
        val liveData = MutableLiveData<String>()
        viewModelScope.launch {
            repo.setPassword(params)
                .catch {
                    handleError(it)
                    // Observers get the literal "fail" here, or "success" for every value the flow
                    // emits.
                    liveData.postValue("fail")
                }
                .collect {
                    liveData.postValue("success")
                }
        }
        return liveData
    }

    fun thirdPartyLogin(path: String, params: Map<String, String>): MutableLiveData<BmUserInfo> {
        val thirdUserInfoLD = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
            repo.thirdPartyLogin(path, params)
                .catch { if (it is ApiException) error.postValue(it) }
                .collect { thirdUserInfoLD.postValue(it) }
        }
        return thirdUserInfoLD
    }

    fun bindRegisterClick(view: View) {
        // This call only attaches the listener; the agreement page opens on a later tap of
        // tvUserAgreement.
        binding?.tvUserAgreement?.setOnClickListener {
            DialogHelper.onEvent(view.context, "手机号注册页面", "用户使用协议")
            val bundle = Bundle().apply {
                putString("url", UrlUtils.getUserAgreementUrl(view.context))
                putString("title", view.context.getString(R.string.about_user))
            }
            RouterUtils.navigate(bundle, "/webModule/WebViewActivity")
        }
    }

    fun togglePasswordVisibility(view: View) {
        // A checked box shows the password as plain text; unchecked or missing masks it.
        if (binding?.cbShowPassword?.isChecked == true) {
            binding?.etPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding?.etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        binding?.etPassword?.text?.let { binding?.etPassword?.setSelection(it.length) }
    }

    fun showHistoryPicker(view: View) {
        val picker = LoginHistoryPopup(view.context)
        // Anchors to the activity's binding directly rather than the cached one.
        picker.setAnchorView(activity?.getBinding()?.etUsername)
        picker.setOnRecordSelectedListener(object : LoginHistoryPopup.OnRecordSelectedListener {
            override fun onRecordSelected(record: SimpleUserLocalRecord?) {
                // Fills both fields from the chosen record and moves each cursor to the end.
                binding?.etUsername?.setText(record?.username)
                binding?.etPassword?.setText(record?.password)
                binding?.etUsername?.text?.let { binding?.etUsername?.setSelection(it.length) }
                binding?.etPassword?.text?.let { binding?.etPassword?.setSelection(it.length) }
            }
        })
        picker.show()
    }

    fun onLoginClick(view: View) {
        /** 如果未勾选用户协议，提示用户 */
        if (binding?.cbAgreement?.isChecked == false) {
            ToastUtils.show(BaseApplication.getBaseApplication(), "请勾选并同意用户使用协议")
            return
        }
        // Set before the network check; validateAndLogin sets loginType again from the entered
        // account.
        AppConstants.loginType = "username"
        if (!BmNetWorkUtils.isNetworkAvailable()) {
            ToastUtils.show(view.context, view.context.resources.getString(R.string.network_err))
            return
        }
        validateAndLogin()
    }

    fun validateAndLogin() {
        username = binding?.etUsername?.text.toString().trim()
        password = binding?.etPassword?.text.toString().trim()

        // An empty value after trimming shows the error text under the field and returns without
        // sending any request.
        if (TextUtils.isEmpty(username)) {
            binding?.tvUsernameError?.text = activity?.resources?.getString(R.string.empty_username_or_tel)
            binding?.tvUsernameError?.visibility = View.VISIBLE
            return
        }

        if (TextUtils.isEmpty(password)) {
            binding?.tvPasswordError?.visibility = View.VISIBLE
            binding?.tvPasswordError?.text = activity?.getString(R.string.empty_password)
            return
        }

        activity?.let { DialogHelper.onEvent(it, "登录页", "登录") }
        activity?.showProgressDialog(activity?.applicationContext?.getString(R.string.loging_ing))
        val params = CommonParams.build(activity)
        // loginType records whether PhoneValidator treats the account as a phone number; the
        // account is sent as accountNumber either way.
        if (PhoneValidator.isPhoneNumber(username)) {
            AppConstants.loginType = "phone"
        } else {
            AppConstants.loginType = "username"
        }
        // Both values were assigned non-null strings just above, so the "" fallbacks are not
        // reached from this path.
        params["accountNumber"] = username ?: ""
        params["password"] = password ?: ""
        // The outcome arrives on userInfo, or on error for an ApiException.
        newLogin(params)
    }
}
