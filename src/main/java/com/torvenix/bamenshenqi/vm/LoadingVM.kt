/*
 * Runs the splash screen's startup work. Each load method launches a repository flow on
 * viewModelScope and sends the result either to a LiveData the screen observes (advContent,
 * mjbDataInfo, configLoadedLiveData) or straight into key-value stores (IgnoredUpdateStore,
 * SpHelper). Errors are caught per call; for the ad and simple-switch calls the LiveData receives
 * null instead, so observers still get a value. The advRequested flag links loadAdvOpen and
 * checkAdvStatus. loadCacheHomeData uses RxJava instead: it reads cached home templates on an IO
 * thread and sets them on BmNewHomeFragment on the main thread.
 */
package com.torvenix.bamenshenqi.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.datacollect.bean.MJBDataInfo
import com.google.gson.reflect.TypeToken
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.bamenshenqi.appcenter.data.bean.home.HomeCacheDataWrapper
import com.torvenix.bamenshenqi.appcenter.ui.fragment.home.BmNewHomeFragment
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.AdvContentData
import com.torvenix.bamenshenqi.basecommons.bean.CommonSwitchContent
import com.torvenix.bamenshenqi.basecommons.utils.SpHelper
import com.torvenix.bamenshenqi.repo.MainRepo
import lib.core.base.tools.utils.ChannelUtils
import lib.core.base.tools.utils.DeviceUtils
import app.common.base.helper.utils.IgnoredUpdateStore
import com.torvenix.bamenshenqi.common.utils.JsonUtils
import com.torvenix.bamenshenqi.constants.AppConstants
import core.app.base.data.check.AppListChecker
import com.torvenix.base.user.data.LoginManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * @Description 开屏页
 */
class LoadingVM : BaseViewModel() {
    /**
     * Built on first use through fetchRepo, so creating the ViewModel does not construct MainRepo.
     */
    private val repo by lazy {
        MainRepo()
    }


    /**
     * Receives null when the ad request fails, so observers must treat null as "no ad".
     */
    var advContent: MutableLiveData<AdvContentData> = MutableLiveData()
    /**
     * Set before the request starts, not on success, so a failed request still counts as asked and
     * checkAdvStatus will not send it again.
     */
    private var advRequested = false

    fun loadAdvOpen() {
        advRequested = true
        viewModelScope.launch {
            fetchRepo().advOpen()
                .catch { e ->
                    handleException(e)
                    // Posting null on failure still notifies observers, so they are not left
                    // waiting for a value that never comes.
                    advContent.postValue(null)
                }
                .collect {
                    advContent.postValue(it)
                }
        }
    }

    /**
     * Holds the simple-switch result, or null when that request fails.
     */
    var mjbDataInfo: MutableLiveData<MJBDataInfo> = MutableLiveData()

    fun loadSimpleSwitch() {
        // The channel string and version name are both read from the application instance, not
        // from a passed context.
        val params = mutableMapOf<String, String>()
        params["channelStr"] = ChannelUtils.getChannel(BaseApplication.getInstance()).toString()
        params["currentVersion"] = DeviceUtils.getInstance().getVersionName(BaseApplication.getInstance())

        viewModelScope.launch {
            fetchRepo().simpleSwitch(params).catch {
                it.printStackTrace()
                mjbDataInfo.postValue(null)
            }.collect {
                mjbDataInfo.postValue(it)
            }

        }
    }

    /**
     * Stores the earn-money switch as a boolean. An error stores false, and any value other than
     * exactly "on" also stores false.
     */
    fun loadEarnMoneySwitch() {
        viewModelScope.launch {
            fetchRepo().earnMoneySwitch().catch {
                handleError(it)
                IgnoredUpdateStore.getInstance().putBoolean("tag_earnMoneySwitch", false)
            }.collect {
                // A null response or field makes the comparison false. For example, "ON" and "off"
                // both store false.
                IgnoredUpdateStore.getInstance().putBoolean("tag_earnMoneySwitch", it?.earnMoneySwitch == "on")
            }
        }
    }

    fun loadVowSwitch(key: String) {
        viewModelScope.launch {
            fetchRepo().getVowSwitch(key).catch {
                handleError(it)
                applySwitchContent(null)
            }.collect {
                applySwitchContent(it)
            }
        }
    }

