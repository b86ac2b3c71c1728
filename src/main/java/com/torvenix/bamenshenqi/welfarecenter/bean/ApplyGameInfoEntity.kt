package com.torvenix.bamenshenqi.welfarecenter.bean

/** Answer of a rebate call no screen of this program reads. */
class ApplyGameInfoEntity
