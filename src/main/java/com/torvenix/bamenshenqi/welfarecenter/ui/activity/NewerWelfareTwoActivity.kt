/*
 * Shows a page of welfare for new users: an explainer video with a cover image, a coloured title,
 * and a receive button that claims a one-time reward for this device. loadData seeds the view
 * model's loading flag from the intent and requests reward info, whose LiveData supplies the video
 * cover and URL. A tap on receive goes through login, then claimReward's checks for a repeat
 * claim, an emulator and root, then submitDeviceInfo, which hands device identifiers to the view
 * model. The couponReceived observer records the claim in two stores, shows a dialog and posts
 * sticky events. EventBus registration in initView is undone in onDestroy, and a LoginComplete
 * event resumes a claim after login.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import app.common.base.ui.event.WelfareEvent as EventMessage
import app.shared.core.common.listener.ViewClickListener
import core.app.base.common.utils.DialogHelper
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory
import com.torvenix.bamenshenqi.basecommons.utils.SpHelper as PreferenceStore
import com.torvenix.base.user.data.UserInfo
import app.common.base.device.utils.DeviceIdUtil
import app.common.base.device.utils.SecurityUtils as DeviceRiskChecker
import com.torvenix.base.binding.BR
import app.common.base.data.record.ReceiveRecord as NewUserWelfareRecord
import app.common.base.media.player.PlayerStateListener as VideoStateListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.dueeeke.videoplayer.player.VideoView
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.utils.SystemUtil
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.bean.LoginComplete
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityNewerWelfareTwoBinding
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM
import com.tendcloud.tenddata.TCAgent
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/userCenter/NewerWelfareTwoActivity")
class NewerWelfareTwoActivity : BmBaseActivity<ActivityNewerWelfareTwoBinding>(),
    ViewClickListener {
    /**
     * Taken from the binding in initView and null until then, so every use goes through a safe
     * call.
     */
    private var videoPlayer: VideoView<*>? = null
    private val viewModel: NewerWelfareVM by viewModels()


    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(getLayoutId(), viewModel)
        // Binds this activity as the layout's click variable, so clicks declared in the layout
        // arrive at onClick.
        config.addBindingParam(BR.click, this)
        config.addBindingParam(BR.viewModel, viewModel)
        return config
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_newer_welfare_two
    }


    override fun initView() {
        binding?.apply {
            videoPlayer = layoutVideo.videoView
            tvTitle.text = buildRewardTitle()
        }
        initActionBar()
        // Pairs with unregister in onDestroy; onEvent receives LoginComplete only while
        // registered.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        intent?.apply {
            // The loading flag acts as "can still receive". It is false unless the launching
            // intent sets isReceive, and onClick then finishes the page instead of claiming.
            viewModel.loading.value = getBooleanExtra("isReceive", false)
        }
        viewModel.loadRewardInfo()
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        viewModel.rewardInfoLiveData.observe(this) {
            it?.let {
                ImageLoaderUtils.loadImage(
                    this@NewerWelfareTwoActivity,
                    it.explainVideoImgUrl,
                    binding?.layoutVideo?.ivCover,
                    -1
                )
            }
        }
        // Both markReceived and the preference flag are what claimReward checks later, so a second
        // claim on this device is refused.
        viewModel.couponReceived.observe(this) {
            ToastUtils.showToast(this, "领取成功")
            NewUserWelfareRecord.markReceived()
            PreferenceStore.put(this, "exclusiv_for_new_users", true)

            // 弹窗提示
            DialogFactory.createDialog(
                this,
                "恭喜,领取成功！",
                buildMyPageHint(),
                "好的",
                object : CommonDialog.ButtonClickListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        // Only a button index of 2 closes the page; any other index leaves it
                        // open.
                        if (which == 2) {
                            finish()
                        }
                    }
                }
            ).show()

            TCAgent.onEvent(this, "新用户专享页面", "第一种福利领取成功")
            // Posted sticky, so subscribers that register afterwards still receive these events.
            EventBus.getDefault().postSticky(EventMessage(5, ""))
            EventBus.getDefault().postSticky(EventMessage(8))
        }
    }

    /**
     * 构建“我的“页面提示
     */
    private fun buildMyPageHint(): SpannableString {
        return SpannableString(
            StringBuilder()
                .append("可前往我的页面，“积分”和“会员中心”中查看")
                .append("\n")
                .append("VIP1可享任务积分加成，您可即刻体验。")
                .append("\n")
                .toString()
        ).apply {
            // In the built text the first line and its newline take indices 0 to 22, so 23 to 44
            // covers the whole second line from VIP1 through its trailing newline.
            setSpan(ForegroundColorSpan(Color.parseColor("#F67B29")), 23, 44, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * 构建标题
     */
    private fun buildRewardTitle(): SpannableString {
        return SpannableString("新人专享福利已自动发放到帐").apply {
            // Index 6 skips the six characters 新人专享福利, so only 已自动发放到帐 is coloured, up to the end
            // of the string.
            setSpan(ForegroundColorSpan(Color.parseColor("#F8E71C")), 6, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("janus_test", "onActivityResult: newer ")
        // Forwards results to the Umeng share SDK so that its share and login callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_receive -> {
                if (viewModel.loading.value == true) {
                    // Once a failed check in claimReward sets errorMsg it stays set, so later taps
                    // only repeat that message.
                    if (viewModel.errorMsg.isNullOrEmpty()) {
                        DialogHelper.onEvent(this, "新用户专享页面", "领取福利")
                        val userinfo = UserInfo.getCurrentUser()
                        if (userinfo?.isLogin() == true) {
                            claimReward()
                        } else {
                            // When not logged in, posts an event carrying this activity and waits.
                            // A LoginComplete with isLogin true then calls claimReward through
                            // onEvent.
                            EventBus.getDefault().post(EventMessage(4, "", this))
                        }
                    } else {
                        ToastUtils.showToast(this, viewModel.errorMsg)
                    }
                } else {
                    finish()
                }
            }
            R.id.img_gv_common_item_cover, R.id.img_gv_common_item_play -> {
                if (!BmNetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast("网断了，请检查网络")
                    return
                }
                // Nothing plays until reward info has loaded, because the video URL comes from it.
                if (videoPlayer != null && viewModel.rewardInfoLiveData.value != null) {
                    playVideo(viewModel.rewardInfoLiveData.value?.explainVideoUrl)
                }
            }
            R.id.tv_replay -> {
                videoPlayer?.replay(true)
            }
            R.id.dk_player -> {
                if (videoPlayer?.isPlaying == true){
                    videoPlayer?.pause()
                }

            }
        }
    }


    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitle("新用户专享", "#000000")
            setActionBarBackgroundColor("#ffffff")
            backBtnResource = R.drawable.back_black
            backBtn?.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * 领取奖励
     */
    private fun claimReward() {
        // The stored value is cast safely, so a missing or non-Boolean entry counts as not yet
        // claimed.
        val exclusive = (PreferenceStore.get(
            this,
            "exclusiv_for_new_users",
            false
        ) as? Boolean ?: false)
        // Either record is enough to refuse. For example, a cleared preference store still blocks
        // the claim if NewUserWelfareRecord reports one.
        if (NewUserWelfareRecord.hasReceived() || exclusive) {
            viewModel.errorMsg = "抱歉，已领设备无法重复领取"
            ToastUtils.showToast(this, viewModel.errorMsg)
            return
        }
        // The checks run in order: repeat claim, then emulator, then root. The first one that
        // fails sets errorMsg and stops, and only a device that passes all three submits.
        if (DeviceRiskChecker.getInstance().checkEmulator(this, null)) {
            TCAgent.onEvent(this, "新用户专享页面", "模拟器无法领取 2")
            viewModel.errorMsg = "抱歉，模拟器无法领取"
            ToastUtils.showToast(this, viewModel.errorMsg)
        } else {
            if (DeviceRiskChecker.getInstance().checkRoot()) {
                TCAgent.onEvent(this, "新用户专享页面", "root设备无法领取 2")
                viewModel.errorMsg = "抱歉，root设备无法领取"
                ToastUtils.showToast(this, viewModel.errorMsg)
            } else {
                submitDeviceInfo()
            }
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo(videoUrl: String?) {
        DialogHelper.onEvent(this, "新用户专享页面", "播放视频")
        // The event is logged and a listener attached even when the URL is empty; playback starts
        // only for a non-empty URL.
        videoPlayer?.addOnStateChangeListener(VideoStateListener(this))
        if (!videoUrl.isNullOrEmpty()) {
            videoPlayer?.setUrl(videoUrl)
            videoPlayer?.start()
        }
    }

    /**
     * 提交设备信息
     */
    @SuppressLint("HardwareIds")
    private fun submitDeviceInfo() {
        // Sends the activity code with the IMEI, Android ID and MAC address; the couponReceived
        // observer in observe handles a success.
        val params = mutableMapOf<String, Any>()
        params["activityCode"] = "newUser-Welfare" // 新人专享福利
        val imei = SystemUtil.getImei(this)
        params["imei"] = imei
        val deviceCode = DeviceIdUtil.getAndroidId(this)

        params["deviceCode"] = deviceCode
        val macAddress = SystemUtil.getMacAddress(this)
        params["macAddress"] = macAddress
        viewModel.receiveCoupon(params)
    }

    @Subscribe
    fun onEvent(event: LoginComplete) {
        if (event.isLogin) {
            claimReward()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only while playing, like the dk_player tap in onClick.
        if (videoPlayer?.isPlaying == true) {
            videoPlayer?.pause()
        }
    }

    override fun getPageName(): String? {
        return null
    }


    override fun onDestroy() {
        // Releases the player and unregisters from EventBus, so the bus keeps no reference to the
        // destroyed activity.
        super.onDestroy()
        videoPlayer?.release()
        EventBus.getDefault().unregister(this)
    }
}
