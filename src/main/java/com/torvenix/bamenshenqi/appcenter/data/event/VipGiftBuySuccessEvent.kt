package com.torvenix.bamenshenqi.appcenter.data.event

/** Posted when a VIP gift bag has been paid for. */
class VipGiftBuySuccessEvent
