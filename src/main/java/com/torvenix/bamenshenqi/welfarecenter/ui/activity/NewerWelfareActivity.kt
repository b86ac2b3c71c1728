/*
 * Shows the new-user welfare screen and lets a signed-in device claim its coupons once. The view
 * model loads reward info, and its observer fills a two-column coupon grid, adding a leading
 * points entry when points are positive. A tap on the receive button passes through a fixed chain
 * of gates: the intent flag, any earlier error, login, the local claimed record, then emulator and
 * root checks. Only after those gates does it send device identifiers to the view model. A success
 * callback records the claim, shows a rules dialog and posts sticky events. EventBus is registered
 * in initView and unregistered in onDestroy, and a LoginComplete event restarts the claim chain.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.torvenix.bamenshenqi.constants.AppConstants
import app.common.base.data.record.ReceiveRecord
import app.common.base.device.utils.DeviceIdUtil
import app.common.base.device.utils.SecurityUtils
import app.common.base.media.player.PlayerStateListener
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig as ActivityPresenter
import app.common.base.ui.event.WelfareEvent
import app.common.base.ui.listener.WelfareClickListener
import core.app.base.common.utils.DialogHelper
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory
import com.torvenix.bamenshenqi.basecommons.utils.SpHelper
import com.torvenix.base.user.data.UserInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.dueeeke.videoplayer.player.VideoView
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.utils.SystemUtil
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.bean.LoginComplete
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityNewerWelfareBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardInfoBean
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.WelfareQuanAdapter
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM
import com.tendcloud.tenddata.TCAgent
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registered with ARouter under this path, so callers open it by path; the launching intent may
 * carry the Boolean extra isReceive that loadData reads.
 */
