/*
 * refresh asks DiskCache for the application context to prune itself.
 */
package framework.core.common.config.manager

import android.content.Context
import com.torvenix.bamenshenqi.download.utils.DiskCache

/** Refreshes the app's disk cache: entries whose lifetime is over are dropped. */
class CacheRefreshManager private constructor(private val context: Context) {

    fun refresh() {
        DiskCache.get(context).prune()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = CacheRefreshManager(context.applicationContext)
    }
}
