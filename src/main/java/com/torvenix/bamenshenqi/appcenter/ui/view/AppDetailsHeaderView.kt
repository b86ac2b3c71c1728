package com.torvenix.bamenshenqi.appcenter.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The header of the app-details screen. */
open class AppDetailsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
