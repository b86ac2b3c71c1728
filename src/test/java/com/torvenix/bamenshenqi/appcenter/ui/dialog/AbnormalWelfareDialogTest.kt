package com.torvenix.bamenshenqi.appcenter.ui.dialog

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
    @Test
    fun vipTabShowsTheTableAndTheWelfareTabTheIntroduction() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val dialog = AbnormalWelfareDialog.create(activity)
            .setTitle("特殊福利")
            .setIntroduction("首充双倍")
            .setVipPriceDescription("VIP1\t充值10元\t9折<br/>VIP2\t充值50元\t8折")
        dialog.show()
        fun view(id: Int) = dialog.findViewById<View>(id)

        view(R.id.rl_vip_price).performClick()
        assertEquals(View.VISIBLE, view(R.id.rl_vip_form).visibility)
        assertEquals(View.GONE, view(R.id.tv_introduction).visibility)
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.rv_vip).adapter!!.itemCount)

        view(R.id.rl_abnormal_welfare).performClick()
        assertEquals(View.GONE, view(R.id.rl_vip_form).visibility)
        assertEquals("首充双倍", dialog.findViewById<TextView>(R.id.tv_introduction).text.toString())
        view(R.id.iv_close).performClick()
        assertEquals(false, dialog.isShowing)
    }
}
