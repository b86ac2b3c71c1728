package com.torvenix.accounttransaction.support

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (the stand-in server answers on its own threads). */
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

/**
 * Shows [fragment] in a plain activity, as MainActivity shows a tab. MainActivity itself can't
 * start under test yet: its first tab (home) needs the appcenter binding mapper in the build.
 */
fun <F : androidx.fragment.app.Fragment> hostInActivity(fragment: F): Pair<androidx.appcompat.app.AppCompatActivity, F> {
    val controller = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
    hosts.add(controller)
    val activity = controller.get()
    activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "tab").commitNow()
    idle()
    return activity to fragment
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
