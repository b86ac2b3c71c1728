/*
 * Gives BasePageLoadViewModel income-statement pages by returning the repository flow for the
 * current pageNum.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel

import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.welfarecenter.http.WelfareNetRepo
import kotlinx.coroutines.flow.Flow
import shared.core.base.common.utils.CommonParams

//收益明细
class IncomeDetailsViewModel : BasePageLoadViewModel() {

    private val welfareNetRepo = WelfareNetRepo.getLazyInstance()

    override suspend fun loadPageData(): Flow<*>? {
        val paramsMap = CommonParams.getObjectParams(getContext())
        // The object-params map keeps pageNum as a number rather than a string, and no page size
        // is added.
        paramsMap["pageNum"] = pageNum

        return welfareNetRepo.getIncomeStatement(paramsMap)
    }

}
