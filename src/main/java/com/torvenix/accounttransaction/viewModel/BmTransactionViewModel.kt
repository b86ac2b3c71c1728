/*
 * Backs the trading tab with several independent loads. Each one is launched in viewModelScope
 * against the shared repository and posts to its own LiveData. Every request starts from a new
 * copy of the common parameters, and failures go to emitThrow instead of the data. Nothing orders
 * these calls, so each LiveData updates when its own request finishes.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.accounttransaction.bean.TransactionParamsBean
import com.torvenix.accounttransaction.http.AccountTransactionRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.base.user.data.UserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The trading tab: its parameters, unread count, copy texts, refund notice and login state. */
class BmTransactionViewModel : BaseViewModel() {
    private val repo = AccountTransactionRepo.getInstance()

    val initParams = MutableLiveData<TransactionParamsBean?>()
    val unReadCount = MutableLiveData<Int>()
    val copyWrite = MutableLiveData<Map<String, String>>()
    val loginState = MutableLiveData<Boolean>()
    private val refundContent = MutableLiveData<String>()

    /**
     * A new map on every call, so a key added for one request, such as tab, never reaches another
     * request.
     */
    private fun params(): MutableMap<String, Any> =
        LinkedHashMap<String, Any>(CommonParams.getParams())

    /** The refund notice to show, empty while the notice is switched off. */
    fun refundContent(): LiveData<String> = refundContent

    fun initParameters() {
        viewModelScope.launch {
            repo.getInitParams(params())
                .catch { it.emitThrow() }
                .collect { initParams.value = it }
        }
    }

    /** The unread message count of the page at [tab] (-1 when no page is shown). */
    fun setUnReadCount(tab: Int) {
        // A signed-out user sends no request, so unReadCount keeps its last value.
        if (!UserInfo.checkLogin()) return
        viewModelScope.launch {
            // A null count from the repository is posted as 0.
            repo.getUnReadCount(params().apply { put("tab", tab) })
                .catch { it.emitThrow() }
                .collect { unReadCount.value = it ?: 0 }
        }
    }

    fun loadCopyWrite() {
        viewModelScope.launch {
            repo.getCopyWrite(params())
                .catch { it.emitThrow() }
                .collect { copyWrite.value = it ?: emptyMap() }
        }
    }

    /** Status 1 turns the refund notice on with its content. */
    fun loadRefundSwitch() {
        viewModelScope.launch {
            // A null result or any status other than 1 posts an empty string, and so does status 1
            // with null content.
            repo.getRefundSwitch(params())
                .catch { it.emitThrow() }
                .collect { refundContent.value = if (it?.status == 1) it.content ?: "" else "" }
        }
    }

    fun refreshLoginState() {
        // Reads the login state at once; screens see the change only through loginState.
        loginState.value = UserInfo.checkLogin()
    }

    /** The parameters depend on the signed-in account, so they are loaded again for it. */
    fun updateBindStatus() = initParameters()
}
