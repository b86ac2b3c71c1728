/*
 * Loads a page of a topic's comments into a new LiveData per call. The request is launched in
 * viewModelScope, and the LiveData is returned before the answer arrives.
 */
package com.torvenix.bamenshenqi.appcenter.vm.thematic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** A page of a topic's comments; a failed request posts null. */
class ThematicCommentVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    fun getCommentList(params: Map<String, Any>): MutableLiveData<MutableList<CommentListInfo>?> {
        val data = MutableLiveData<MutableList<CommentListInfo>?>()
        viewModelScope.launch {
            // The repository takes string values, so each parameter is turned into text with
            // toString; a value 2 is sent as "2".
            repo.specialComments(params.mapValues { it.value.toString() }).catch {
                handleError(it)
                data.postValue(null)
            }.collect { data.postValue(it.toMutableList()) }
        }
        return data
    }
}
