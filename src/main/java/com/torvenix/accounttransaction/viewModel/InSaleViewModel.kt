/*
 * Adds cancelling, price changes and cancel reasons to the on-sale page. Results go to shared
 * LiveData fields that the screen observes.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.bean.ReportShareBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The user's listings on sale, with cancel and price change. */
class InSaleViewModel : MySaleViewModel("on-sale") {
    /**
     * Each field holds the raw repository result and is set only when a request emits; after a
     * failure it keeps its previous value.
     */
    val modifyPriceSuccess = MutableLiveData<Any?>()
    val cancelTransactionSuccess = MutableLiveData<Any?>()
    val cancelReasonList = MutableLiveData<List<ReportShareBean>>()

    fun getCancelReasons() = loadReasons(cancelReasonList)

    fun refreshList() = refresh()

    /**
     * Results are posted to the shared field, so two quick cancels give two updates with nothing
     * to tell them apart.
     */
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
