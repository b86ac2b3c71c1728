package com.torvenix.bamenshenqi.appcenter.data.event

/** Posted sticky when a gift was received; type 1 is a gift of the app-details gift tab. */
class ReceiveGiftEvent(val type: Int, val isReceived: Boolean)