    /**
     * Reads up to three optional settings from the switch content. Each value is URL-decoded,
     * parsed as a JSON object of strings, and stored as on or off. For example, a value that
     * decodes to {"switch":"on","url":"x"} stores "x" under yy_account_written_off_config, while
     * any other switch value stores null there.
     */
    private fun applySwitchContent(it: CommonSwitchContent?) {
        if (!AppListChecker.isEmpty(it?.yy_account_written_off_config)) {
            try {
                var value = it?.yy_account_written_off_config?.value
                value = URLDecoder.decode(value, "UTF-8")
                var map: Map<String, String>? = null
                // If JSON parsing fails, map stays null and the code takes the off branch below;
                // the store is still written, not skipped.
                try {
                    map = JsonUtils.getInstance().gson().fromJson(
                        value,
                        object : TypeToken<Map<String, String>>() {
                        }.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (map != null && map.containsKey("switch") && "on" == map["switch"]) {
                    IgnoredUpdateStore.getInstance().putString(
                        "yy_account_written_off_config",
                        map["url"]
                    )
                } else {
                    IgnoredUpdateStore.getInstance().putString("yy_account_written_off_config", null)
                }
            } catch (ignored: Exception) {
            }

        }
        if (AppListChecker.isValid(it?.rebate_application_page_switch)) {
            try {
                var value = it?.rebate_application_page_switch?.value
                value = URLDecoder.decode(value, "UTF-8")
                var map: Map<String, String>? = null
                try {
                    map = JsonUtils.getInstance().gson().fromJson(
                        value,
                        object : TypeToken<Map<String, String>>() {

                        }.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Stores true only when the "switch" entry is exactly "on"; a missing entry or any
                // other value stores false.
                if (map != null && map.containsKey("switch") && "on" == map["switch"]) {
                    IgnoredUpdateStore.getInstance().putBoolean("rebate_application_switch", true)
                } else {
                    IgnoredUpdateStore.getInstance().putBoolean("rebate_application_switch", false)
                }
            } catch (ignored: Exception) {
            }

        }
        if (AppListChecker.isValid(it?.yy_recharge_money_switch)) {
            try {
                var value = it?.yy_recharge_money_switch?.value
                value = URLDecoder.decode(value, "UTF-8")
                var map: Map<String, String>? = null
                try {
                    map = JsonUtils.getInstance().gson().fromJson(
                        value,
                        object : TypeToken<Map<String, String>>() {
                        }.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This setting reads the key "rechargeSwitch", not "switch" as the two blocks
                // above do.
                if (map != null && map.containsKey("rechargeSwitch") && "on" == map["rechargeSwitch"]) {
                    IgnoredUpdateStore.getInstance().putBoolean(AppConstants.RECHARGE_SWITCH, true)
                } else {
                    IgnoredUpdateStore.getInstance().putBoolean(AppConstants.RECHARGE_SWITCH, false)
                }
            } catch (ignored: Exception) {
                // Unlike the two blocks above, the recharge setting falls back to false both on a
                // decode error and when the field fails isValid. Every path through this block
                // therefore writes the key.
                IgnoredUpdateStore.getInstance().putBoolean(AppConstants.RECHARGE_SWITCH, false)
            }

        } else {
            IgnoredUpdateStore.getInstance().putBoolean(AppConstants.RECHARGE_SWITCH, false)
        }
    }

    fun loadCacheHomeData(context: Context){
        Log.i("janus_test","getCacheHomeData: ")
        // Reads the list stored under "homeOneData" in LoginManager's HOME_CACHE store and wraps
        // it with the same key; subscribeOn runs this on an IO thread.
        Observable.create(object : ObservableOnSubscribe<HomeCacheDataWrapper>{
            override fun subscribe(emitter: ObservableEmitter<HomeCacheDataWrapper>) {
                Log.i("janus_test","getCacheHomeData create: ")
                val data = LoginManager.LoginBuilder.build(LoginManager.HOME_CACHE,context)
                    .get("homeOneData") as List<BmHomeNewTemplates>
                Log.i("janus_test","getCacheHomeData create: 1 "+data.size)
                val homeCacheDataWrapper = HomeCacheDataWrapper("homeOneData", data)
                Log.i("janus_test","getCacheHomeData create: "+homeCacheDataWrapper.templates.size)
                // Emits a single value.
                emitter.onNext(homeCacheDataWrapper)
            }

        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<HomeCacheDataWrapper>{
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HomeCacheDataWrapper) {
                    // The key matches the wrapper built above. The templates are therefore placed
                    // in BmNewHomeFragment's static cachedTemplates field on the main thread, via
                    // observeOn.
                    if (  "homeOneData" == t.key){
                        BmNewHomeFragment.cachedTemplates = t.templates
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }

            })
    }


    /**
     * Posted true only after the filings request returns without error; it is not posted when the
     * request fails.
     */
    val configLoadedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** Asks for the open-screen ad unless it has been asked for already. */
    fun checkAdvStatus(context: Context) {
        if (!advRequested) loadAdvOpen()
    }

    /** Loads the splash's filings text and link into the settings, then tells the screen. */
    fun initSplash(context: Context) {
        viewModelScope.launch {
            // Both keys are requested in one comma-separated string. Each value is saved only when
            // it is present, so a missing value leaves the earlier SpHelper entry in place.
            fetchRepo().getVowSwitch("bamen_app_filings,bamen_app_filings_jumpUrl").catch {
                handleError(it)
            }.collect {
                it?.bamen_app_filings?.value?.let { text -> SpHelper.putString("bamen_app_filings", text) }
                it?.bamen_app_filings_jumpUrl?.value?.let { url -> SpHelper.putString("bamen_app_filings_jumpUrl", url) }
                // Posted even when the response or both values are null, so it signals only that
                // the call finished without error.
                configLoadedLiveData.postValue(true)
            }
        }
    }

    /** Reports this start of the app. */
    fun postParams(params: Map<String, String>) {
        viewModelScope.launch {
            // The empty collect is what starts the flow. Its result is discarded, and errors go to
            // handleError.
            fetchRepo().startReport(params).catch { handleError(it) }.collect { }
        }
    }

    /**
     * Every request in this class goes through this accessor to the lazily created repo.
     */
    private fun fetchRepo(): MainRepo = repo
}
