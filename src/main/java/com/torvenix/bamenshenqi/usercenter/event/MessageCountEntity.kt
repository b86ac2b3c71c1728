package com.torvenix.bamenshenqi.usercenter.event

/** The user's unread messages changed. */
class MessageCountEntity
