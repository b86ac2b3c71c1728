package com.torvenix.bamenshenqi.appcenter.data.event

/** Asks the rank tab to load its tabs again. */
class RefreshRankEvent
