/*
 * Thin forwarding helpers. One opens a routed screen whose result goes back to a fragment, and the
 * other opens a server jump URL. Both return the delegate's success flag unchanged.
 */
package app.shared.lib.common.utils

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import core.app.common.tool.utils.RouterUtils

object PageJumpUtils {
    /** Opens the screen of route [path] for a result to [fragment]; false when no screen has it. */
    @JvmStatic
    fun startForResult(fragment: Fragment, bundle: Bundle?, requestCode: Int, path: String): Boolean =
        RouterUtils.navigateForResult(fragment, bundle, requestCode, path)

    /** Opens a jump URL of the server's menus through the app's link opener. */
    @JvmStatic
    fun jump(context: Context?, url: String?, bundle: Bundle?): Boolean = JumpUtils.jump(context, url, bundle)
}
