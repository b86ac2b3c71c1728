package com.torvenix.bamenshenqi.forum.bean

/**
 * 登录完成事件
 */
class LoginComplete(var isLogin: Boolean = true)
