/*
 * Gives every view model one error path: handleException logs the failure and posts it to
 * errorLiveData. handleError, onError and emitThrow are other names for the same call.
 */
package com.torvenix.bamenshenqi.basecommons.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val errorLiveData = MutableLiveData<Throwable>()

    fun handleException(e: Throwable) {
        Log.w(javaClass.simpleName, "request failed", e)
        errorLiveData.postValue(e)
    }

    fun handleError(e: Throwable) = handleException(e)

    fun onError(e: Throwable) = handleException(e)

    fun Throwable.emitThrow() = handleException(this)
}
