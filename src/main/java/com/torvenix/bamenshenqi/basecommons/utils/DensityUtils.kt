package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context ?: BaseApplication.getAppContext()).resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dp2px(BaseApplication.getAppContext(), dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dipToPx(context: Context?, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun sp2px(context: Context?, sp: Float): Float =
        sp * (context ?: BaseApplication.getAppContext()).resources.displayMetrics.scaledDensity

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = BaseApplication.getAppContext().resources.getDimensionPixelSize(id)
}
