/*
 * Runs the launch screen: a splash image, an optional opening advert with a countdown, a privacy
 * dialog and permission request on first start, and then the jump to MainActivity. Control enters
 * through initView, loadData and observe, and they all lead into startNext. Only the first
 * startNext call goes on, through showDialog or checkPermission, then initApp, showAdv and
 * countDown, ending in goMain. The advert to show is held in peacockData, which is filled from the
 * "advObject" disk cache or by loadTemplates. goMain only leaves while canJumpImmediately is true;
 * onResume sets it, onPause clears it, and onResume retries any jump that was put off.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.drawee.backends.pipeline.Fresco
import com.jakewharton.rxbinding2.view.RxView
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.appcenter.appcache.CacheManagerVM
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.AdvContentData
import com.torvenix.bamenshenqi.basecommons.bean.AdvTemplatesData
import com.torvenix.bamenshenqi.basecommons.bean.BmHomePeacockData
import com.torvenix.bamenshenqi.basecommons.device.IdsHelper
import com.torvenix.bamenshenqi.basecommons.ext.countDownCoroutines
import com.torvenix.bamenshenqi.basecommons.permission.PermissionHelper
import com.torvenix.bamenshenqi.basecommons.utils.AppPackageUtils
import com.torvenix.bamenshenqi.basecommons.utils.DeviceIdUtils
import com.torvenix.bamenshenqi.basecommons.utils.EventTracker
import com.torvenix.bamenshenqi.basecommons.utils.FragmentPagerBinder
import com.torvenix.bamenshenqi.basecommons.utils.PageJumpUtil
import com.torvenix.bamenshenqi.basecommons.utils.RequestParams
import com.torvenix.bamenshenqi.basecommons.utils.SpHelper
import com.torvenix.bamenshenqi.basecommons.utils.SplashConfig
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.common.utils.JsonUtils
import com.torvenix.bamenshenqi.common.utils.StartupUtils
import com.torvenix.bamenshenqi.common.utils.StatusBarHelper
import com.torvenix.bamenshenqi.databinding.ActivityLoadingBinding
import com.torvenix.bamenshenqi.download.RankConstants
import com.torvenix.bamenshenqi.download.bean.ObjectUtils
import com.torvenix.bamenshenqi.download.utils.AppInfoCache
import com.torvenix.bamenshenqi.download.utils.DiskCache
import com.torvenix.bamenshenqi.download.utils.ListDataSaveUtils
import com.torvenix.bamenshenqi.download.utils.NetUtils
import com.torvenix.bamenshenqi.usercenter.service.LoginService
import com.torvenix.bamenshenqi.view.PolicyClickableSpan
import com.torvenix.bamenshenqi.view.dialog.BmCommonDialog
import com.torvenix.bamenshenqi.vm.LoadingVM
import com.torvenix.core.repack.RepackUtils
import com.torvenix.downframework.service.BMDownloadService
import com.umeng.analytics.MobclickAgent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * Registered under this route path so the screen can be opened by path as well as by class.
 */
@Route(path = "/app/LoadingActivity")
class LoadingActivity : BmBaseActivity<ActivityLoadingBinding>() {
    /**
     * Set by the first startNext call, so later calls from the observers, the offline timer or
     * loadTemplates do not start the dialog and permission flow again.
     */
    private var isLoading = false

    //是否无网络显示广告
    private var isNoNetWorkShowAdv = false

    //是否广告倒计时完成
    private var isCountDownFinish = false
    /**
     * True after the user taps an advert that has a jump URL, or taps the countdown label; it
     * stops the countdown's finish from calling goMain again.
     */
    private var isClick = false
    private var loadingVM: LoadingVM? = null
    /**
     * Created in initView; loadTemplates treats a stored value of "-1" for an advert id as the
     * advert to pick next.
     */
    private var listSave: ListDataSaveUtils? = null

    /**
     * The advert that showAdv displays and the advert click opens; while it is null, showAdv goes
     * straight to goMain.
     */
    private var peacockData: BmHomePeacockData? = null
    private var peacockList: List<BmHomePeacockData>? = null

    // 表示当前界面是否可以马上跳转到主界面.
    private var canJumpImmediately = false
    /**
     * While this preference is false, startNext shows the privacy dialog and checkPermission asks
     * for permissions; initApp sets it to true.
     */
    private var notFirstStartKey = "isNotFirstStart"
    private val cacheVM by viewModels<CacheManagerVM>()

