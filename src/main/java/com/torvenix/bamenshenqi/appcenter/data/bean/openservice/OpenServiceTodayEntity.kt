package com.torvenix.bamenshenqi.appcenter.data.bean.openservice

import java.io.Serializable

class OpenServiceTodayEntity : Serializable
