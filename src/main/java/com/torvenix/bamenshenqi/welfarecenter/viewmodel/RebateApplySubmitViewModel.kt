/*
 * Keeps the submit page's state: the loaded accounts, the picked day and a one-way submit signal,
 * plus the current account, which is kept outside LiveData. loadRebateInfos must answer before
 * submit, since submit reads the account id when it builds the request. updateSelectedDay only
 * flips the selected flags and handleSelectedDay only publishes the day; neither calls the other.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyGameInfosBean
import com.torvenix.bamenshenqi.welfarecenter.http.RebateApiRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The rebate submit page: the player's game accounts, the rebate day picked, and the submission. */
class RebateApplySubmitViewModel : BaseViewModel() {
    private val apiRepo = RebateApiRepo.instance

    val rebateInfos = MutableLiveData<List<RebateApplyGameInfosBean.GameInfosBean>?>()
    val selectedApplication = MutableLiveData<RebateApplyGameInfosBean.RebateApplication?>()
    val submitResult = MutableLiveData<Boolean>()
    private var currentChildUser: RebateApplyGameInfosBean.ChildUserInfo? = null

    fun getRebateInfos(): List<RebateApplyGameInfosBean.GameInfosBean>? = rebateInfos.value

    fun getCurrentChildUser(): RebateApplyGameInfosBean.ChildUserInfo? = currentChildUser

    fun loadRebateInfos() {
        val map = PublicParamsUtils.getPublicParams(null)
        viewModelScope.launch {
            apiRepo.getRebateApplyGameInfo(map)
                .catch {
                    handleException(it)
                    // Posting null still wakes observers, so the page updates after a failure.
                    rebateInfos.postValue(null)
                }
                .collect {
                    // Set before postValue, so observers that read getCurrentChildUser see the new
                    // account.
                    currentChildUser = it?.gameInfos?.firstOrNull()?.childUserInfo
                    rebateInfos.postValue(it?.gameInfos)
                }
        }
    }

    /** Marks the day [dayIndex] of account [gameIndex] as the one selected, and no other. */
    fun updateSelectedDay(list: List<RebateApplyGameInfosBean.GameInfosBean>, gameIndex: Int, dayIndex: Int) {
        // With two accounts of two days each, gameIndex 1 and dayIndex 0 make only the second
        // account's first day true. Indices out of range clear every flag.
        list.forEachIndexed { g, game ->
            game.rebateApplications?.forEachIndexed { d, day -> day.selected = g == gameIndex && d == dayIndex }
        }
    }

    fun handleSelectedDay(list: List<RebateApplyGameInfosBean.GameInfosBean>, gameIndex: Int, dayIndex: Int) {
        // Uses setValue, so call it on the main thread. An index out of range sets null and clears
        // the selection.
        selectedApplication.value = list.getOrNull(gameIndex)?.rebateApplications?.getOrNull(dayIndex)
    }

    fun submit() {
        val day = selectedApplication.value ?: return
        val map = PublicParamsUtils.getPublicParams(null)
        // Sends 0 when no account was loaded, and an empty rebateDate when the day has none.
        map["childUserId"] = currentChildUser?.childUserId ?: 0
        map["rebateDate"] = day.rebateDate.orEmpty()
        viewModelScope.launch {
            apiRepo.requestApplySubmit(map)
                .catch { handleException(it) }
                .collect { submitResult.postValue(true) }
        }
    }
}
