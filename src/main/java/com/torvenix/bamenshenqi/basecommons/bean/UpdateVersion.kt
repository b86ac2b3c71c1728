package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class UpdateVersion(var requestSuccess: Boolean = false) : Serializable
