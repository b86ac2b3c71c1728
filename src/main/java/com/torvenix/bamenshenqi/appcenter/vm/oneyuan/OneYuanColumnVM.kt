/*
 * Gives the one-yuan column its member-center values through the liveData builder, whose block
 * runs only while the returned LiveData has an active observer.
 */
package com.torvenix.bamenshenqi.appcenter.vm.oneyuan

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.MemberCenterBean
import com.torvenix.bamenshenqi.welfarecenter.http.VipCenterRepo

class OneYuanColumnVM : BaseViewModel() {
    /** The member-center values; null when they could not be had. */
    fun getMemberCenter(params: Map<String, String>): LiveData<MemberCenterBean?> = liveData {
        // Every call builds a new LiveData and so sends a new request. A failure is reported and
        // emitted as null.
        try {
            VipCenterRepo.INSTANCE.getMemberCenter(params).collect { emit(it) }
        } catch (e: Exception) {
            handleException(e)
            emit(null)
        }
    }
}
