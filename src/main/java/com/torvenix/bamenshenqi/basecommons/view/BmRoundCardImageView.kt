package com.torvenix.bamenshenqi.basecommons.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.torvenix.bamenshenqi.basecommons.bean.AppCornerMarkEntity
import com.torvenix.base.commons.utils.ImageLoaderUtils

/**
 * 应用图标（圆角卡片）与右上角角标
 */
class BmRoundCardImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val cornerView = ImageView(context)

    init {
        iconView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val size = (18 * resources.displayMetrics.density).toInt()
        addView(cornerView, LayoutParams(size, size, Gravity.TOP or Gravity.END))
        cornerView.visibility = GONE
    }

    fun setIconImage(url: String?) {
        ImageLoaderUtils.loadRoundImage(context, url, iconView, 12, 0)
    }

    /** A drawable or color resource as the icon. */
    fun setIconImage(resId: Int) {
        iconView.setImageResource(resId)
    }

    /** 显示第一个有图标的角标，没有则隐藏 */
    fun setTagImage(marks: List<AppCornerMarkEntity?>?) {
        val mark = marks?.firstOrNull { !it?.icon.isNullOrEmpty() }
        if (mark == null) {
            cornerView.visibility = GONE
        } else {
            cornerView.visibility = VISIBLE
            ImageLoaderUtils.loadImage(context, mark.icon, cornerView, 0)
        }
    }
}
