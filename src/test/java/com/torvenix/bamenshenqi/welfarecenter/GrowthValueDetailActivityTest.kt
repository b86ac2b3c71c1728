/*
 * Tests the growth-value statement page: expenditure rows show a minus sign, income rows a plus,
 * and the page shows its title. The test sets a token, starts the activity directly, and polls
 * until at least ten of the twelve served rows reach the adapter. It then measures and lays out
 * the list at a fixed size, so view holders exist for the positions it checks.
 */
package com.torvenix.bamenshenqi.welfarecenter

import com.torvenix.accounttransaction.support.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.GrowthValueDetailActivity
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GrowthValueDetailActivityTest {

    private lateinit var server: BackendStandIn

    @After
    fun tearDown() {
        server.stop()
        UserInfo.clear()
    }

    // Nothing in the program opens this page yet: it is started directly.
    @Test
    fun statementShowsDeductionsWithMinusAndGainsWithPlus() {
        // Odd rows are income and even rows expenditure, with vipValue equal to the row number.
        // Row 1 therefore reads "+1" and row 2 reads "-2". The day is it % 9 + 1, which stays in
        // 1..9 and keeps the date string a single digit.
        val rows = (1..12).joinToString(",") {
            """{"name": "item$it", "createTime": "2024-01-0${it % 9 + 1}", "vipValue": $it, "transFlag": "${if (it % 2 == 0) "expenditure" else "income"}"}"""
        }
        server = AppBackend.start("""{"api/vip/v1/user/statement": [$rows]}""")
        UserInfo.token = "t1"
        val activity = Robolectric.buildActivity(GrowthValueDetailActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_group_value)
        // The poll needs ten rows, not all twelve; only positions 0 and 1 are checked.
        waitFor { (list.adapter?.itemCount ?: 0) >= 10 }
        // A RecyclerView creates no holders until it is measured and laid out. Without this step,
        // findViewHolderForAdapterPosition would return null and the !! would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        fun sum(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_sum).text.toString()
        assertEquals("+1", sum(0))
        assertEquals("-2", sum(1))
        assertEquals("成长值明细", activity.binding.titleView.titleView.text.toString())
    }
}
