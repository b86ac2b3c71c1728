package com.torvenix.bamenshenqi.appcenter.data.event

/** Posted by the gift list: whether the "my gifts" red dot shows, and the code that clears it. */
class GiftCountEvent(val code: String, val isShowRedDot: Boolean)
