package com.torvenix.bamenshenqi.bean

import java.io.Serializable

class RecommendPopBean : Serializable
