package com.torvenix.bamenshenqi.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torvenix.downframework.data.entity.AppInfo

/** The download button of an app row: its text follows the app's download record. */
class BmDetailProgressNewButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Shows [info]'s state: installed, downloaded, in the download queue, or not yet downloaded. */
    fun setAppInfo(info: AppInfo?) {
        text = when {
            info == null -> "下载"
            info.appstatus == 2 -> "打开"
            info.appstatus == 3 -> "更新"
            info.appstatus == 1 || info.state == 5 -> "安装"
            info.state == 0 -> "等待中"
            info.state == 1 -> "${info.progress}%"
            info.state == 2 -> "继续"
            info.state == 3 -> "重试"
            else -> "下载"
        }
    }
}
