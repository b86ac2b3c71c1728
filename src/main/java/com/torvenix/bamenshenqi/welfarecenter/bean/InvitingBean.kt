package com.torvenix.bamenshenqi.welfarecenter.bean

/** The invite page's share info. */
class InvitingBean
