package common.lib.core.view.state

import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.torvenix.bamenshenqi.appcenter.R

/** Shows the state pages of a LoadService with this screen's own texts. */
object LoadStateUtils {

    /** The empty page with [text], and [iconRes] above it unless 0. */
    @JvmStatic
    fun showEmpty(loadService: LoadService<*>?, text: String?, iconRes: Int) {
        loadService ?: return
        loadService.showCallback(EmptyCallback::class.java)
        loadService.loadLayout.findViewById<TextView>(R.id.tv_default_page_empty)?.apply {
            this.text = text
            setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        }
    }

    class EmptyCallback : Callback() {
        override fun onCreateView(): Int = R.layout.view_default_page_no_data
    }
}
