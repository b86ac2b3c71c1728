/*
 * Checks ZeroYuanZoneVM against a backend serving three empty voucher records. refresh publishes
 * one page of three, and receiveVouchers posts a claim and sets message to either success or the
 * server's error text.
 */
package com.torvenix.bamenshenqi.appcenter.vm.oneyuan

import android.os.Looper
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZeroYuanZoneVMTest {
    private lateinit var server: BackendStandIn
    private val vm = ZeroYuanZoneVM()

    @Before
    fun setUp() {
        server = AppBackend.start("""{"api/voucher/v1/zero-yuan/list": [{}, {}, {}]}""")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to five seconds, each round advancing the main looper by 20 ms and sleeping 20
     * ms so background requests can finish and post their results.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", done())
    }

    @Test
    fun vouchersLoadAPageAndAClaimReportsSuccessOrTheServersMessage() {
        vm.refresh()
        waitUntil { vm.pageLiveData.value != null }
        assertEquals(3, vm.pageLiveData.value!!.list!!.size)

        vm.receiveVouchers(null, mapOf("id" to 5))
        waitUntil { vm.message.value != null }
        assertEquals("success", vm.message.value)
        // The backend records the posted form; the Int 5 arrives as the string "5".
        assertEquals("""[{"id":"5"}]""", server.get("api/voucher/v1/zero-yuan/receive"))

        server.putError("api/voucher/v1/zero-yuan/receive", 0, "已领完")
        // Cleared first, so the wait below sees the new answer and not the earlier success.
        vm.message.value = null
        vm.receiveVouchers(null, mapOf("id" to 6))
        waitUntil { vm.message.value != null }
        assertEquals("已领完", vm.message.value)
    }
}
