/*
 * Checks and submits the feedback form. reason and contact are set from outside, and invitingShare
 * checks them in order: empty reason, then emoji in the reason, then empty contact. The first
 * failure shows a toast and returns without sending anything. A valid form starts a coroutine in
 * viewModelScope that sends common params with fixed module fields and collects the repository's
 * flow into feedbackLiveData. On an error, handleException is called and null is posted, so
 * observers must treat null as a failed submission.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.FeedbackBean
import com.torvenix.bamenshenqi.usercenter.repo.MineRepo
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

///问题反馈
class FeedbackViewModel : BaseViewModel() {
    /**
     * MineRepo is created only on the first getRepo call, which happens only after the form passes
     * all checks.
     */
    private val repoLazy = lazy { MineRepo() }
    private fun getRepo() = repoLazy.value
    var feedbackLiveData: MutableLiveData<FeedbackBean> = MutableLiveData()
    var reason = ""
    var contact = ""
    private val emojiPattern: Pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
    fun invitingShare(view: View) {
        if (reason.isEmpty()) {
            ToastUtils.showToastShort("请填写问题详情")
            return
        }
        val matcher: Matcher = emojiPattern.matcher(reason)
        // find matches anywhere in the text, so a single matching character rejects the whole
        // reason.
        if (matcher.find()) {
            ToastUtils.showToastShort(R.string.emoji_conteng_not_support)
            return
        }
        if (contact.isEmpty()) {
            ToastUtils.showToastShort("请填写QQ号")
            return
        }
        viewModelScope.launch {
            val paramsMap = CommonParams.getStringParams(BaseApplication.getInstance())
            paramsMap["systemModule"] = "FEEDBACK";
            paramsMap["targetId"] = "0";
            paramsMap["reason"] = reason;
            paramsMap["contact"] = contact;
            // The error branch posts null after handleException, so the observer still gets a
            // result it can use to end a loading state.
            getRepo().submitFeedback(paramsMap).catch {
                handleException(it)
                feedbackLiveData.postValue(null)
            }.collect{
                feedbackLiveData.postValue(it)
            }
        }
    }

}
