/*
 * Loads one page of revenue and expenditure records for BasePageLoadViewModel. It builds the
 * shared request parameters and adds the paging keys.
 */
package com.torvenix.bamenshenqi.usercenter.vm

import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.usercenter.repo.MineRepo
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams

class RevenueExpenditureVM : BasePageLoadViewModel() {
    val repo by lazy { MineRepo() }

    override suspend fun loadPageData(): Any? {
        val requestParams: MutableMap<String, String> = CommonParams.buildParams(getContext())
        requestParams["pageNum"] = getPageNum().toString()
        // Page size is fixed, so page 2 is sent as pageNum=2 with pageSize=10.
        requestParams["pageSize"] = 10.toString()
        return repo.getRevenueExpenditureList(requestParams)
    }
}
