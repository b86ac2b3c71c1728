package com.torvenix.bamenshenqi.welfarecenter.bean

/** The invite achievements page's info. */
class FriendBean
