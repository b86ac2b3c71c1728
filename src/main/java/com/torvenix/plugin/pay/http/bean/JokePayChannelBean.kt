package com.torvenix.plugin.pay.http.bean

import java.io.Serializable

class JokePayChannelBean : Serializable
