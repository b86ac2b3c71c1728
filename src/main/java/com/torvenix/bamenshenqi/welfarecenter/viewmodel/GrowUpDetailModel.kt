/*
 * Loads growth-value details page by page. The base page-load model calls loadPageData, which adds
 * the current page number and a fixed page size to the common string params and returns the
 * repository's flow.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.usercenter.bean.FeedbackBean
import com.torvenix.bamenshenqi.welfarecenter.http.VipCenterRepo
import kotlinx.coroutines.flow.Flow
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams

// 成长值明细
class GrowUpDetailModel : BasePageLoadViewModel() {
    private val vipCenterRepo = VipCenterRepo.INSTANCE
    var detailLiveData: MutableLiveData<FeedbackBean> = MutableLiveData()
    override suspend fun loadPageData(): Flow<*>? {
        val paramsMap = CommonParams.getStringParams(getContext())
        paramsMap["pageNum"] = getPageNum().toString()
        // The page size is fixed at 10, so page 3 asks for entries 21–30 if the server numbers
        // pages from 1.
        paramsMap["pageSize"] = 10.toString()
        return vipCenterRepo.getGroupUpDetails(paramsMap)
    }
}
