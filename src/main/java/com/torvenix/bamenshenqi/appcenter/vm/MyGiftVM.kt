/*
 * Loads one page of the user's rebate gift codes and returns it to the paging base. It also pushes
 * the page to rebateGiftCodeLiveData, which holds only the latest page, not the whole list.
 */
package com.torvenix.bamenshenqi.appcenter.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateGiftCodeBean
import kotlinx.coroutines.flow.first

/** The user's rebate gift codes, a page at a time; the latest page also lands in [rebateGiftCodeLiveData]. */
class MyGiftVM : BasePageLoadViewModel() {
    private val repo by lazy { AppRepo() }
    val rebateGiftCodeLiveData = MutableLiveData<List<RebateGiftCodeBean>>()

    override suspend fun loadPageData(): Any? {
        val params: MutableMap<String, Any?> = CommonParams.getParams().toMutableMap()
        params["pageNum"] = getPageNum().toString()
        params["pageSize"] = PAGE_SIZE.toString()
        // A null list in the response becomes an empty one.
        val list = repo.getRebateGiftBag(params).first().list.orEmpty()
        // This is setValue, so it must run on the main thread.
        rebateGiftCodeLiveData.value = list
        return list
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
