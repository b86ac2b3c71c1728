package com.torvenix.downframework.data.entity

/** Tells the download service it may stop: no download is running on mobile data. */
class CloseServiceNotice
