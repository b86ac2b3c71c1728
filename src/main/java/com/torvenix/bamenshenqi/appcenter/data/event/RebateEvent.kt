package com.torvenix.bamenshenqi.appcenter.data.event

/** Posted sticky to show the recharge-rebate details of the app on screen. */
class RebateEvent
