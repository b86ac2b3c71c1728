package com.torvenix.bamenshenqi.appcenter.data.bean.home

import java.io.Serializable

class BmHomeNewTemplates : Serializable
