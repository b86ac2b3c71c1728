/*
 * Binds each open-server row of a load-more list: app icon and name, opening time, and a reminder
 * button whose label and background follow the item's status; BaseQuickAdapter calls convert once
 * per visible row, and LoadMoreModule lets the owner page more rows in.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter.openservice

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.base.commons.utils.ImageLoaderUtils

/** A game opening a server: icon, name, opening time and the reminder button ([preChannel] names the list). */
class OpenServiceAdapter(private val host: Context?, data: MutableList<AppInfoEntity>?, val preChannel: String) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_open_service, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // The constructor context wins, and the adapter's own context is used only when it is
        // null.
        ImageLoaderUtils.loadImage(host ?: context, item.app?.icon, holder.getView<ImageView>(R.id.iv_open_service_icon), 0)
        holder.setText(R.id.tv_open_service_name, item.app?.name)
        // The server's own start time comes first, and openServiceDate fills in when it is
        // missing.
        holder.setText(R.id.tv_open_service_time, item.kaifu?.startTime ?: item.openServiceDate)
        // Status 1 and status 3 each get their own label and grey background; any other value,
        // null included, shows the add-reminder label on the theme color.
        when (item.openServiceStatus) {
            1 -> holder.setText(R.id.tv_reminder, "已开服").setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_color_c4c4c4_r14)
            3 -> holder.setText(R.id.tv_reminder, "取消提醒").setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_c4c4c4_r14)
            else -> holder.setText(R.id.tv_reminder, "添加提醒").setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_color_theme_r14)
        }
    }
}
