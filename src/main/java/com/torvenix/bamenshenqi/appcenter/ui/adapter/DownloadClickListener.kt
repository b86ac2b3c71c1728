/*
 * Handles a click on an app's download button as a series of gates. It first corrects an installed
 * status whose package has since been removed. It then requires storage write permission and, in
 * package mode, may ask for confirmation before AppCommonAdapter.startDownload runs. The public
 * adapter, info, entity and button properties are read by ModConfirmListener, which resumes this
 * same download once the dialog is confirmed.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.app.Activity
import android.view.View
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.bamenshenqi.constants.AppConstants
import lib.common.base.event.download.AppInfoEvent
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import lib.common.base.ui.view.click.BaseClickListener
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory
import lib.common.download.utils.ApkInstaller
import lib.common.download.utils.PackageHelper
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * <pre>
 *     desc   : app下载点击事件
</pre> *
 */
class DownloadClickListener(
    val adapter:AppCommonAdapter,
    val info: AppInfo,
    val entity: AppInfoEntity,
    val button: BmDetailProgressNewButton,
) : BaseClickListener() {

    public override fun onViewClick(view: View?) {
        val context = AppCommonAdapter.getContext(adapter)
        // recorded as installed, but the package is no longer on the device
        if (info.appstatus == 2 && !PackageHelper.isInstalled(
                context,
                info.apppackagename
            )
        ) {
            ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
            // The status resets to 0 and a sticky AppInfoEvent is posted, so subscribers,
            // including ones registered later, see the corrected state. The click ends here, and
            // the user must click again to download.
            info.appstatus = 0
            EventBus.getDefault().postSticky(AppInfoEvent(info))
            return
        }

        // Without this permission no download starts; the user is sent to the settings dialog
        // instead.
        if (EasyPermissions.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (AppCommonAdapter.isPackageMode(adapter)) {
                // Builds an AppInfo from the entity's package, name, icon and startMode; a null
                // app gives startMode 0.
                val apkInfo = ApkInstaller.createAppInfo(
                    entity.androidPackage,
                    entity.app?.name,
                    entity.app?.icon,
                    entity.app?.startMode ?: 0
                )
                val isInstalled = PackageHelper.isInstalled(context, apkInfo.apppackagename)
                // The dialog appears only when all three conditions hold. A null app makes
                // entity.app?.startMode null, which differs from the constant, so the check still
                // applies.
                if (entity.app?.startMode !=  AppConstants.START_MODE_NO_MOD_CHECK  && apkInfo.state == -1 && !isInstalled) {
                    val dialog: CommonDialog = DialogFactory.createDialog(
                        context,
                        "MOD下载提醒",
                        "该应用暂不支持安装至MOD，是否继续下载？",
                        context.getString(R.string.cancel_download),
                        context.getString(R.string.continue_download),
                        ModConfirmListener(this)
                    )
                    dialog.show()
                    // Returning leaves the download to ModConfirmListener, which starts it if the
                    // dialog is confirmed.
                    return
                }
                AppCommonAdapter.startDownload(adapter,entity, info, button)
            } else {
                AppCommonAdapter.startDownload(adapter,entity, info, button)
            }
        } else {
                // The context is used as an Activity to build the settings dialog, with request
                // code 125 for matching its result.
                AppSettingsDialog.Builder(context as Activity)
                    .setTitle(context.getString(R.string.permission_requirements))
                    .setRationale(context.getString(R.string.permission_requirements_hint))
                    .setPositiveButton(context.getString(R.string.setting))
                    .setNegativeButton(context.getString(R.string.no)).setRequestCode(125).build().show()
        }
    }
}
