package com.torvenix.bamenshenqi.usercenter.event

/**
 * 消息红点事件：count 为未读数，-1 表示不变
 */
class RedPointEvent(var isShow: Boolean = false, var count: Int = 0)
