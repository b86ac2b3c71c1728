/*
 * Switches a LoadSir service to its signed-out page or its empty page, then fills the empty page's
 * text and image from the arguments.
 */
package app.shared.base.ui.utils

import android.widget.ImageView
import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.torvenix.bamenshenqi.basecommons.R
import com.torvenix.bamenshenqi.forum.view.EmptyCallback

/** Shows the state pages of a LoadSir service: signed out, and empty with a message and an icon. */
object LoadStatusUtils {

    /**
     * LoadSir finds a page by its callback class, so this class must be among the callbacks the
     * service was registered with.
     */
    class LoginCallback : Callback() {
        override fun onCreateView(): Int = R.layout.view_default_page_login
    }

    @JvmStatic
    fun showLogin(loadService: LoadService<*>?) {
        loadService?.showCallback(LoginCallback::class.java)
    }

    /** [icon] 0 keeps the page without an image. */
    @JvmStatic
    fun showEmpty(loadService: LoadService<*>?, text: String?, icon: Int) {
        loadService ?: return
        // The empty page is shown first, so its views are in loadLayout before they are looked up.
        loadService.showCallback(EmptyCallback::class.java)
        val layout = loadService.loadLayout
        // When the layout lacks a view, the safe calls skip it.
        layout.findViewById<TextView>(R.id.tv_default_page_empty)?.text = text
        layout.findViewById<ImageView>(R.id.iv_default_page_empty)?.let {
            if (icon != 0) it.setImageResource(icon) else it.setImageDrawable(null)
        }
    }
}
