package com.torvenix.bamenshenqi.bean

import java.io.Serializable

class GameDownloadSwitchBean : Serializable
