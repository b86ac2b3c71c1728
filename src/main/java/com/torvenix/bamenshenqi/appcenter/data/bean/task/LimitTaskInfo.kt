package com.torvenix.bamenshenqi.appcenter.data.bean.task

import java.io.Serializable

class LimitTaskInfo : Serializable
