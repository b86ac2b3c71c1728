/*
 * Resumes a download held back by DownloadClickListener's MOD dialog. When the dialog reports
 * result 3, it starts that listener's download; any other result does nothing.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import lib.common.base.ui.widget.dialog.CommonDialog

class ModConfirmListener(
    private val downloadListener: DownloadClickListener
) : CommonDialog.ButtonClickListener {
    override fun onClick(dialog: CommonDialog?, btnRes: Int) {
        if (btnRes == 3) {
            AppCommonAdapter.startDownload(
                downloadListener.adapter,
                downloadListener.entity, downloadListener.info,
                downloadListener.button
            )
        }
    }
}
