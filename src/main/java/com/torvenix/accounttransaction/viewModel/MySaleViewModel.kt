/*
 * Serves one state of the user's listings through BasePageLoadViewModel. The base calls
 * loadPageData for each page, and the state string from the subclass decides which listings the
 * repository fetches. Subclasses share the repository, the parameter builder and loadReasons.
 */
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

    /**
     * The page request is the common parameters plus the page number from the base and a fixed
     * page size, e.g. pageNum 2 with pageSize 10.
     */
    override suspend fun loadPageData(): Any? {
        val params = params()
        params["pageNum"] = getPageNum()
        params["pageSize"] = PAGE_SIZE
        return repo.getMySales(state, params)
    }

    /** Loads the reasons a listing can be cancelled for into [target]. */
    protected fun loadReasons(target: MutableLiveData<List<ReportShareBean>>) {
        // A null reasons list is posted as an empty list, so observers never receive null.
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
