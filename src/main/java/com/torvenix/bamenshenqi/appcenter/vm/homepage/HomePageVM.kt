/*
 * A view model that fetches home-screen data through a lazily created HomePageRepo and publishes
 * each result into its own MutableLiveData. Each fetch method builds or receives a parameter map,
 * launches a coroutine in viewModelScope, collects the repo's flow and posts each emitted value.
 * The LiveData-backed methods post null when the flow fails, so observers must treat null as a
 * failed request; getDownloadReport only logs. The calls are independent and share only the repo.
 */
package com.torvenix.bamenshenqi.appcenter.vm.homepage

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torvenix.bamenshenqi.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.bamenshenqi.appcenter.repo.HomePageRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.ServiceInfoBean
import com.torvenix.bamenshenqi.basecommons.bean.SuspensionBallInfo
import com.torvenix.bamenshenqi.forum.bean.HotWordsInfo
import com.torvenix.bamenshenqi.forum.utils.BmLogUtils

import com.torvenix.bamenshenqi.basecommons.utils.AppPackageUtils as AppUtils
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomePageVM : BaseViewModel() {

    /**
     * The repo is only built on the first fetch, not when the view model is created.
     */
    private val repoLazy = lazy { HomePageRepo() }
    private val repo get() = repoLazy.value

    val homeContent = MutableLiveData<DataHomeContentBean>()
    val customerServiceInfo = MutableLiveData<ServiceInfoBean>()
    val hotWords = MutableLiveData<List<HotWordsInfo>>()
    val ballInfo = MutableLiveData<SuspensionBallInfo>()
    val appColumnList = MutableLiveData<List<AppInfoEntity>>()

    fun getCustomerService() {
        val params = CommonParams.getBaseParams().apply {
            put("module", "1")
        }
        viewModelScope.launch {
            repo.getCustomerService(params)
                .catch {
                    // A failure is posted as null, so observers cannot tell it apart from a null
                    // emission.
                    customerServiceInfo.postValue(null)
                }
                .collect {
                    customerServiceInfo.postValue(it)
                }
        }
    }

    /**
     * Nothing is posted for the download report; the outcome only goes to the dev_download log.
     */
    fun getDownloadReport(params: Map<String, @JvmSuppressWildcards String>) {
        viewModelScope.launch {
            repo.getDownloadReport(params)
                .catch {
                    BmLogUtils.log("dev_download","上报服务端请求失败")
                }
                .collect {
                    // A null emission is logged as a failed report, separately from the request
                    // error logged in catch.
                    if (it != null) {
                        BmLogUtils.log("dev_download","上报服务端成功")
                    }else{
                        BmLogUtils.log("dev_download","上报服务端失败")
                    }
                }
        }
    }

    /**
     * 首页拉取数据
     */
    fun getHomeData(pageNum: Int) {
        // The shared base parameters gain appVersion and pageNum; for example, pageNum 2 is sent
        // as "2".
        val params = CommonParams.getParams(BaseApplication.baseApplication)
        val appVersion = AppUtils.getVersionCode(BaseApplication.baseApplication).toString()
        params["appVersion"] = appVersion
        params["pageNum"] = pageNum.toString()
        viewModelScope.launch {
            repo.loadHomeContent("yy-bm-home", params)
                .catch {
                    // The error goes to the base class handler first, then observers receive null.
                    handleException(it)
                    homeContent.postValue(null)
                }
                .collect {
                    homeContent.postValue(it)
                }
        }
    }

    fun keyWord(map:Map<String, @JvmSuppressWildcards String>){
        viewModelScope.launch {
            repo.keyWord(map)
                .catch {
                    hotWords.postValue(null)
                }
                .collect {
                    hotWords.postValue(it)
                }
        }
    }

    fun getBallInfo(map:Map<String, @JvmSuppressWildcards String>){
        viewModelScope.launch {
            repo.getBallInfo(map)
                .catch {
                    ballInfo.postValue(null)
                }
                .collect {
                    ballInfo.postValue(it)
                }
        }
    }

    /**
     * 获取栏目应用列表
     */
    fun getAppColumnList(filter: String, id: String, pageNum: Int) {
        val params = CommonParams.getParams(BaseApplication.baseApplication).apply {
            filter.run {
                // An empty filter leaves the filter key out of the request instead of sending an
                // empty value.
                if (!TextUtils.isEmpty(this)) {
                    this@apply["filter"] = filter
                }
            }
            put("dataId", id)
            put("pageNum", pageNum.toString())
            // The page size is fixed at 10, so a caller can compare a page's size with 10 to
            // detect the last page.
            put("pageSize", 10.toString())
        }
        viewModelScope.launch {
            repo.getAppColumnList(params)
                .catch {
                    appColumnList.postValue(null)
                }
                .collect {
                    appColumnList.postValue(it)
                }
        }
    }
}
