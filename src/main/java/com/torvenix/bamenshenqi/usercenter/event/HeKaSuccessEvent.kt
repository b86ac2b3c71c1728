package com.torvenix.bamenshenqi.usercenter.event

/** A coin card was bought; the user's assets changed. */
class HeKaSuccessEvent
