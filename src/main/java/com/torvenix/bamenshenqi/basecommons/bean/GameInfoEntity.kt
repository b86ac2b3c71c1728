/*
 * Every part is nullable except isNormalRequestFlg, an Int that reads 0 when absent; the app and
 * peripheral parts nest further entity types.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** What the app-details screen shows of a game: its app info and the surrounding welfare info. */
class GameInfoEntity : Serializable {
    var appInfo: AppInfoEntity? = null
    var peripheralInfo: PeripheralInformationEntity? = null
    var isNormalRequestFlg: Int = 0
    /** The apps of the "guess you like" strip. */
    var interestAppList: List<InterestAppListEntity>? = null
}
