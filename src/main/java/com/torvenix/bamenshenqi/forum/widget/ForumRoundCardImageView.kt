/*
 * A FrameLayout whose single ImageView fills it completely. setIconImage loads a URL into that
 * view through ImageLoaderUtils.loadRoundImage.
 */
package com.torvenix.bamenshenqi.forum.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.torvenix.base.commons.utils.ImageLoaderUtils

/** A rounded app icon of the forum's cards. */
class ForumRoundCardImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Center crop fills the frame without stretching, cutting off whatever overflows.
     */
    private val iconView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setIconImage(url: String?) {
        ImageLoaderUtils.loadRoundImage(context, url, iconView, 12, 0)
    }
}
