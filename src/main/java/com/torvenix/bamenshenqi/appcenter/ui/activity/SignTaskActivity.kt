/*
 * Shows a daily sign-in screen with a seven-column grid of sign entries, streak and point labels,
 * and a sign button. On each resume, for a logged-in user, it fetches sign task info from
 * TaskCenterVM and copies the entries into the list behind SignTaskAdapter. It then sets the
 * button and hint from the entry at index 1, which is the entry the sign flow marks as signed.
 * Signing, started by the button or by the autoSign extra, observes the view model's sign result,
 * updates labels locally, posts EventBus events and shows a success dialog unless the screen is
 * paused.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.SignTaskInfoBean
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityDailySignTaskBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.SignTaskAdapter
import com.torvenix.bamenshenqi.appcenter.vm.TaskCenterVM
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.LoadUserPointBus
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import app.common.lib.view.dialog.sign.SignSuccessDialog
import app.common.lib.core.event.TaskRefreshEvent
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.base.user.data.UserInfo
import org.greenrobot.eventbus.EventBus

@Route(path = "/appCenter/SignTaskActivity")
class SignTaskActivity : BmBaseActivity<ActivityDailySignTaskBinding>() {

    /**
     * Set in onPause and cleared in onResume, so a sign result that arrives while paused still
     * updates the views but skips the dialog.
     */
    private var paused = false
    private var adapter: SignTaskAdapter? = null
    /**
     * This list is shared with SignTaskAdapter and is refilled in place, so the adapter keeps the
     * same reference; after signing, only index 1 is patched.
     */
    private val signInfoList = ArrayList<SignTaskInfoBean.SignInfoBean>()
    /**
     * Holds the last non-null info response; while it is null, a successful sign falls back to
     * showing a streak of 1.
     */
    private var taskInfo: SignTaskInfoBean? = null
    private var autoSign = false
    private val viewModel: TaskCenterVM by viewModels()


    /**
     * Back goes through the finish override, so it also sets RESULT_OK.
     */
    private fun setClickListeners() {
        getBinding()?.actionBar?.backBtn?.clickNoRepeat {
            finish()
        }
        getBinding()?.tvSign?.clickNoRepeat {
            observeSignResult()
        }
    }

    private fun getTaskCenterVM() = viewModel


    private fun setPointsText() {
        // Takes the point of entry index 1, the same entry the sign flow treats as today, and puts
        // it inside the coloured font tag.
        val str = "今日 +<font color=\"#FCC83F\">${taskInfo?.signInfo?.get(1)?.point}</font>" + "积分"
        getBinding()?.tvTodayPoint?.text = Html.fromHtml(str)
    }

    /**
     * Every call attaches a new observer to a fresh signTask() result; a non-null value is the
     * extra point count for the success path.
     */
    private fun observeSignResult() {
        getTaskCenterVM().signTask().observe(this) { arg ->
            if (isFinishing) return@observe
            arg?.let {
                // Sent as sticky so that subscribers registering later still receive the
                // point-reload request.
                EventBus.getDefault().postSticky(LoadUserPointBus())
                val signDialog = SignSuccessDialog(this)
                getBinding()?.tvSign?.text = "今日已签"
                getBinding()?.tvSign?.isClickable = false
                getBinding()?.tvSign?.setBackgroundResource(R.drawable.bt_signed)
                // Index 2 is read only when it exists, so with a shorter list the tomorrow hint
                // and the dialog's tomorrow value stay unset.
                if (signInfoList.size > 2) {
                    getBinding()?.tvPointHint?.text = "明日+${signInfoList[2].point}"
                    signDialog.setTomorrowPoint(signInfoList[2].point)
                }
                // Marks today's entry signed locally and redraws only that cell instead of
                // refetching the list.
                if (signInfoList.size > 1) signInfoList[1].signStatus = 1
                adapter?.notifyItemChanged(1)
                getBinding()?.tvExtraPoint?.text = buildExtraPointsText(arg)
                if (taskInfo != null) {
                    // Advances the streak locally: a stored continueSignDay of 3 is shown as 4.
                    setContinueSignDays(taskInfo!!.continueSignDay + 1)
                    val size = taskInfo?.signInfo?.size ?: 0
                    if (size > 1) {
                        setPointsText()
                        signDialog.setTodayPoint(taskInfo?.signInfo?.get(1)?.point ?: 0)
                    }
                } else {
                    setContinueSignDays(1)
                }
                if (!paused) {
                    signDialog.show()
                }
                EventBus.getDefault().post(TaskRefreshEvent(11))
            } ?: kotlin.run {
                ToastUtils.makeToast(this, "签到失败,请稍后重试...", 1)?.show()
            }
        }
    }

    /**
     * The span starts at 9, the character length of the fixed prefix, and covers the digits; for
     * point 15 it colours characters 9 to 11, which is "15".
     */
    private fun buildExtraPointsText(point: Int): SpannableString {
        val str = "会员签到已额外获得${point}积分"
        return SpannableString(str).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#F67B29")),
                9,
                9 + point.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    private fun setContinueSignDays(day: Int) {
        val str = "已连续签到 <font color=\"#FCC83F\">$day</font>天"
        getBinding()?.tvContinueDays?.text = Html.fromHtml(str)
    }


    override fun getTitleText(): String {
        return getString(R.string.daily_sign)
    }

    override fun getLayoutId() = R.layout.activity_daily_sign_task

    override fun initView() {
        getBinding()?.actionBar?.apply {
            setTitle(getTitleText(), "#FF000000")
            setBackBtnResource(R.drawable.back_black)
        }
        adapter = SignTaskAdapter(signInfoList)
        // Each row holds seven entries.
        val layoutManager = GridLayoutManager(this, 7)
        getBinding()?.recyclerView?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.setHasFixedSize(false)
            it.isNestedScrollingEnabled = false
        }
        // When this extra is true, onResume signs automatically once it finds today's entry
        // unsigned.
        autoSign = intent.getBooleanExtra("autoSign", false)
    }

    override fun loadData() {
        setClickListeners()
    }


    /**
     * The result is set on every finish, whether or not a sign happened.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Loading sits here rather than in loadData, so the screen refetches each time it returns
        // to the foreground.
        if (UserInfo.isLoggedIn()) {
            getTaskCenterVM().signTaskInfo().observe(this) { arg ->
                if (null != arg) {
                    taskInfo = arg
                    setContinueSignDays(taskInfo!!.continueSignDay)
                    getBinding()?.tvExtraPoint?.text = buildExtraPointsText(taskInfo!!.extraPoint)
                    // The list is cleared before it is refilled so repeated resumes do not append
                    // duplicates.
                    signInfoList.clear()
                    arg.signInfo?.let {
                        for (i in 0 until it.size) {
                            signInfoList.add(it[i])
                        }
                    }
                    adapter?.notifyDataSetChanged()

                    val str =
                        "今日可领取 +<font color=\"#FCC83F\">${arg.signInfo?.get(1)?.point}</font>" + "积分"
                    getBinding()?.tvTodayPoint?.text = Html.fromHtml(str)
                    // The status branch needs more than two entries because the signed case reads
                    // index 2 for tomorrow's hint.
                    if ((arg.signInfo?.size ?: 0) > 2) {
                        val info = arg.signInfo?.get(1)
                        if (null != info && info.signStatus == 0) {
                            getBinding()?.tvSign?.text = "立即签到"
                            // Only the hint wording changes with this state; the point shown is
                            // always today's entry.
                            when (arg.integralDoublingState) {
                                2 -> { //签到翻倍
                                    getBinding()?.tvPointHint?.text = "今日签到翻倍+${info.point}"
                                }
                                3 -> {
                                    getBinding()?.tvPointHint?.text = "今日签到惊喜活动+${info.point}"
                                }
                                else -> {
                                    getBinding()?.tvPointHint?.text = "今日+${info.point}"
                                }
                            }
                            // Auto sign runs only from the unsigned branch, so an entry already
                            // signed never triggers another request.
                            if (autoSign) {
                                observeSignResult()
                            }
                        } else if (null != info && info.signStatus == 1) {
                            getBinding()?.tvSign?.text = "今日已签"
                            getBinding()?.tvPointHint?.text = "明日+" + arg.signInfo?.get(2)?.point
                            getBinding()?.tvSign?.setBackgroundResource(R.drawable.bt_signed)
                            getBinding()?.tvSign?.isClickable = false
                        }
                        getBinding()?.tvPointHint?.visibility = View.VISIBLE
                    }
                } else {
                    // A null response shows zero extra points and hides the hint.
                    getBinding()?.tvExtraPoint?.text = buildExtraPointsText(0)
                    getBinding()?.tvPointHint?.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("all")
    private fun initWebView(wv: WebView) {
        val cookieManager = CookieManager.getInstance()
        // On Lollipop and later, third-party cookies are enabled for this WebView; older versions
        // only get general cookie acceptance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            cookieManager.setAcceptThirdPartyCookies(wv, true) else cookieManager.setAcceptCookie(
            true
        )
        wv.settings.javaScriptCanOpenWindowsAutomatically = true
        wv.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        wv.settings.pluginState = WebSettings.PluginState.ON
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            wv.settings.mixedContentMode = 0x0 /*WebSettings.MIXED_CONTENT_ALWAYS_ALLOW*/
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        wv.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wv.settings.useWideViewPort = true
        wv.settings.loadWithOverviewMode = true
        wv.settings.setSupportZoom(false) //去除放大缩小按钮
        wv.isHorizontalScrollBarEnabled = false//水平滚动条
        wv.isVerticalScrollBarEnabled = false//垂直滚动条
    }

}
