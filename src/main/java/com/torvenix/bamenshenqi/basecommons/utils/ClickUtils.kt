package com.torvenix.bamenshenqi.basecommons.utils

import android.view.View

/** The call form of [clickNoRepeat] that takes the view first and the interval in ms. */
fun clickNoRepeat(view: View, interval: Int, action: (View) -> Unit) = view.clickNoRepeat(interval.toLong(), action)
