package com.torvenix.bamenshenqi.appcenter.data.bean.rebate

import java.io.Serializable

class NoticeRebateBean : Serializable
