package com.torvenix.bamenshenqi.welfarecenter.bean

import java.io.Serializable

class GroupUpValueBean : Serializable
