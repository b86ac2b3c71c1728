package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** A voucher of the zero-yuan zone. */
class AppVoucherEntity : Serializable
