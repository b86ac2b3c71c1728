package com.torvenix.bamenshenqi.basecommons.view.actionbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The title bar of the app-details screen. */
open class BamenDetailActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
