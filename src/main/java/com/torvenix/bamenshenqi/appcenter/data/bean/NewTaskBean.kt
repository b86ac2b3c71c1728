/*
 * Serializable list of new-user tasks, each with an id, name, description, point reward, status
 * and jump link, all zero or null until filled.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean

import java.io.Serializable

class NewTaskBean : Serializable {
    var task: List<TaskBean>? = null

    class TaskBean : Serializable {
        var taskId: Int = 0
        var name: String? = null
        var description: String? = null
        var point: Int = 0
        /** 0 done, 1 in progress, 2 reward ready to claim. */
        var taskStatus: Int = 0
        var jumpUrl: String? = null
    }
}
