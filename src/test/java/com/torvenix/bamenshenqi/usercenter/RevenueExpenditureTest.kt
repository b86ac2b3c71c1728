/*
 * Checks that RevenueExpenditureVM pages its list ten records at a time. With 13 records served,
 * refresh delivers a PageResult of 10 marked as a refresh, and loadMore delivers a second result
 * of 3 that is not marked. Results are collected with observeForever, so no lifecycle owner is
 * needed. The server is stopped in finally even when an assertion fails.
 */
package com.torvenix.bamenshenqi.usercenter

import android.os.Looper
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.usercenter.vm.RevenueExpenditureVM
import com.torvenix.stub.backend.AppBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RevenueExpenditureTest {

    @Test
    fun recordsArePagedTenAtATime() {
        // Builds 13 JSON objects whose id and amount both run from 1 to 13.
        val records = (1..13).joinToString(",") { """{"id":$it,"amount":"$it"}""" }
        val server = AppBackend.start("""{"api/pay/v1/revenue-expenditure/list": [$records]}""")
        try {
            val vm = RevenueExpenditureVM()
            val pages = mutableListOf<BasePageLoadViewModel.PageResult>()
            vm.pageLiveData.observeForever { pages.add(it) }
            vm.refresh()
            waitUntil { pages.size == 1 }
            // loadMore is only called after the first page has arrived, so the second result
            // continues from record 11 instead of racing the refresh.
            vm.loadMore()
            waitUntil { pages.size == 2 }
            assertEquals(listOf(10, 3), pages.map { it.list!!.size })
            assertEquals(listOf(true, false), pages.map { it.isRefresh })
        } finally {
            server.stop()
        }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
