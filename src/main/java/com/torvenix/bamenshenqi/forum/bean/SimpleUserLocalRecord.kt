package com.torvenix.bamenshenqi.forum.bean

/** An account kept on the device for the login picker. */
class SimpleUserLocalRecord(
    var username: String? = null,
    var password: String? = null,
    var token: String? = null,
    var landingTime: String? = null,
    var expires: String? = null
)
