/*
 * Serializable pair of lists for today's open-service view: time entries, which may themselves be
 * null, and a mutable list of AppInfoEntity games.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.openservice

import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import java.io.Serializable

class OpenServiceTodayEntity : Serializable {
    /** Today's opening times ("HH:mm"), one time chip each. */
    var openTimeVoList: List<OpenServiceTimeEntity?>? = null
    /** Today's games ordered by opening time; openServiceDate is the time ("HH:mm"). */
    var openServiceVoList: MutableList<AppInfoEntity>? = null
}
