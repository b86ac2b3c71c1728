/*
 * Binds activity entries into a list that supports load-more paging. Each row shows a rounded
 * icon, the title, a date range, a status text colored by status code, and a red-dot indicator.
 * The red dot comes from the app-wide RedPointHelper held by AppCache, keyed by ACTIVITY_KEY and
 * the entry's name, so it reflects whatever that helper records at bind time.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.ActivityEntity
import lib.common.base.ui.cache.AppCache
import lib.common.base.ui.utils.ImageLoaderUtils
import lib.common.base.ui.utils.RedPointHelper

/**
 * Suppresses the lint warning about building display text by concatenation.
 */
@SuppressLint("SetTextI18n")
class ActivityCenterAdapter(data: List<ActivityEntity>?) : BaseQuickAdapter<ActivityEntity, BaseViewHolder>(R.layout.item_activity_center,data),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, contentBean: ActivityEntity) {
        // getViewOrNull hands the loader null, rather than throwing, when the layout lacks
        // activity_center_icon.
        ImageLoaderUtils.loadRoundImage(context, contentBean.icon,helper.getViewOrNull<ImageView>(R.id.activity_center_icon),10,R.color.color_f4f4f4)

        helper.setText(R.id.activity_center_title, contentBean.title)
        // The time row is set only when both times are present, otherwise it is cleared. Only the
        // text before the first space of each time is kept.
        if (!TextUtils.isEmpty(contentBean.startTime) && !TextUtils.isEmpty(contentBean.endTime)) {
            // For example, a start of "X 10:00" and an end of "Y 18:00" produce "活动时间:  X  至  Y".
            helper.setText(
                R.id.activity_center_time,"活动时间:  "+ contentBean.startTime?.split(" ")?.get(0) + "  至  " + contentBean.endTime?.split(" ")?.get(0)
            )
        } else {
            // Cleared explicitly so a recycled holder does not keep another row's dates.
            helper.setText(R.id.activity_center_time, "")
        }
        helper.setText(R.id.activity_center_status, contentBean.statusStr)
        // Status 0, 1 and 2 pick grey, red and the main color. Any other status sets no color, so
        // the holder keeps the color it last had.
        when (contentBean.status) {
            0 -> helper.setTextColor(R.id.activity_center_status, ContextCompat.getColor(context,R.color.color_C4C4C4))
            1 -> helper.setTextColor(R.id.activity_center_status, ContextCompat.getColor(context,R.color.color_FF3B30))
            2 -> helper.setTextColor(R.id.activity_center_status, ContextCompat.getColor(context,R.color.main_color))
        }
        // Comparing with true treats a null helper or a null result as no red dot.
        if (AppCache.getRedPointHelper() != null //红点提示
            && AppCache.getRedPointHelper()?.hasRedPoint(RedPointHelper.ACTIVITY_KEY, contentBean.name) == true) {
            // setGone with false shows the dot and with true hides it.
            helper.setGone(R.id.iv_activity_redpoint, false)
        } else {
            helper.setGone(R.id.iv_activity_redpoint, true)

        }

    }




}
