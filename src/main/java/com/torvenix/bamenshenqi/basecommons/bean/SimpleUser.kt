package com.torvenix.bamenshenqi.basecommons.bean

/** An account name with the password last used for it on this device. */
class SimpleUser(var username: String?, var password: String?)
