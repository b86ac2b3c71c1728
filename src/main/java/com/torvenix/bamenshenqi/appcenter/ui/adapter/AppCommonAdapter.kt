/*
 * Binds each AppInfoEntity to a row and links its download button to a download record. convert
 * hides the button when the entity has no package or no download URL. Otherwise it reuses the
 * stored AppInfo for the package's appId, or builds a new one and marks it status 2 when the
 * package is already installed. Clicks go to a DownloadClickListener built with this adapter. The
 * companion's functions read the adapter's context and packageMode and start a download from
 * outside the class.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.downframework.data.entity.AppInfo
import lib.common.download.utils.ApkInstaller
import lib.common.download.utils.PackageHelper
import lib.core.download.store.AppInfoStore

/**
 * Rows of a column's app list: icon, name, summary and the download button. [packageMode] is set
 * for the MOD pages (`jump_ismode_page`), where a download may first ask about MOD support.
 */
class AppCommonAdapter(private val packageMode: Boolean = false) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_app_common_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.setText(R.id.tv_app_name, item.app?.name ?: "")
        holder.setText(R.id.tv_app_summary, item.app?.summary ?: "")
        ImageLoaderUtils.loadImage(context, item.app?.icon, holder.getView<ImageView>(R.id.iv_app_icon), 0)
        val button = holder.getView<BmDetailProgressNewButton>(R.id.btn_app_download)
        val appPackage = item.androidPackage
        // Rows are recycled, so visibility is set both ways on every bind.
        if (appPackage == null || appPackage.downloadUrl.isNullOrEmpty()) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        // the app's download record if it has one, else a fresh one marked installed when it is
        val info = AppInfoStore.getById(appPackage.appId.toLong())
            ?: ApkInstaller.createAppInfo(appPackage, item.app?.name, item.app?.icon, item.app?.startMode ?: 0).also {
                if (PackageHelper.isInstalled(context, it.apppackagename)) it.appstatus = 2
            }
        // The button shows the record's current state, e.g. installed for status 2.
        button.setAppInfo(info)
        button.setOnClickListener(DownloadClickListener(this, info, item, button))
    }

    companion object {
        fun getContext(adapter: AppCommonAdapter): Context = adapter.context

        fun isPackageMode(adapter: AppCommonAdapter): Boolean = adapter.packageMode

        /** Queues [info] with the download service; the button then shows the queued state. */
        fun startDownload(adapter: AppCommonAdapter, entity: AppInfoEntity, info: AppInfo, button: BmDetailProgressNewButton) {
            // The context is passed only when it is an Activity, else null. The callback updates
            // this same button with the queued info.
            ApkInstaller.startDownload(adapter.context as? Activity, info, { button.setAppInfo(it) }, entity)
        }
    }
}
