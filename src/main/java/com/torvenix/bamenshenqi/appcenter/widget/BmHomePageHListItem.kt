/*
 * A compound list row that inflates its own layout, keeps references to its child views, and
 * offers setters that a caller fills one by one from an app record. Keywords and the description
 * share one space: when there are keywords the flow is shown and the description is hidden,
 * otherwise the reverse. The summary line is built from up to two tag names, a download count and
 * a package size. getParentLayot hands out the clickable container so the caller can attach its
 * own click handling.
 */
package com.torvenix.bamenshenqi.appcenter.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.AppCornerMarkEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppKeywordsEntity
import com.torvenix.bamenshenqi.basecommons.bean.TagsEntity
import com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView
import com.torvenix.bamenshenqi.basecommons.weight.FlowLayout
import lib.app.base.view.keyword.KeywordBinder

class BmHomePageHListItem : LinearLayout {

    private var clickParent: ConstraintLayout? = null
    private var imgParentLayout: BmRoundCardImageView? = null
    private var appName: TextView? = null
    private var appContent: TextView? = null
    private var flowKeyword: FlowLayout? = null
    private var itemAppContent: TextView? = null

    /**
     * Every constructor ends in initViews, so the child references are set before any setter runs.
     */
    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        // With a non-null root the inflater attaches the layout to this item and returns the item
        // itself, so the lookups search this item and the tag set here points back at the item.
        View.inflate(context, R.layout.bm_home_listitem, this).apply {
            clickParent = findViewById(R.id.clickparent)
            imgParentLayout = findViewById(R.id.img_parent_layout)
            appName = findViewById(R.id.app_name)
            appContent = findViewById(R.id.tv_app_content)
            flowKeyword = findViewById(R.id.flow_keyword)
            itemAppContent = findViewById(R.id.id_tv_item_app_content)
            tag = this@BmHomePageHListItem
        }
    }


    fun getParentLayot(): ConstraintLayout? {
        return clickParent
    }

    /**
     * 设置App的图标
     * @param iconUrl
     */
    fun setAppIcon(iconUrl: String?) {
        imgParentLayout?.setIconImage(iconUrl)
    }

    /**
     * 设置App的名称
     * @param name
     */
    fun setAppName(name: String?) {
        // An empty or null name hides the view instead of showing a blank line.
        if (!TextUtils.isEmpty(name)) {
            appName?.text = name
            appName?.visibility = View.VISIBLE
        } else {
            appName?.visibility = View.GONE
        }
    }

    fun setTagImage(tagImageInfo: List<AppCornerMarkEntity?>?) {
        imgParentLayout?.setTagImage(tagImageInfo)
    }

    fun setKeywords(keywords: List<AppKeywordsEntity>?, description: String?) {
        // Earlier keyword views are removed first, so binding the row again does not stack new
        // keywords on top of old ones.
        flowKeyword?.removeAllViews()
        if (keywords?.isNotEmpty() == true) {
            itemAppContent?.visibility = GONE
            flowKeyword?.visibility = VISIBLE
            for (i in 0 until (keywords.size)) {
                val k = keywords[i]
                if (context != null) {
                    val v = TextView(context)
                    // Each keyword gets a new TextView that KeywordBinder styles before it is
                    // added to the flow.
                    KeywordBinder.bind(k, v)
                    flowKeyword?.addView(v)
                }
            }
        } else {
            flowKeyword?.visibility = GONE
            itemAppContent?.visibility = VISIBLE
            // The description text is written only when it is non-empty, but the view is shown
            // either way.
            if (!TextUtils.isEmpty(description)) {
                itemAppContent?.text = description
            }
        }
    }

    fun setTagsAndDownloads(tagsInfo: List<TagsEntity>?, downloadNum: Int, apkSize: String?) {
        val result = StringBuilder("")
        tagsInfo?.let {
            if (it.isNotEmpty()) {
                val size = it.size
                // Only indices 0 and 1 append text, so at most two tag names appear, joined by a
                // middle dot; for example, tags A, B and C give "A · B" followed by two spaces.
                for (j in 0 until size) {
                    when (j) {
                        0 -> {
                            result.append(it[j].name)
                        }
                        1 -> {
                            result.append(" · ")
                            result.append(it[j].name)
                        }
                    }
                }
                result.append("  ")
            }
        }

        // Counts of ten thousand or more are shown in units of ten thousand using integer
        // division, so 25000 becomes "2" plus that unit's suffix, while 9999 is shown in full.
        if (downloadNum >= 10000) {
            result.append(downloadNum / 10000)
            result.append("万下载  ")
        } else {
            result.append(downloadNum)
            result.append("次下载  ")
        }

        if (!TextUtils.isEmpty(apkSize)) {
            result.append(apkSize)
        }

        if (result.toString().isNotEmpty()) {
            appContent?.visibility = View.VISIBLE
            appContent?.text = result.toString()
        } else {
            appContent?.visibility = View.GONE
        }
    }

}
