package app.shared.lib.common.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import core.app.common.tool.utils.RouterUtils

object PageJumpUtils {
    /** Opens the screen of route [path] for a result to [fragment]; false when no screen has it. */
    @JvmStatic
    fun startForResult(fragment: Fragment, bundle: Bundle?, requestCode: Int, path: String): Boolean =
        RouterUtils.navigateForResult(fragment, bundle, requestCode, path)
}
