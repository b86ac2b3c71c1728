package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class GameInfoEntity : Serializable {
    var isNormalRequestFlg: Int = 0
}
