/*
 * onCreate registers every observer before it calls loadRebateInfos, so the first answer is
 * already observed. The ViewModel holds all state: the loaded accounts fill the game text, the
 * selected day fills the date text, and a submit result shows a toast and closes the page. Tapping
 * the date opens a calendar that marks the current account's rebate days.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.RebateApplySubmitViewModel
import org.threeten.bp.LocalDate
import com.prolificinteractive.materialcalendarview.CalendarDay

/** The rebate submit page: pick a rebate day of the game account in the calendar, then submit. With "isGuild" it shows how. */
class RebateApplySubmitActivity : AppCompatActivity() {

    private val viewModel by viewModels<RebateApplySubmitViewModel>()

    fun getRebateViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rebate_apply_submit)
        if (intent.getBooleanExtra("isGuild", false)) {
            findViewById<TextView>(R.id.tv_rebate_guide).setText(R.string.rebate_apply_guide)
        }
        val game = findViewById<TextView>(R.id.tv_rebate_game)
        val date = findViewById<TextView>(R.id.tv_rebate_date)
        viewModel.rebateInfos.observe(this) {
            // The ViewModel sets the current account before it posts, so the name is ready here;
            // after a failed first load it stays null.
            game.text = viewModel.getCurrentChildUser()?.childUserName
        }
        viewModel.selectedApplication.observe(this) {
            // The day and its amount are joined by two spaces. A null amount leaves just the day
            // and the spaces, and a null selection clears the text.
            date.text = it?.let { day -> "${day.rebateDate}  ${day.rechargeAmount.orEmpty()}" }
        }
        viewModel.submitResult.observe(this) {
            // submitResult is only ever posted true, so any emission means the submit call
            // returned.
            ToastUtils.show(this, "申请已提交~")
            finish()
        }
        date.setOnClickListener { showCalendar() }
        findViewById<View>(R.id.bt_rebate_submit).setOnClickListener { viewModel.submit() }
        viewModel.loadRebateInfos()
    }

    private fun showCalendar() {
        // No calendar opens until an account is loaded.
        val userId = viewModel.getCurrentChildUser()?.childUserId ?: return
        // Null or empty dates are dropped, and the rest are parsed as ISO yyyy-MM-dd, which
        // LocalDate.parse requires. days is null when no account has the current id.
        val days = viewModel.getRebateInfos()?.firstOrNull { it.childUserInfo?.childUserId == userId }
            ?.rebateApplications?.mapNotNull { it.rebateDate?.takeIf(String::isNotEmpty)?.let { d -> CalendarDay.from(LocalDate.parse(d)) } }
        SimpleCalendarDialogFragment().apply { setHighlightedDays(days) }.show(supportFragmentManager, "calendar")
    }
}
