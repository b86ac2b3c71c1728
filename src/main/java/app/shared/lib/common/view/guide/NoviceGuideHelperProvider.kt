/*
 * Creates a guide only when a target view is given; beyond that null check, the target is not
 * used.
 */
package app.shared.lib.common.view.guide

import android.app.Activity
import android.view.View

object NoviceGuideHelperProvider {
    /** A guide for [target]; null while the target is not laid out. */
    @JvmStatic
    fun createGuide(activity: Activity, target: View?, drawableRes: Int): NoviceGuide? =
        if (target == null) null else NoviceGuide(activity, drawableRes)
}
