package com.torvenix.bamenshenqi.basecommons.bean

/** Asks the screens showing the user's points to load them again. */
class LoadUserPointBus
