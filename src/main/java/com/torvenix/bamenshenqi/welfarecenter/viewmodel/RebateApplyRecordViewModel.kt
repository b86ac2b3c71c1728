/*
 * Loads data for the rebate application record screen and exposes it through LiveData. Every
 * request starts from PublicParamsUtils' shared parameters built from getContext(). The paged
 * record list comes from loadPageData, which the base class calls, while reward details, gift
 * codes and the customer-service config are each fetched on demand in viewModelScope. Results are
 * posted with postValue, so the flows need not collect on the main thread.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.basecommons.bean.CommonSingleConfig
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.basecommons.network.service.ConfigApiService
import com.torvenix.bamenshenqi.welfarecenter.bean.ApplyGameInfoEntity
import com.torvenix.bamenshenqi.welfarecenter.bean.GiftCdkEntity
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardDetailsEntity
import com.torvenix.bamenshenqi.welfarecenter.http.RebateApiRepo
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 申请记录页 VM
 *  1、礼包码详情列表
 *  2、返利详情列表
 */
class RebateApplyRecordViewModel : BasePageLoadViewModel() {
    private val apiRepo = RebateApiRepo.instance
    private val configService =
        Api3DomainRetrofit.getInstance().getApiService(ConfigApiService::class.java)
    val customerServiceConfig = MutableLiveData<CommonSingleConfig?>()
    val rewardDetailsLiveData = MutableLiveData<List<RewardDetailsEntity>?>()
    val giftCdkListLiveData = MutableLiveData<List<GiftCdkEntity>?>()

    fun rewardDetails(applicationId: Int) {
        val map = PublicParamsUtils.getPublicParams(getContext())
        map["applicationId"] = applicationId
        viewModelScope.launch {
            // If the repository flow throws, the error is logged and null is posted, so observers
            // still get a value when the request fails.
            apiRepo.rewardDetails(map).catch {
                it.printStackTrace()
                rewardDetailsLiveData.postValue(null)
            }.collect {
                rewardDetailsLiveData.postValue(it)
            }
        }

    }

    override suspend fun loadPageData(): Any? {
        val map = PublicParamsUtils.getPublicParams(getContext())
        // Only the page number from the base class is added here; unlike the detail requests, no
        // applicationId is sent.
        map["pageNum"] = getPageNum()
        return apiRepo.applicationRecord(map)
    }


    fun giftCdkList(applicationId: Int) {
        val map = PublicParamsUtils.getPublicParams(getContext())
        map["applicationId"] = applicationId
        viewModelScope.launch {
            // Works like rewardDetails: the list is posted on success, and null is posted on
            // failure.
            apiRepo.giftCdkList(map).catch {
                it.printStackTrace()
                giftCdkListLiveData.postValue(null)
            }.collect {
                giftCdkListLiveData.postValue(it)
            }
        }

    }

    fun getCustomerService(key: String) {
        viewModelScope.launch {
            flow {
                // A null response gives a null emit through the safe call, and a failed cast
                // throws and is handled by catch below.
                val body = configService.getCommonSingleConfig(key)?.data() as CommonSingleConfig?
                emit(body)
            }.catch {
                // On failure, nothing is posted to customerServiceConfig, so observers keep its
                // previous value.
                handleException(it)
            }
                .collect {
                    customerServiceConfig.postValue(it)
                }
        }

    }

    //进入礼包码页面
    fun openGiftCodeActivity(view: View) {
        val context = view.context
        val intent = Intent(context, RebateGiftCodeActivity::class.java)
        // The activity is started with no extras, so it gets no applicationId from here.
        ContextCompat.startActivity(context, intent, null)
    }
}
