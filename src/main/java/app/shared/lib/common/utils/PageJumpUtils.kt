package app.shared.lib.common.utils

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import common.module.base.core.utils.PageRouter

object PageJumpUtils {
    /** Opens the screen of route [path] for a result to [fragment]; false when no screen has it. */
    @JvmStatic
    fun startForResult(fragment: Fragment, bundle: Bundle?, requestCode: Int, path: String): Boolean {
        val page = PageRouter.pageClass(path) ?: return false
        val intent = Intent(fragment.requireContext(), page)
        bundle?.let { intent.putExtras(it) }
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
        return true
    }
}
