package com.torvenix.bamenshenqi.appcenter.data.bean

/**
 * 任务完成事件
 */
class DoTask(var taskCode: String? = null, var userPoints: String? = null)
