/*
 * A stateless ViewModel that, when initCache is called, prunes the DiskCache obtained for the
 * given context.
 */
package com.torvenix.bamenshenqi.appcenter.appcache

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torvenix.bamenshenqi.download.utils.DiskCache

class CacheManagerVM : ViewModel() {
    /** Drops the cached entries whose lifetime is over. */
    fun initCache(context: Context) {
        DiskCache.get(context).prune()
    }
}
