/*
 * Starts the main screen's checks and keeps their latest answers. run must be called once from the
 * activity's onCreate, because a second call would register every observer and the Back callback
 * again. Results are observed with the activity as lifecycle owner, so no observer runs after the
 * activity is destroyed. Some answers open dialogs at once, while others only fill the read-only
 * properties for later readers.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.welfare.adapter.RecurringUserRewardAdapter
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.basecommons.bean.BmHomePeacockData
import com.torvenix.bamenshenqi.basecommons.bean.BmRecurringUserEntity
import com.torvenix.bamenshenqi.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.bamenshenqi.basecommons.bean.UpdateVersion
import com.torvenix.bamenshenqi.basecommons.utils.AppPackageUtils
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.bean.VipUnreadSumBean
import com.torvenix.bamenshenqi.download.utils.AppInfoCache
import com.torvenix.bamenshenqi.usercenter.bean.PlusCheckBean
import com.torvenix.bamenshenqi.view.dialog.BmCommonDialog
import com.torvenix.bamenshenqi.vm.MainVM
import com.torvenix.bamenshenqi.weight.dialog.ExitDialogFragment
import com.torvenix.bamenshenqi.weight.dialog.NewerWelfareDialog
import com.torvenix.base.commons.event.CommonEvent
import org.greenrobot.eventbus.EventBus

/**
 * The main screen's start: MainVM's checks (new-user welfare, returning user, error info, VIP unread count, plus
 * check, comment limit, earn-money switch, push id, daily report, 4G downloads), the update
 * check and the exit page; Back opens the exit dialog with that page's data.
 */
class MainStartupChecks(private val activity: AppCompatActivity, private val vm: MainVM) {

    /**
     * Filled by the observers in run. Each stays null, or false for earnMoneyOn, until its answer
     * arrives.
     */
    var exitData: BmHomePeacockData? = null
        private set
    var errorInfo: SystemAbnormalityEntity? = null
        private set
    var vipUnread: VipUnreadSumBean? = null
        private set
    var plusCheck: PlusCheckBean? = null
        private set
    var earnMoneyOn = false
        private set

    fun run() {
        val params = CommonParams.getPublicParams(activity)
        vm.checkAppVersion(activity.packageName, AppPackageUtils.getVersionCode(activity), params)
            .observe(activity) { onUpdateVersion(it) }
        // Keeps only the first data item of the first template. A null or empty answer leaves
        // exitData null.
        vm.getExitDialog().observe(activity) { exitData = it?.templates?.firstOrNull()?.data?.firstOrNull() }
        vm.rewardInfo(params)
        vm.newUserWelfare.observe(activity) { welfare ->
            val reward = welfare?.rewardInfo
            // The welfare dialog needs both showPopup equal to 1 and a reward, while the sticky
            // event below needs only the reward. Because the event is sticky, a subscriber that
            // registers later still receives it.
            if (welfare?.showPopup == 1 && reward != null) NewerWelfareDialog(activity).apply { rewardInfo = reward }.show()
            // the home's welfare ball: its picture, and which claim page it opens (goods type 1: the first)
            if (reward != null) EventBus.getDefault().postSticky(CommonEvent(5, reward.explainVideoImgUrl, reward.goodsType))
        }
        vm.recurringUser(params).observe(activity) { showRecurringUser(it) }
        vm.errorInfo(params).observe(activity) { errorInfo = it }
        vm.vipUnreadSum(params).observe(activity) { vipUnread = it }
        // plusCheck may return null. In that case nothing is observed and plusCheck stays null.
        vm.plusCheck()?.observe(activity) { plusCheck = it }
        vm.commentLimit(params)
        vm.earnMoneySwitch().observe(activity) { earnMoneyOn = it }
        // Map plus builds a new map, so the shared params are left unchanged. A null device id is
        // sent as an empty string.
        vm.sendPushClientId(params + ("clientId" to (AppInfoCache.getDeviceId() ?: "")))
        vm.checkReportedDate()
        vm.stopDownloadsOn4G()
        // The callback is bound to the activity's lifecycle and is always enabled, so Back opens
        // the exit dialog instead of finishing the activity.
        activity.onBackPressedDispatcher.addCallback(activity) { showExitDialog() }
    }

    fun showExitDialog() {
        // A dialog already showing under EXIT_TAG blocks a second one when Back is pressed again.
        if (activity.supportFragmentManager.findFragmentByTag(EXIT_TAG) != null) return
        // exitData is still null here if the exit page answer has not arrived yet.
        ExitDialogFragment.newInstance(exitData).show(activity.supportFragmentManager, EXIT_TAG)
    }

    /** A newer version on the server: its name and changes; confirm hands its package's URL to the system. */
    private fun onUpdateVersion(answer: UpdateVersion) {
        val version = answer.content
        // Returns early unless the request succeeded with status 1 and the server's version number
        // is higher than the installed one. For example, installed 120 and server 121 shows the
        // dialog, while 120 and 120 does not.
        if (!answer.requestSuccess || answer.status != 1 || version == null ||
            version.versionNo <= AppPackageUtils.getVersionCode(activity)) return
        BmCommonDialog.create(activity)
            .setTitleText("发现新版本 ${version.versionName ?: ""}")
            .setContentText(version.updateContent)
            .setCancelText("以后再说")
            .setConfirmText("立即更新")
            .setOnButtonClickListener(object : BmCommonDialog.OnDialogClickListener {
                override fun onViewClick(dialog: BmCommonDialog?, which: Int) {
                    // Only button 2 acts. A null download URL returns from the click without
                    // starting anything.
                    if (which == 2) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl ?: return)))
                }
            })
            .show()
    }

    private fun showRecurringUser(entity: BmRecurringUserEntity?) {
        val rewards = entity?.rewardList
        // A null entity or an empty reward list shows no dialog.
        if (rewards.isNullOrEmpty()) return
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_recurring_user)
        dialog.findViewById<RecyclerView>(R.id.rv_recurring_user).apply {
            layoutManager = LinearLayoutManager(activity)
            // The adapter gets its own mutable copy of the rewards.
            adapter = RecurringUserRewardAdapter(rewards.toMutableList())
        }
        dialog.findViewById<android.view.View>(R.id.tv_recurring_user_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    companion object {
        const val EXIT_TAG = "exitDialog"
    }
}
