/*
 * Backs a search panel with two requests whose results land in private LiveData, exposed read-only
 * through the getters. Hot words come from a home-page repository. Fuzzy search calls the service
 * through an anonymous BaseHttpFlowRepo, whose requestFlow unwraps the answer and fails on an
 * error status. Both requests share failed, which reports the error and sets the status.
 */
package com.torvenix.bamenshenqi.appcenter.vm.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.network.AppCenterService
import com.torvenix.bamenshenqi.appcenter.repo.HomePageRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.forum.bean.FuzzySearchInfo
import com.torvenix.bamenshenqi.forum.bean.HotWordsInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The search panel's data: hot words and the fuzzy results of a keyword; a failure goes to [statusData]. */
class SearchKeyVM : BaseViewModel() {
    private val homePageRepo by lazy { HomePageRepo() }
    /**
     * An anonymous subclass is enough: the class is open and only its requestFlow is used here.
     */
    private val searchRepo = object : BaseHttpFlowRepo() {}

    private val hotWords = MutableLiveData<MutableList<HotWordsInfo>?>()
    private val fuzzyResults = MutableLiveData<MutableList<FuzzySearchInfo>?>()
    private val status = MutableLiveData<Throwable?>()

    fun hotWordsData(): LiveData<MutableList<HotWordsInfo>?> = hotWords

    fun fuzzySearchData(): LiveData<MutableList<FuzzySearchInfo>?> = fuzzyResults

    fun statusData(): LiveData<Throwable?> = status

    fun hotWords(map: Map<String, String>) {
        viewModelScope.launch {
            // The values are set with value, not postValue, which needs the main thread;
            // viewModelScope runs the collection there.
            homePageRepo.keyWord(map)
                .catch { failed(it) }
                .collect { hotWords.value = it?.toMutableList() }
        }
    }

    fun fuzzySearch(map: Map<String, String>) {
        viewModelScope.launch {
            // The answer's content may be null, and then the results become null rather than an
            // empty list.
            searchRepo.requestFlow {
                Api3DomainRetrofit.getInstance().getApiService(AppCenterService::class.java).fuzzySearch(map)
            }.catch { failed(it) }
                .collect { fuzzyResults.value = it?.toMutableList() }
        }
    }

    private fun failed(e: Throwable) {
        handleException(e)
        // A later success does not clear this, so observers see only the latest failure.
        status.value = e
    }
}
