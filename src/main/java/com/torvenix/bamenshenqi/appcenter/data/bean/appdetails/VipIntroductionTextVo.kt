package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

/** One row of the VIP introduction table: up to four column texts. */
data class VipIntroductionTextVo(
    var columnOne: String? = null,
    var columnTwo: String? = null,
    var columnThree: String? = null,
    var columnFour: String? = null
)
