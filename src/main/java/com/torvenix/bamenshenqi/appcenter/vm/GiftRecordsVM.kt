/*
 * Loads one page of the user's gift records, with or without codes as withCdk picks. It takes the
 * first emission of the repository flow and posts both totals on the EventBus before returning the
 * page's list.
 */
package com.torvenix.bamenshenqi.appcenter.vm

import com.torvenix.bamenshenqi.appcenter.data.event.GiftReceiveCountEvent
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import kotlinx.coroutines.flow.first
import org.greenrobot.eventbus.EventBus

/**
 * The user's gift records a page at a time: received codes, or with [withCdk] false the
 * applications still without one. Each page also posts both totals.
 */
class GiftRecordsVM : BasePageLoadViewModel() {
    private val repo by lazy { AppRepo() }
    var withCdk = true

    override suspend fun loadPageData(): Any? {
        val params: MutableMap<String, Any?> = CommonParams.getParams().toMutableMap()
        params["pageNum"] = getPageNum().toString()
        params["pageSize"] = PAGE_SIZE.toString()
        // first() takes one response and stops collecting; withCdk has to be set before the load,
        // as the record fragments do in getViewModel.
        val info = (if (withCdk) repo.userCdkList(params) else repo.userNoCdkList(params)).first()
        // Posted on every page, refresh or not, so listeners always get the latest totals.
        EventBus.getDefault().post(GiftReceiveCountEvent(info.count, info.noCdkTotal))
        return info.list
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
