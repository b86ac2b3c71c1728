package com.torvenix.bamenshenqi.appcenter.data.event

/** The totals of the user's received gifts and gift applications. */
class GiftReceiveCountEvent(val count: Int, val noCdkTotal: Int)
