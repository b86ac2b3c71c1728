/*
 * Keeps the page number and turns each load by a subclass's loadPageData into one PageResult.
 * refresh and loadMore move the page number before loading, and load puts it back on failure, so
 * it always names the last page that loaded. toList turns whatever loadPageData returns into a
 * list, unwrapping flows and responses recursively.
 */
package com.torvenix.bamenshenqi.basecommons.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * A paged list's view model. [refresh] loads page 1 and [loadMore] the next page through
 * [loadPageData]; each result lands in [pageLiveData]. A failed next page keeps the page number,
 * so the next [loadMore] asks for it again.
 */
open class BasePageLoadViewModel : BaseViewModel() {
    private var currentPage = 1
    /**
     * The page before a refresh. It is restored if page 1 fails, so a later loadMore continues
     * from where the list stood.
     */
    private var pageBeforeRefresh = 1

    /** One loaded page: its items (null when the load failed) and whether it was page 1. */
    class PageResult(val isRefresh: Boolean, val list: List<Any?>?, val error: Throwable?)

    val pageLiveData = MutableLiveData<PageResult>()

    fun getPageNum(): Int = currentPage

    fun getContext(): Context = BaseApplication.getAppContext()

    /**
     * Requests page [getPageNum]. The answer may be the list itself, an [ApiResponse] of it, or a
     * Flow that emits either; null means an empty page.
     */
    open suspend fun loadPageData(): Any? = null

    fun refresh() {
        pageBeforeRefresh = currentPage
        currentPage = 1
        load(true)
    }

    fun loadMore() {
        // The number moves before loading because loadPageData reads it through getPageNum; from
        // page 3 this loads page 4.
        currentPage++
        load(false)
    }

    private fun load(isRefresh: Boolean) {
        viewModelScope.launch {
            val result = try {
                PageResult(isRefresh, toList(loadPageData()), null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failed loadMore from page 3 to 4 goes back to 3; a failed refresh that started
                // on page 5 goes back to 5.
                if (!isRefresh) currentPage-- else currentPage = pageBeforeRefresh
                handleException(e)
                PageResult(isRefresh, null, e)
            }
            pageLiveData.value = result
        }
    }

    /**
     * A Flow counts only by its first emission, and a flow that emits nothing gives an empty page.
     */
    private suspend fun toList(answer: Any?): List<Any?> = when (answer) {
        null -> emptyList()
        is Flow<*> -> toList(answer.firstOrNull())
        is ApiResponse<*> -> {
            // An error status fails the load just as an exception thrown by the request does.
            answer.checkError()
            toList(answer.data)
        }
        is Collection<*> -> answer.toList()
        is Array<*> -> answer.toList()
        else -> throw IllegalArgumentException("not a page: " + answer.javaClass.name)
    }
}
