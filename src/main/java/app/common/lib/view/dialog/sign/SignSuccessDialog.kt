/*
 * Shows the sign-in success dialog with today's and tomorrow's points. The setters may run before
 * or after show: values stay in fields and showPoints writes whatever views exist, so values set
 * before onCreate appear once it runs.
 */
package app.common.lib.view.dialog.sign

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.torvenix.bamenshenqi.appcenter.R

/** Shown after a sign-in: the points gained today and those tomorrow's sign-in gives. */
class SignSuccessDialog(context: Context) : Dialog(context) {
    /**
     * Null until set; an unset value leaves its text empty.
     */
    private var todayPoint: Int? = null
    private var tomorrowPoint: Int? = null
    /**
     * Null until onCreate finds them, so showPoints changes no view before then.
     */
    private var todayText: TextView? = null
    private var tomorrowText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_sign_success)
        // The OK button only dismisses.
        findViewById<TextView>(R.id.tv_sign_success_ok).setOnClickListener { dismiss() }
        todayText = findViewById(R.id.tv_sign_today_point)
        tomorrowText = findViewById(R.id.tv_sign_tomorrow_point)
        showPoints()
    }

    fun setTodayPoint(point: Int) {
        todayPoint = point
        showPoints()
    }

    fun setTomorrowPoint(point: Int) {
        tomorrowPoint = point
        showPoints()
    }

    private fun showPoints() {
        // Today's 10 shows as "+10积分"; tomorrow's 20 shows as "明日签到可领取20积分".
        todayText?.text = todayPoint?.let { "+${it}积分" } ?: ""
        tomorrowText?.text = tomorrowPoint?.let { "明日签到可领取${it}积分" } ?: ""
    }
}
