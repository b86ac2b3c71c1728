/*
 * Serializable wrapper for the task center's entries, each giving a task type and its description.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean

import java.io.Serializable

class TaskCenterBean : Serializable {
    var task: List<TaskBean>? = null

    class TaskBean : Serializable {
        /** "daily", "new_user" or "achievement". */
        var type: String? = null
        var description: String? = null
    }
}
