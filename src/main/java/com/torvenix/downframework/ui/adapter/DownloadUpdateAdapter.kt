/*
 * Binds each AppInfo to a row: the name (empty when null), an action text chosen by state, the
 * ignore button's visibility, and the icon through ImageLoaderUtils without a placeholder.
 */
package com.torvenix.downframework.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloadframework.R

/** Rows of the apps with an update: icon, name, the update button and (when asked) the ignore button. */
class DownloadUpdateAdapter(data: MutableList<AppInfo>?) :
    BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_download_update, data) {

    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        holder.setText(R.id.item_download_name, item.appname ?: "")
        // State 7 shows 更新; any other state shows 安装.
        holder.setText(R.id.item_download_list_action, if (item.state == 7) "更新" else "安装")
        // setGone hides the view when true, so the ignore button shows only for items with
        // isIgnoreUpdate set.
        holder.setGone(R.id.item_download_opration, !item.isIgnoreUpdate)
        // The tag check in ImageLoaderUtils drops icons that arrive after the row was rebound to
        // another app.
        ImageLoaderUtils.loadImage(context, item.appicon, holder.getView<ImageView>(R.id.item_download_icon), 0)
    }
}
