package app.core.module.shared.utils

import app.shared.lib.social.helper.StringFormatUtils

/** The phone number as shown to the user, its middle digits hidden. */
fun String.formatPhone(): String = StringFormatUtils.maskPhone(this)
