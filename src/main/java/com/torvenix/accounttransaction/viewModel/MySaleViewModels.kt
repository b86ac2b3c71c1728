package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.accounttransaction.http.AccountTransactionRepo
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.basecommons.bean.ReportShareBean
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** A page of the user's own listings in one state ("in-audit", "on-sale", "closed"). */
open class MySaleViewModel(private val state: String) : BasePageLoadViewModel() {
    protected val repo: AccountTransactionRepo = AccountTransactionRepo.getInstance()

    protected fun params(): MutableMap<String, Any> = LinkedHashMap<String, Any>(CommonParams.getParams())

    override suspend fun loadPageData(): Any? {
        val params = params()
        params["pageNum"] = getPageNum()
        params["pageSize"] = PAGE_SIZE
        return repo.getMySales(state, params)
    }

    /** Loads the reasons a listing can be cancelled for into [target]. */
    protected fun loadReasons(target: MutableLiveData<List<ReportShareBean>>) {
        viewModelScope.launch {
            repo.getCancelReasons(params())
                .catch { it.emitThrow() }
                .collect { target.value = it ?: emptyList() }
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

class ClosedViewModel : MySaleViewModel("closed")

class InAuditViewModel : MySaleViewModel("in-audit") {
    private val cancelReasons = MutableLiveData<List<ReportShareBean>>()

    fun getCancelReasons(): LiveData<List<ReportShareBean>> = cancelReasons

    fun loadCancelReasons() = loadReasons(cancelReasons)

    /** Cancels the listing; the returned data gets the position of the cancelled row on success. */
    fun cancelTransaction(params: Map<String, Any>, position: Int): LiveData<Int> {
        val result = MutableLiveData<Int>()
        viewModelScope.launch {
            repo.cancelTransaction(params)
                .catch { it.emitThrow() }
                .collect { result.value = position }
        }
        return result
    }
}

class InSaleViewModel : MySaleViewModel("on-sale") {
    val modifyPriceSuccess = MutableLiveData<Any?>()
    val cancelTransactionSuccess = MutableLiveData<Any?>()
    val cancelReasonList = MutableLiveData<List<ReportShareBean>>()

    fun getCancelReasons() = loadReasons(cancelReasonList)

    fun refreshList() = refresh()

    fun cancelTransaction(params: HashMap<String, Any>) {
        viewModelScope.launch {
            repo.cancelTransaction(params)
                .catch { it.emitThrow() }
                .collect { cancelTransactionSuccess.value = it }
        }
    }

    fun modifyPrice(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.modifyPrice(params)
                .catch { it.emitThrow() }
                .collect { modifyPriceSuccess.value = it }
        }
    }
}
