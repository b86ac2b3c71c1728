package com.torvenix.accounttransaction.support

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (the stand-in server answers on its own threads); every screen test waits with it. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The views under [root] (itself included), depth first. */
fun View.allViews(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allViews() } else emptyList()

inline fun <reified T : View> View.allOf(): List<T> = allViews().filterIsInstance<T>()

fun View.textView(text: String): TextView = allOf<TextView>().first { it.text.toString() == text }

/** Starts the app's main screen and opens its trading tab, as a user does. */
fun openTradingTab(): Pair<com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity, com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment> {
    val controller = org.robolectric.Robolectric.buildActivity(com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity::class.java).setup()
    hosts.add(controller)
    val activity = controller.get()
    val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(com.torvenix.bamenshenqi.R.id.main_tabs)
    (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "交易" }.let { tabs.getTabAt(it)!!.select() }
    idle()
    return activity to activity.supportFragmentManager.fragments
        .filterIsInstance<com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment>().single()
}

val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

/** Destroys the test's hosts, so their fragments leave the event bus. */
fun destroyHosts() {
    hosts.forEach { it.pause().stop().destroy() }
    hosts.clear()
}

/** Lays [list] out at phone size so its rows exist, and returns row [position]'s view. */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Whether the object behind [ref] can be collected: nothing still holds it strongly. */
fun collected(ref: java.lang.ref.WeakReference<*>): Boolean {
    repeat(20) {
        System.gc()
        if (ref.get() == null) return true
        Thread.sleep(50)
    }
    return false
}
