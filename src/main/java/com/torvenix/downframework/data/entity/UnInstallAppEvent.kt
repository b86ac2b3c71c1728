package com.torvenix.downframework.data.entity

/** Posted when an app was uninstalled. */
class UnInstallAppEvent(val packageName: String? = null)
