/*
 * Null-aware emptiness checks that hand every value to AppListChecker.isEmpty and negate its
 * answer.
 */
package com.torvenix.bamenshenqi.download.bean

import core.app.base.data.check.AppListChecker

class ObjectUtils {
    companion object {
        fun isEmpty(value: Any?): Boolean = AppListChecker.isEmpty(value)

        fun isNotEmpty(value: Any?): Boolean = !isEmpty(value)
    }
}
