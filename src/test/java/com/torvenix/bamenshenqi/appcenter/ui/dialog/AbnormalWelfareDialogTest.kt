/*
 * Checks the two tabs of the welfare dialog. The welfare tab shows the introduction text. The VIP
 * tab shows a table parsed from the VIP price text or, when that text has no columns, the plain
 * text.
 */
package com.torvenix.bamenshenqi.appcenter.ui.dialog

import org.junit.Before
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.appcenter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbnormalWelfareDialogTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    @Test
    fun vipTabShowsTheTableAndTheWelfareTabTheIntroduction() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        // The rows are split at <br/> and the columns at tabs, so this text gives the two table
        // rows counted below.
        val dialog = AbnormalWelfareDialog.create(activity)
            .setTitle("特殊福利")
            .setIntroduction("首充双倍")
            .setVipPriceDescription("VIP1\t充值10元\t9折<br/>VIP2\t充值50元\t8折")
        dialog.show()
        fun view(id: Int) = dialog.findViewById<View>(id)
        // the dialog opens on the welfare tab: no VIP view yet
        assertEquals(View.GONE, view(R.id.tv_vip_price_introduction).visibility)

        // Switching to the VIP tab shows the table and hides both text views.
        view(R.id.rl_vip_price).performClick()
        assertEquals(View.VISIBLE, view(R.id.rl_vip_form).visibility)
        assertEquals(View.GONE, view(R.id.tv_vip_price_introduction).visibility)
        assertEquals(View.GONE, view(R.id.tv_introduction).visibility)
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.rv_vip).adapter!!.itemCount)

        // Back on the welfare tab the table hides, and the introduction shows the text set above.
        view(R.id.rl_abnormal_welfare).performClick()
        assertEquals(View.GONE, view(R.id.rl_vip_form).visibility)
        assertEquals("首充双倍", dialog.findViewById<TextView>(R.id.tv_introduction).text.toString())
        view(R.id.iv_close).performClick()
        assertEquals(false, dialog.isShowing)
    }

    @Test
    fun aVipTextWithoutColumnsShowsAsTextOnTheVipTabOnly() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        // This text has no tab characters, so it is not split into a table.
        val dialog = AbnormalWelfareDialog.create(activity).setVipPriceDescription("充值享九折")
        dialog.show()
        val text = dialog.findViewById<TextView>(R.id.tv_vip_price_introduction)
        // Hidden while the dialog is on the welfare tab that it opens on.
        assertEquals(View.GONE, text.visibility)

        dialog.findViewById<View>(R.id.rl_vip_price).performClick()
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals("充值享九折", text.text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.rl_vip_form).visibility)
    }
}
