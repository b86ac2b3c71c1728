package com.torvenix.bamenshenqi.appcenter.data.bean

import java.io.Serializable

/** Which tabs of the zero-yuan zone are open. */
class ZeroYuanTabStatus : Serializable