    @SuppressLint("CheckResult")
    override fun initView() {
        EventTracker.onEvent(this, "八门启动页")
        getBinding()?.ivSplash?.setImageResource(SplashConfig.getSplashImageRes(this))
        getBinding()?.ivSplashLogo?.setImageResource(SplashConfig.getSplashLogoRes(this))
        getBinding()?.tvFilings?.text = SplashConfig.getFilingsText(this)

        // If the launch only brings an existing task to the front, the splash closes at once and
        // skips all of the setup below.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // Device ids are fetched here only when the stored flag is set and the API level is above
        // 28; the callback stores the values through saveUser.
        if (SpHelper.getBoolean("sdk_in_main_activity") && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            IdsHelper { allDisplaySwitch, id, isVip, token ->
                saveUser(allDisplaySwitch, id, isVip, token)
            }.getDeviceIds(this)
        }

        // A WebView is created only when no user agent is cached yet, so that its default user
        // agent string can be read and stored for later launches.
        if (TextUtils.isEmpty(AppInfoCache.getUserAgent())) {
            var webView: WebView? = null
            webView = WebView(this)
            val userAgent: String = webView.getSettings().getUserAgentString()
            AppInfoCache.setUserAgent(userAgent)
        }

        RepackUtils.cache.clear()

        listSave = ListDataSaveUtils(this, "advId")
        loadingVM?.loadAdvOpen()
        // The advert JSON that loadTemplates cached on disk; it may be null.
        val saveBooth =
            DiskCache.get(this).getAsString("advObject")
        // When offline no advert is shown, and the 2-second timer further down moves the flow on.
        if (!NetUtils.isNetworkAvailable()) {
            isNoNetWorkShowAdv = true
        } else {
            // The cached advert is dropped when it is empty or when a "register_user" entry
            // exists; otherwise it becomes peacockData and the flow starts without waiting for the
            // network.
            if (TextUtils.isEmpty(saveBooth) || !TextUtils.isEmpty(
                    DiskCache.get(
                        this
                    ).getAsString("register_user")
                )
            ) {
                listSave?.clear()
                DiskCache.get(this).remove("advObject")
            } else {
                peacockData = JsonUtils.fromJson(
                    saveBooth, BmHomePeacockData::class.java
                )
                startNext()
            }
            loadingVM?.checkAdvStatus(this)
        }
        AppInfoCache.initInfo()
        getBinding()?.ivAdv?.let {
            // throttleFirst ignores any further taps for 3 seconds after the first one.
            RxView.clicks(it).throttleFirst(3, TimeUnit.SECONDS).subscribe {
                if (AppInfoCache.getInstance()?.isAdvEnabled() == true) {
                    // The advert is parsed again from the cache read in initView, so a click opens
                    // the cached advert even if loadTemplates has since replaced peacockData.
                    if (saveBooth != null && ObjectUtils.isNotEmpty(
                            JsonUtils.fromJson(
                                saveBooth, BmHomePeacockData::class.java
                            )
                        )
                    ) {
                        peacockData = JsonUtils.fromJson(
                            saveBooth, BmHomePeacockData::class.java
                        )
                    }
                    if (peacockData == null) return@subscribe
                    // Set before the jump so the countdown's finish does not call goMain while the
                    // target page is open; onResume calls goMain when the user comes back.
                    isClick = true
                    var jumpUrl = peacockData?.jumpUrl
                    // Cleared when there is no URL, so an advert with no link does not stop the
                    // countdown from leaving.
                    if (TextUtils.isEmpty(jumpUrl)) {
                        isClick = false
                    }
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        val bundle = Bundle()
                        // jumpType falls back to 0 when absent, and the advert name is passed
                        // under both "name" and "title".
                        bundle.putInt("jumpType", peacockData?.jumpType ?: 0)
                        bundle.putString("name", peacockData?.name)
                        bundle.putString("title", peacockData?.name)
                        PageJumpUtil.jump(this, jumpUrl, bundle)
                        EventTracker.onEvent(this, "开屏广告点击",  peacockData?.name ?: "")
                    }
                }
            }
        }
        // Offline launches get no advert callbacks, so after 2 seconds this timer calls startNext
        // on the main thread.
        if (!NetUtils.isNetworkAvailable()) {
            Flowable.timer(2, TimeUnit.SECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe {
                startNext()
            }
        }
        // An IllegalStateException from starting the download service is only printed, so the
        // launch goes on.
        try {
            BMDownloadService.startDownloadService(applicationContext)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        loadingVM?.initSplash(this)

        loadingVM?.loadSimpleSwitch()
        loadingVM?.loadCacheHomeData(this)
    }

    override fun getPageName(): String {
        return getString(R.string.bm_loading_page)
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    /**
     * The back key is consumed so the splash cannot be left with back; other keys keep their
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        // While another page is on top, such as an advert target, goMain does nothing.
        canJumpImmediately = false
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        canJumpImmediately = true
        // Carries out a jump that was put off while paused, for example when the countdown ended
        // while the advert page was open.
        if (isClick || isCountDownFinish) {
            goMain()
        }
    }



    private fun startNext() {
        if (!isLoading) {
            //首次启动先展示隐私协议
            if (!SpHelper.getBoolean(notFirstStartKey)) {
                showDialog()
            } else {
                checkPermission()
            }
        }
        // Set after the check as well, so even the first call locks out all later calls.
        isLoading = true
    }

    companion object {
        /**
         * Emits each template of the list in order; loadTemplates uses it through flatMap.
         */
        fun toObservable(data: List<AdvTemplatesData>): Publisher<AdvTemplatesData> {
            return Flowable.fromIterable(data)
        }


        fun saveUser(allDisplaySwitch: Boolean, id: String?, isVip: String?, token: String?) {
            AppInfoCache.setId(id)
            AppInfoCache.setIsVip(isVip)
            AppInfoCache.setToken(token)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loading
    }

    override fun initViewModel() {
        // loadingVM is assigned here, and every call on it uses ?., so those calls do nothing
        // while it is null.
        loadingVM = getActivityViewModel(LoadingVM::class.java)
        cacheVM.initCache(this)
    }

    override fun loadData() {
        // Each time advert content arrives, the "register_user" marker is removed. Content with
        // templates goes to loadTemplates, which calls startNext itself; anything else calls
        // startNext directly.
        loadingVM?.advContent?.observe(this) {
            DiskCache.get(this).remove(
                "register_user"
            )
            if (it != null && (it.templates?.size ?: 0) > 0) {
                loadTemplates(it)
            } else {
                startNext()
            }
        }
        getBinding()?.tvFilings?.let {
            FragmentPagerBinder.throttleClick(it) {
                // Uses a built-in address when no filings URL has been configured.
                val url =
                    if (TextUtils.isEmpty(SpHelper.getString("bamen_app_filings_jumpUrl"))) "https://beian.miit.gov.cn/#/Integrated/index" else SpHelper.getString(
                        "bamen_app_filings_jumpUrl"
                    )
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content_url = Uri.parse(url)
                intent.data = content_url
                // When no app can handle the VIEW intent, a toast is shown instead of starting the
                // chooser.
                if (intent.resolveActivity(packageManager) != null) {
                    Log.d("Splash.Log", "className = " + intent.resolveActivity(packageManager).className)
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                } else {
                    ToastUtils.show("链接错误或无浏览器")
                }
            }
        }
    }

    override fun observe() {
        // Sets the display switch when the value is "1". Then, with adverts enabled, it uses the
        // cached advert or, when online and the flag is set, asks for the advert status; with
        // adverts disabled it calls startNext.
        loadingVM?.mjbDataInfo?.observe(this) {
            if (it != null) {
                AppInfoCache.setAllDisplaySwitch(
                    TextUtils.equals(
                        "1", it.allDisplaySwitch
                    )
                )
            }
            if (AppInfoCache.getInstance()?.isAdvEnabled() == true) {
                val saveBooth =
                    DiskCache.get(application).getAsString("advObject")
                // With an empty cache, an online device and the flag unset, this branch triggers
                // nothing.
                if (TextUtils.isEmpty(saveBooth)) {
                    // 无网络跳过广告.
                    if (!NetUtils.isNetworkAvailable()) {
                        isNoNetWorkShowAdv = true
                    }
                    // 有网络获取广告
                    else if (SpHelper.getBoolean("sdk_in_main_activity")) {
                        loadingVM?.checkAdvStatus(this)
                    }
                } else {
                    // 进入启动页显示广告
                    peacockData = JsonUtils.fromJson(
                        saveBooth, BmHomePeacockData::class.java
                    )
                    startNext()
                }
            } else {
                startNext()
            }
        }

        // After the config loads, a non-empty stored filings text replaces the default one.
        loadingVM?.configLoadedLiveData?.observe(this) {

            var fillings = SpHelper.getString("bamen_app_filings")
            if (!TextUtils.isEmpty(fillings)) {
                getBinding()?.tvFilings?.setText(fillings)
            }
        }
    }

    private fun showDialog() {
        val appName = getString(R.string.app_name)
        val fromHtml =
            String.format(getString(R.string.agree_terms), appName, appName, appName, appName)

        val spannableStringBuilder = SpannableStringBuilder(fromHtml)
        val plan = ForegroundColorSpan(Color.parseColor("#F67B29"))
        val plan2 = ForegroundColorSpan(Color.parseColor("#F67B29"))
        val userAgreement = PolicyClickableSpan(0, this)
        val privacyPolicy = PolicyClickableSpan(1, this)
        // The span offsets are fixed arithmetic on the app name length, so they only line up with
        // the two policy phrases while agree_terms keeps its layout. For a 4-character name the
        // first range is 43 to 49 and the second is 50 to 60; each range gets a colour span and a
        // PolicyClickableSpan (0 or 1).
        spannableStringBuilder.setSpan(
            plan,
            (appName.length * 2 + 35),
            (appName.length * 2 + 41),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            plan2,
            (appName.length * 2 + 42),
            (appName.length * 3 + 48),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            userAgreement,
            (appName.length * 2 + 35),
            (appName.length * 2 + 41),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            privacyPolicy,
            (appName.length * 2 + 42),
            (appName.length * 3 + 48),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The whole "disagree" label is drawn in grey.
        val exitBuilder = SpannableStringBuilder(getString(R.string.disagree_and_out))
        exitBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#909090")),
            0,
            exitBuilder.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        val agreeBuilder = SpannableStringBuilder(getString(R.string.agree_continue))

        val dialog =
            BmCommonDialog.create(this).setTitleText(String.format(getString(R.string.privacy_policy_hint), appName))
                .setContentText(spannableStringBuilder).setConfirmText(agreeBuilder).setCancelText(exitBuilder)
                .setOnButtonClickListener(object : BmCommonDialog.OnDialogClickListener {
                    override fun onViewClick(dialog: BmCommonDialog?, which: Int) {
                        // Button 1 closes the app's splash, button 2 moves on to checkPermission,
                        // and any other value is ignored.
                        when (which) {
                            1 -> finish()

                            2 -> checkPermission()
                        }
                    }
                })
        // The dialog cannot be dismissed by back or by an outside touch, so the user must pick a
        // button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Later starts go straight to initApp. The first start asks for permissions and goes on in the
     * same way whether they are granted or refused, allowing the jump in both cases.
     */
    private fun checkPermission() {
        if (SpHelper.getBoolean(notFirstStartKey)) {
            initApp()
        } else {
            PermissionHelper.checkPermissions(this, {
                canJumpImmediately = true
                initApp()
            }, {
                canJumpImmediately = true
                initApp()
            })
        }
    }

    private fun initApp() {

        // 设备id为空或长度超过20时重置
        if (TextUtils.isEmpty(AppInfoCache.getDeviceId())) {
            DeviceIdUtils.reset(applicationContext)
        } else if ((AppInfoCache.getDeviceId()?.length ?: 0) > 20) {
            DeviceIdUtils.reset(applicationContext)
        }
        startService(Intent(this, LoginService::class.java))
        StartupUtils.init()

        showAdv()
        // The first-start flag is written only here, so if the app dies during the dialog or the
        // permission step, the next launch asks again.
        SpHelper.putBoolean(notFirstStartKey, true)
    }

    private fun showAdv() {
        // The advert is shown only when online and when peacockData is set; otherwise the splash
        // stays and goMain is tried right away.
        if (!isNoNetWorkShowAdv && peacockData != null) {

            val imageUrl = peacockData?.imgUrl ?: ""
            if (!TextUtils.isEmpty(imageUrl)) {
                // Animated advert images play automatically.
                val controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(imageUrl).build()
                getBinding()?.ivAdv?.setController(controller)
            }
            // Runs in the lifecycle scope. After 800 ms it swaps the splash for the advert
            // container and starts the countdown.
            lifecycleScope.launch {
                delay(800)
                getBinding()?.let {
                    it.llSplashContainer?.setVisibility(View.GONE)
                    it.tvFilings?.setVisibility(View.GONE)
                    it.llAdvContainer?.setVisibility(View.VISIBLE)
                }
                countDown(RankConstants.SPLASH_COUNT_DOWN)

            }
        } else {
            getBinding()?.let {
                it.llAdvContainer?.setVisibility(View.GONE)
                it.llSplashContainer?.setVisibility(View.VISIBLE)
            }

            goMain()
        }
    }

    /**
     * The countdown uses SPLASH_COUNT_DOWN unless the advert's overTime is above zero.
     */
    private fun countDown(seconds1: Int) {
        var seconds = seconds1
        // 无网络跳过广告
        if (isNoNetWorkShowAdv) {
            if (!isClick) {
                goMain()
            }
        }
        else {

            if (peacockData != null && peacockData!!.overTime > 0) {
                seconds = peacockData!!.overTime
            }
            countDownCoroutines(seconds, this@LoadingActivity.lifecycleScope,
                {
                    // The label shows the tick value plus one.
                    getBinding()?.tvCountdown?.text = getString(R.string.splash_time, it + 1)
                },
                onFinish = {
                    if (!isClick) {
                        isCountDownFinish = true
                        goMain()
                    }
                })

        }
        // Tapping the label skips the advert before the countdown ends; the listener is attached
        // in the offline branch as well.
        getBinding()?.tvCountdown?.let {
            FragmentPagerBinder.throttleClick(it) {
                if (!isCountDownFinish) {
                    isClick = true
                    goMain()
                }
            }
        }
    }

    private fun goMain() {
        // goMain does nothing while canJumpImmediately is false, and onResume tries again later.
        // Before opening MainActivity it posts the version and uuid params, and finish removes the
        // splash from the back stack.
        if (canJumpImmediately) {
            val versionCode: Int = AppPackageUtils.getVersionCode(this)
            val params = RequestParams.baseParams(this)
            params["versionNo"] = versionCode.toString()
            params["userType"] = "1"
            params["uuid"] = DeviceIdUtils.getUuid(this)
            loadingVM?.postParams(params)
            loadingVM?.loadVowSwitch("app_black_white_switch")
            val intent = Intent(this@LoadingActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun setStatusColor() {
        // Above API 22 the status bar gets a colour and light mode; older versions get a
        // translucent status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarHelper.setColor(this, 0, 0)
            StatusBarHelper.setLightMode(this, true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Each template is emitted on the calling thread. For its advert list, the first advert whose
     * stored value is "-1" becomes peacockData. If none matches, the stored ids are cleared and
     * the first advert is picked; for example, with 3 adverts and no "-1" value, index 0 is chosen
     * at i = 2.
     */
    private fun loadTemplates(contentData: AdvContentData) {
        contentData.templates
            ?.let {
                Flowable.just(it).onBackpressureDrop().flatMap { list: List<AdvTemplatesData> ->
                    toObservable(list)
                }
            }
            ?.subscribe { temp ->
                peacockList = temp.data
                if (peacockList != null && peacockList!!.size > 0) {
                    for (i in peacockList!!.indices) {
                        if (listSave?.getValue(peacockList!![i].id).equals("-1")) {
                            peacockData = peacockList!![i]
                            listSave?.saveValue(
                                peacockData?.id.toString(),
                                peacockData?.openBamenSource.toString()
                            )
                            // On later starts, when an advert is already cached and no
                            // "register_user" marker exists, the chosen advert replaces the cache
                            // and the loop ends without caching the next one.
                            if (SpHelper.getBoolean(notFirstStartKey) && TextUtils.isEmpty(
                                    DiskCache.get(
                                        this
                                    ).getAsString("register_user")
                                ) && !TextUtils.isEmpty(
                                    DiskCache.get(
                                        this
                                    ).getAsString("advObject")
                                )
                            ) {
                                DiskCache.get(this).put(
                                    "advObject", JsonUtils.toJson(peacockData), 259200
                                )
                                break
                            }
                            // 预存下一条广告
                            if (peacockList!!.size > RankConstants.MIN_PRELOAD_SIZE && i + 1 < peacockList!!.size) {
                                listSave?.saveValue(
                                    peacockList!![i + 1].id.toString(),
                                    peacockList!![i + 1].openBamenSource.toString()
                                )
                                DiskCache.get(this).put(
                                    "advObject",
                                    JsonUtils.toJson(peacockList!![i + 1]), 259200
                                )
                            }
                            break
                        }
                        // Reached only when no advert matched up to the last index, because a
                        // match breaks out of the loop first.
                        if (i == peacockList!!.size - 1) {
                            listSave?.clear()
                            peacockData = peacockList!![0]
                            listSave?.saveValue(
                                peacockData?.id.toString(), peacockData?.openBamenSource.toString()
                            )
                            DiskCache.get(this).put(
                                "advObject", JsonUtils.toJson(peacockData), 259200
                            )
                        }
                    }
                }
                // Called once per emitted template, but isLoading lets only the first call of all
                // take effect.
                startNext()
            }
    }

}