@Route(path = "/userCenter/NewerWelfareActivity")
class NewerWelfareActivity :
    BmBaseActivity<ActivityNewerWelfareBinding>(),
    WelfareClickListener {

    private val viewModel: NewerWelfareVM by viewModels()
    /**
     * Created in initView; null until then, so every use goes through a safe call.
     */
    private var quanAdapter: WelfareQuanAdapter? = null
    /**
     * Taken from the bound player widget in initView; it is paused in onPause and on tap, and
     * released in onDestroy.
     */
    private var videoView: VideoView<*>? = null

    /**
     * 规则文本
     */
    private fun buildRuleText(): SpannableString {
        val text = "可前往我的页面-“积分”和“红包卡券”中查看。\n" +
                "代金券可用于游戏内充值时抵扣金额;\n" +
                "积分可用于兑换红包，红包可用于游戏内充值时抵扣金额。\n"
        // Both spans cover the same range, 24 to 69, so that stretch is drawn orange at 12 dp.
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#F67B29")),
                24, 69, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(12, true),
                24, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 礼物文本
     */
    private fun buildGiftText(): SpannableString {
        val text = "新人专享福利已自动发放到帐"
        return SpannableString(text).apply {
            // Starting at index 6 skips the first six characters, 新人专享福利, so only 已自动发放到帐 turns
            // yellow.
            setSpan(
                ForegroundColorSpan(Color.parseColor("#F8E71C")),
                6, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_newer_welfare

    /**
     * Passing this activity as the listener binding parameter routes layout clicks into onClick
     * below.
     */
    override fun getDataBindingConfig(): ActivityPresenter? =
        ActivityPresenter(getLayoutId(), viewModel).apply {
            addBindingParam(AppConstants.listener, this@NewerWelfareActivity)
            addBindingParam(AppConstants.viewModel, viewModel)
        }

    override fun getTitleText(): String? = null

    override fun initView() {
        setupActionBar()
        binding?.apply {
            videoView = welfareVideo.dkPlayer
            tvGiftText.text = buildGiftText()

            // Coupons are laid out two per row.
            rvQuanList.layoutManager = GridLayoutManager(this@NewerWelfareActivity, 2)
            quanAdapter = WelfareQuanAdapter()
            rvQuanList.adapter = quanAdapter
        }
        // Needed so the LoginComplete subscriber fires after a login started from this screen; it
        // is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun setupActionBar() {
        binding?.actionBar?.apply {
            backBtn?.setOnClickListener { finish() }
            setMiddleTitle("新用户专享", "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
        }
    }

    override fun loadData() {
        intent?.let {
            // The flag defaults to false when the extra is missing, and then the receive button
            // only closes the screen.
            viewModel.loading.value = it.getBooleanExtra("isReceive", false)
        }
        viewModel.loadRewardInfo()
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        viewModel.rewardInfoLiveData.observe(this, Observer { rewardInfo ->
            rewardInfo ?: return@Observer

            // 更新奖励列表
            quanAdapter?.setNewInstance(rewardInfo.goodsInfos?.toMutableList())

            // 加载视频封面
            ImageLoaderUtils.loadImage(
                this,
                rewardInfo.explainVideoImgUrl,
                binding?.welfareVideo?.cover,
                -1
            )

            // 积分处理
            val point = rewardInfo.point
            // The points item is added after setNewInstance has replaced the list, because
            // replacing it afterwards would drop the entry. With point = 50, the top text reads
            // 免费领代金券 +50积分 and a 50-point item sits at position 0.
            binding?.apply {
                if (point > 0) {
                    tvTopText.text = String.format("免费领代金券\n+%s积分", point)
                    tvGiftRecord.text = "积分可用于兑换红包\n代金券可用于平台内任意游戏内充值抵扣金额"
                    val pointItem = RewardInfoBean.GoodsInfosBean().apply {
                        amount = point
                        name = "积分"
                        isPointItem = true
                    }
                    quanAdapter?.addData(0, pointItem)
                } else {
                    tvGiftRecord.text = "代金券可用于平台内任意游戏内充值抵扣金额"
                }
            }
        })

        // Runs after the view model reports a successful claim. The record and the shared
        // preference written here are the same two sources checkAndReceive reads, so later
        // attempts on this device stop locally.
        viewModel.couponReceived.observe(this, Observer {
            ToastUtils.showToast(this, "领取成功")
            ReceiveRecord.markReceived()
            SpHelper.put(this, "exclusiv_for_new_users", true)

            DialogFactory.create(
                this, "恭喜,领取成功！", buildRuleText(), "好的",
                object : CommonDialog.ButtonClickListener {
                    // Only the button index reported as 2 closes the screen; any other button just
                    // leaves the dialog's own handling.
                    override fun onClick(dialog: CommonDialog?, button: Int) {
                        if (button == 2) finish()
                    }
                }
            ).show()

            TCAgent.onEvent(this, "新用户专享页面", "第一种福利领取成功")
            // Sticky posts are kept by EventBus, so subscribers that register later still receive
            // these two events.
            EventBus.getDefault().postSticky(WelfareEvent(5, ""))
            EventBus.getDefault().postSticky(WelfareEvent(8))
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_receive -> {
                // A false or unset flag means this screen is not in claim mode, so the tap just
                // finishes the activity.
                if (viewModel.loading.value == true) {
                    // Once any check has set errorMsg, later taps only repeat that message for the
                    // life of this view model and never retry the claim.
                    if (TextUtils.isEmpty(viewModel.errorMsg)) {
                        DialogHelper.trackEvent(this, "新用户专享页面", "领取福利")
                        val user = UserInfo.getCurrentUser()
                        if (user != null && user.isLogin()) {
                            checkAndReceive()
                        } else {
                            // 未登录时请求登录
                            EventBus.getDefault().post(WelfareEvent(4, "", this))
                        }
                    } else {
                        ToastUtils.showToast(this, viewModel.errorMsg)
                    }
                } else {
                    finish()
                }
            }

            R.id.img_gv_common_item_cover,
            R.id.img_gv_common_item_play -> {
                // Playback needs both a network connection and loaded reward info, because the
                // video URL comes from that info.
                if (!BmNetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast("网断了，请检查网络")
                    return
                }
                if (videoView != null && viewModel.rewardInfoLiveData.value != null) {
                    playExplainVideo(viewModel.rewardInfoLiveData.value?.explainVideoUrl)
                }
            }

            R.id.tv_replay -> videoView?.replay(true)

            R.id.dk_player -> {
                if (videoView?.isPlaying == true) videoView?.pause()
            }
        }
    }

    /** 检测防刷 + 请求领取 */
    private fun checkAndReceive() {
        // The device counts as already claimed if either source says so. A stored value that is
        // not a Boolean casts to null, and null != false also counts as claimed.
        val alreadyReceived = ReceiveRecord.hasReceived() ||
                (SpHelper.get(this, "exclusiv_for_new_users", false) as? Boolean) != false

        if (alreadyReceived) {
            viewModel.errorMsg = "抱歉，已领设备无法重复领取"
            ToastUtils.showToast(this, viewModel.errorMsg)
            return
        }

        val sec = SecurityUtils.getInstance()
        // The checks run in order and stop at the first match; emulator detection takes priority
        // over root detection, and the request goes out only if neither matches.
        when {
            sec.checkEmulator(this, null) -> {
                TCAgent.onEvent(this, "新用户专享页面", "模拟器无法领取")
                viewModel.errorMsg = "抱歉，模拟器无法领取"
                ToastUtils.showToast(this, viewModel.errorMsg)
            }

            sec.checkRoot() -> {
                TCAgent.onEvent(this, "新用户专享页面", "root设备无法领取")
                viewModel.errorMsg = "抱歉，root设备无法领取"
                ToastUtils.showToast(this, viewModel.errorMsg)
            }

            else -> submitReceiveRequest()
        }
    }

    /**
     * Builds the claim request from a fixed activity code and three device identifiers; the view
     * model's couponReceived reports the result back to the observer above.
     */
    private fun submitReceiveRequest() {
        val params = mutableMapOf<String, Any>()
        params["activityCode"] = "newUser-Welfare"
        params["imei"] = SystemUtil.getImei(this)
        params["deviceCode"] = DeviceIdUtil.getAndroidId(this)
        params["macAddress"] = SystemUtil.getMacAddress(this)
        viewModel.receiveCoupon(params)
    }

    private fun playExplainVideo(url: String?) {
        DialogHelper.trackEvent(this, "新用户专享页面", "播放视频")
        // Attaches a state listener each time it is called; if the URL is empty, the event is
        // still tracked but nothing starts.
        videoView?.addOnStateChangeListener(PlayerStateListener(this))
        if (!TextUtils.isEmpty(url)) {
            videoView?.setUrl(url)
            videoView?.start()
        }
    }

    @Subscribe
    fun onEvent(event: LoginComplete) {
        // Only a successful login re-runs the claim checks; logout events are ignored.
        if (event.isLogin) checkAndReceive()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player before the activity goes away; unregistering here balances the register
        // call in initView.
        videoView?.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops background playback when the screen loses focus.
        if (videoView?.isPlaying == true) videoView?.pause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("janus_test", "onActivityResult: newer ")
        // Forwards every activity result to the UMShare SDK so its share or login flows started
        // from this screen can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
