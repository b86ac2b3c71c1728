/*
 * Drives ExitDialogFragment on a plain FragmentActivity. Cancel dismisses only the dialog, Exit
 * finishes the host, and exiting must not crash when the host is destroyed before the dialog
 * closes. show builds the dialog from optional BmHomePeacockData and idles the main looper, so the
 * fragment's view exists before requireView is called. Each test first resets the shared
 * click-time guard, so a tap made by an earlier test cannot affect this one's clicks.
 */
package com.torvenix.bamenshenqi.weight.dialog

import org.junit.Before
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.basecommons.bean.BmHomePeacockData
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExitDialogFragmentTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }


    // Hosted by a plain activity: MainActivity's first (home) tab binds only once the appcenter
    // mapper is in the build.
    private fun show(data: BmHomePeacockData?): Pair<FragmentActivity, ExitDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ExitDialogFragment.newInstance(data)
        dialog.show(activity.supportFragmentManager, "exit")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun cancelStaysOnTheMainScreen() {
        // With a wechat id and no image URL, the dialog shows the id line and hides the ad image.
        val (activity, dialog) = show(BmHomePeacockData().apply { webchat = "bm_official"; imgUrl = null })
        val root = dialog.requireView()
        assertEquals("官方微信号：bm_official", root.findViewById<TextView>(R.id.tvOffcialWeixin).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.iv_exitAD).visibility)
        assertTrue(root.findViewById<TextView>(R.id.tvExitTitle).text.endsWith("？"))

        root.findViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun exitLeavesTheApp() {
        val (activity, dialog) = show(null)
        dialog.requireView().findViewById<View>(R.id.tv_exit).performClick()
        // The host starts finishing at the click, but the dialog is only removed after 600 ms of
        // looper time is advanced.
        assertTrue(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun exitWhenTheScreenGoesAwayBeforeTheDialogClosesDoesNotCrash() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = ExitDialogFragment.newInstance(null)
        dialog.show(controller.get().supportFragmentManager, "exit")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.tv_exit).performClick()
        // The host is destroyed before that delayed removal runs. Advancing the looper afterwards
        // must finish without throwing, and the dialog must still end up removed.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertFalse(dialog.isAdded)
    }
}
