/*
 * Drives the super-value market. The filter setters only store values, and nothing is fetched
 * until loadList asks the paging base to refresh or load more. The base then calls loadPageData,
 * which sends the current filters. So after a filter change, resetPage or loadList(true) is needed
 * to show results from page 1. The config and the buy check each post to their own LiveData.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.accounttransaction.bean.SuperValueConfigBean
import com.torvenix.accounttransaction.http.AccountTransactionRepo
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.base.user.data.UserInfo
import core.app.common.tool.utils.RouterUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The super-value market: the account list with its filters, the header config and the buy check. */
class SuperValueViewModel : BasePageLoadViewModel() {
    private val repo = AccountTransactionRepo.getInstance()
    private val buyEvent = MutableLiveData<Unit>()
    private val configData = MutableLiveData<SuperValueConfigBean>()
    /**
     * Filter state that every page request reads; each starts at 0.
     */
    private var sortType = 0
    private var startAmount = 0
    private var endAmount = 0
    private var gameId = 0
    /**
     * One-shot flag: resetPage sets it, and the next loadList uses it and clears it.
     */
    private var pageReset = false

    fun getBuyEvent(): LiveData<Unit> = buyEvent

    fun getConfigData(): LiveData<SuperValueConfigBean> = configData

    /** 0 = default order, 1 = price high to low, 2 = price low to high. */
    fun setSortType(type: Int) {
        sortType = type
    }

    fun setStartAmount(amount: Int) {
        startAmount = amount
    }

    fun setEndAmount(amount: Int) {
        endAmount = amount
    }

    /** 0 clears the game filter. */
    fun setGameId(id: Int) {
        gameId = id
    }

    /** The next [loadList] starts again from page 1. */
    fun resetPage() {
        pageReset = true
    }

    /** Loads page 1 after [resetPage] (or when [fromFirstPage] is true), else the next page. */
    @JvmOverloads
    fun loadList(fromFirstPage: Boolean? = null) {
        // An explicit argument wins over the flag. E.g. loadList(false) after resetPage loads the
        // next page but still clears the flag, so the reset is lost.
        if (fromFirstPage ?: pageReset) refresh() else loadMore()
        pageReset = false
    }

    override suspend fun loadPageData(): Any? {
        val params = LinkedHashMap<String, Any>(CommonParams.getParams())
        params["pageNum"] = getPageNum()
        params["pageSize"] = PAGE_SIZE
        params["sortType"] = sortType
        params["startAmount"] = startAmount
        params["endAmount"] = endAmount
        // The sort and amounts are always sent, 0 included, but the game id is sent only when it
        // is not 0.
        if (gameId != 0) params["gameId"] = gameId
        return repo.getSuperValueList(params)
    }

    fun requestConfig() {
        viewModelScope.launch {
            repo.getSuperValueConfig(LinkedHashMap<String, Any>(CommonParams.getParams()))
                .catch { it.emitThrow() }
                .collect { configData.value = it }
        }
    }

    /** Buying needs a signed-in user (else the login screen opens); then buyEvent asks the screen to confirm. */
    fun checkPurchase(context: Context) {
        if (UserInfo.checkLogin()) {
            // setValue notifies observers on every call, even though the value is always Unit.
            buyEvent.value = Unit
        } else {
            // A signed-out user gets a toast and the login route instead; buyEvent is not set, so
            // no confirm shows.
            ToastUtils.show(context, "请先登录")
            RouterUtils.navigate(context, null, "/userCenter/LoginActivity")
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
