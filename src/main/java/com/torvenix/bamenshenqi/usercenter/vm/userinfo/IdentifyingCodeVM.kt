/*
 * The view model sends a verification code and checks a typed code through LoginRepo, reporting
 * success on one live data as one of two constants. Sending uses the caller's map exactly as
 * given. Checking builds its own parameters: the application context's public params plus the
 * mobile number and the code. Failures only reach handleException.
 */
package com.torvenix.bamenshenqi.usercenter.vm.userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.usercenter.repo.LoginRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Sends a verification code to a phone and checks the code typed in; failures go to errorLiveData. */
class IdentifyingCodeVM : BaseViewModel() {
    private val repo = LoginRepo()

    /** [CODE_SENT] once the code went out, [CODE_ACCEPTED] once the typed code was accepted. */
    val resultLiveData = MutableLiveData<Int>()

    fun sendIdentifyingCode(params: Map<String, String>) {
        viewModelScope.launch {
            repo.sendIdentifyingCode(params)
                .catch { handleException(it) }
                .collect { resultLiveData.postValue(CODE_SENT) }
        }
    }

    fun checkIdentifyingCode(tel: String, code: String) {
        // The application context is used, so no screen is needed to build these parameters.
        val params = CommonParams.getPublicParams(BaseApplication.getAppContext()).apply {
            put("mobile", tel)
            put("code", code)
        }
        viewModelScope.launch {
            repo.checkIdentifyingCode(params)
                .catch { handleException(it) }
                .collect { resultLiveData.postValue(CODE_ACCEPTED) }
        }
    }

    companion object {
        const val CODE_SENT = 1
        const val CODE_ACCEPTED = 2
    }
}
