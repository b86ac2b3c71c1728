/*
 * Serves a paged zero-yuan list plus voucher-claim, tab-status and member-info requests, all sent
 * through a lazily created ZeroYuanZoneRepo. loadPageData builds each page request from the base
 * class's page number, so dataId must be set before loading. The other calls run in viewModelScope
 * and report results through LiveData.
 */
package com.torvenix.bamenshenqi.appcenter.vm.oneyuan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.basecommons.bean.AppVoucherEntity
import com.torvenix.bamenshenqi.basecommons.bean.MemberCenterBean
import com.torvenix.bamenshenqi.basecommons.network.ApiException
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.usercenter.repo.ZeroYuanZoneRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ZeroYuanZoneVM : BasePageLoadViewModel() {
    private val repo: ZeroYuanZoneRepo by lazy { ZeroYuanZoneRepo() }
    /**
     * Read on every page request. Setting it does not trigger a reload by itself.
     */
    var dataId: Int = 0
    /**
     * Receives the literal "success", the API error message, or the generic link_fail text.
     */
    val message = MutableLiveData<String>()

    override suspend fun loadPageData(): Any? {
        // Adds page keys to the shared public parameters. The page size is fixed at "10".
        val map = PublicParamsUtils.getPublicParams(getContext()).apply {
            this["dataId"] = dataId
            this["pageNum"] = getPageNum().toString()
            this["pageSize"] = "10"
        }
        return repo.getZeroYuanList(map)
    }

    fun receiveVouchers(entity: AppVoucherEntity?, params: Map<String, Any>) {
        viewModelScope.launch {
            repo.receiveVouchers(params)
                .catch {
                    // Only an ApiException carries a server message worth showing. Any other
                    // failure falls back to link_fail.
                    if (it is ApiException){
                        message.postValue(it.errorMsg)
                    }else{
                        message.postValue(getContext().getString(R.string.link_fail))
                    }
                }
                .collect {
                    // Observers must compare against this literal to detect success.
                    message.postValue("success")
                }
        }
    }

    fun getZeroYuanTabStatus(params: Map<String, Any>): MutableLiveData<ZeroYuanTabStatus> {
        // Each call gets a new LiveData, so callers observe the returned instance. On failure it
        // receives null.
        val tabStatusLD = MutableLiveData<ZeroYuanTabStatus>()
        viewModelScope.launch {
            repo.getZeroYuanTabStatus(params)
                .catch {
                    tabStatusLD.postValue(null)
                }
                .collect {
                    tabStatusLD.postValue(it)
                }
        }
        return tabStatusLD
    }

    fun getMemberCenterInfo(param: MutableMap<String, String>): MutableLiveData<MemberCenterBean> {
        val  vipPricilegeBean= MutableLiveData<MemberCenterBean>()
        viewModelScope.launch {
            // Like the tab status, a failure posts null, so observers must handle a null bean.
            repo.getMemberCenterInfo(param).catch {
                vipPricilegeBean.postValue(null)
            }.collect {
                vipPricilegeBean.postValue(it)
            }
        }
        return vipPricilegeBean
    }
}
