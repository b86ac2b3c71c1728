/*
 * Adds cancelling to the in-audit page of MySaleViewModel. Cancel reasons load into one shared
 * LiveData, while each cancel call returns a LiveData of its own.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.bean.ReportShareBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The user's listings in audit, with their cancel reasons and cancel. */
class InAuditViewModel : MySaleViewModel("in-audit") {
    private val cancelReasons = MutableLiveData<List<ReportShareBean>>()

    fun getCancelReasons(): LiveData<List<ReportShareBean>> = cancelReasons

    fun loadCancelReasons() = loadReasons(cancelReasons)

    /** Cancels the listing; the returned data gets the position of the cancelled row on success. */
    fun cancelTransaction(params: Map<String, Any>, position: Int): LiveData<Int> {
        // A new LiveData on every call, so each caller observes only its own cancel. If the
        // request fails, it never gets a value.
        val result = MutableLiveData<Int>()
        viewModelScope.launch {
            // Any emitted value counts as success and posts the row position, which the screen can
            // use to remove that row.
            repo.cancelTransaction(params)
                .catch { it.emitThrow() }
                .collect { result.value = position }
        }
        return result
    }
}
