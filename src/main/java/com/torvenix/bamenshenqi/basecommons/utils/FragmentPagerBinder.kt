package com.torvenix.bamenshenqi.basecommons.utils

import android.view.View

object FragmentPagerBinder {
    fun throttleClick(view: View, action: (View) -> Unit) = view.clickNoRepeat(onClick = action)
}
