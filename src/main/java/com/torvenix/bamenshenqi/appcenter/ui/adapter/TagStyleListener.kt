/*
 * Binds tag views for a TagsLayout from a list whose elements are cast to TagsEntity. When
 * bindView is true, TagStyleUtils styles the view according to tagType. Otherwise the view gets
 * the trimmed tag name, and its existing GradientDrawable background is recolored in place with an
 * orange fill and stroke, white text and centered gravity.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.torvenix.bamenshenqi.basecommons.bean.TagsEntity
import lib.common.base.widget.tag.TagStyleUtils
import lib.common.base.widget.tag.TagsLayout

/**
 * <pre>
 *     desc   : 应用类型标签
</pre> *
 */
class TagStyleListener(
    private val tagType: Int,
    private val tags: List<*>
) : TagsLayout.OnTagBindListener {

    /**
     * Hands every bind straight to bindTagView.
     */
    override fun onBindTag(view: View?, position: Int, bindView: Boolean) {
        bindTagView(view, position, bindView)
    }

     fun bindTagView(childView: View?, position: Int, bindView: Boolean) {
        // A null view is ignored, so nothing is bound for that position.
        if (childView == null) {
            return
        }
        if (bindView) {
            TagStyleUtils.applyStyle(tagType, tags!![position] as TagsEntity, childView as TextView)
        } else {
            val childTextView = childView as TextView
            val tagsEntity = tags!![position] as TagsEntity
            // A null name shows as an empty tag.
            val tagName = tagsEntity.name?.trim() ?: ""
            childTextView.text = tagName

            //设置child样式
            val drawable = childTextView.background
            // The background is expected to already be a GradientDrawable; it is changed in place,
            // not replaced. The stroke width of 2 is in pixels.
            val gradientDrawable = drawable as GradientDrawable
            try {
                //设置TextView边框和颜色
                gradientDrawable.setStroke(2, Color.parseColor("#F67B29"))
                gradientDrawable.setColor(Color.parseColor("#F67B29"))
                //设置TextView字体颜色
                childTextView.setTextColor(Color.parseColor("#FFFFFF"))
                //设置TextView字体对齐
                childTextView.gravity = Gravity.CENTER
            } catch (ex: Exception) {
            }

        }
    }
}
