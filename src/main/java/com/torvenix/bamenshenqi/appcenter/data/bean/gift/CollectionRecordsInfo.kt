package com.torvenix.bamenshenqi.appcenter.data.bean.gift

import java.io.Serializable

class CollectionRecordsInfo : Serializable
