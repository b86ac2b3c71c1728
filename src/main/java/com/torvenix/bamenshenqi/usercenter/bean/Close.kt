package com.torvenix.bamenshenqi.usercenter.bean

/** Asks the password-recovery screens to close when [close] is true. */
class Close(var close: Boolean)
