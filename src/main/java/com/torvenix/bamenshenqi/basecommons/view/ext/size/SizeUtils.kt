package com.torvenix.bamenshenqi.basecommons.view.ext.size

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils

object SizeUtils {
    fun dp2px(context: Context?, dp: Int): Int = DensityUtils.dp2px(context, dp.toFloat())
}
