package lib.core.common.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.torvenix.bamenshenqi.welfarecenter.bean.PriviteInfoBean

/** Lists every VIP privilege with the level that unlocks it. */
class PrivilegeDialog(activity: Activity, privileges: List<PriviteInfoBean>?) : Dialog(activity) {
    init {
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        privileges.orEmpty().forEach { list.addView(TextView(activity).apply { text = "V${it.vipLevel} ${it.desc.orEmpty()}" }) }
        setContentView(ScrollView(activity).apply { addView(list) })
    }
}
