package lib.common.base.ui.view.click

import android.view.View
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime

/**
 * A click listener that drops a tap following another throttled tap within [interval] ms (the
 * last-click time is the one shared by the app's no-repeat clicks), then calls [onViewClick].
 */
abstract class BaseClickListener(private val interval: Long = 400) : View.OnClickListener {

    protected abstract fun onViewClick(view: View?)

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onViewClick(v)
    }
}
