package com.torvenix.bamenshenqi.welfarecenter.bean

import java.io.Serializable

/** One entry of the VIP growth-value statement. */
class GroupUpValueBean : Serializable
