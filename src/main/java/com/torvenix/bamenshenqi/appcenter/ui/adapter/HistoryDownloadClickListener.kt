/*
 * Handles a download click for a row in AppHistoryVersionAdapter. It runs the same stale-install
 * correction and storage permission gate as DownloadClickListener, then starts the download
 * directly, with no package-mode or MOD confirmation step.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.downframework.data.entity.AppInfo
import lib.common.base.event.download.AppInfoEvent
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import lib.common.base.ui.view.click.BaseClickListener
import lib.common.download.utils.PackageHelper
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Takes its context and download call from AppHistoryVersionAdapter's companion-style static
 * helpers.
 */
class HistoryDownloadClickListener(
    val info: AppInfo,
    val entity: AppInfoEntity,
    val adapter: AppHistoryVersionAdapter,
    val layout:LinearLayout,
    val button:BmDetailProgressNewButton,
    val holder:BaseViewHolder) : BaseClickListener() {

    override fun onViewClick(view: View?) {
        val context = AppHistoryVersionAdapter.getContext(adapter)
        // recorded as installed, but the package is no longer on the device
        if (info.appstatus == 2 && !PackageHelper.isInstalled(
                context,
                info.apppackagename
            )
        ) {
            ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
            // A sticky post lets subscribers that register later still receive the reset status;
            // this click then ends without downloading.
            info.appstatus = 0
            EventBus.getDefault().postSticky(AppInfoEvent(info))
            return
        }

        if (EasyPermissions.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Starts the download with no further confirmation.
            AppHistoryVersionAdapter.startDownload(adapter,entity, info, button)
        } else {
                // Without the permission the user is sent to the settings dialog, with request
                // code 125 for matching its result.
                AppSettingsDialog.Builder(context as Activity)
                    .setTitle(context.getString(R.string.permission_requirements))
                    .setRationale(context.getString(R.string.permission_requirements_hint))
                    .setPositiveButton(context.getString(R.string.setting))
                    .setNegativeButton(context.getString(R.string.no)).setRequestCode(125).build().show()
        }
    }
}
