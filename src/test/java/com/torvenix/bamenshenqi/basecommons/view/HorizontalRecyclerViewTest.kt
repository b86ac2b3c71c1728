/*
 * Sends a tap's down, move and up events to a HorizontalRecyclerView whose parent is a plain
 * FrameLayout, not a ViewPager.
 */
package com.torvenix.bamenshenqi.basecommons.view

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HorizontalRecyclerViewTest {
    @Test
    fun aTouchOutsideAViewPagerReachesTheList() {
        val context = RuntimeEnvironment.getApplication()
        val list = HorizontalRecyclerView(context)
        FrameLayout(context).addView(list)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // There is no assertion: the test passes when every event is dispatched without
            // throwing.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
        }
    }
}
