package com.torvenix.core.event

/** Asks the trading tab to show its second page. */
class MenuShowEvent
