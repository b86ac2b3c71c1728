/*
 * Holds one lazily created DownloadManager for the process and starts a service whose own code
 * only keeps it running.
 */
package com.torvenix.downframework.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import lib.app.download.db.DownloadDbManager

/** The download manager's service: kept running while the app downloads. */
class BMDownloadService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * START_STICKY asks the system to recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    companion object {
        private val downloadManager by lazy { DownloadManager() }

        @JvmStatic
        fun getDownloadManager(context: Context?): DownloadManager = downloadManager

        /**
         * Returns a new DownloadDbManager on each call, all wrapping the same shared manager.
         */
        @JvmStatic
        fun getDbManager(context: Context): DownloadDbManager = DownloadDbManager(downloadManager)

        @JvmStatic
        fun startDownloadService(context: Context) {
            // Stores the application context, not the caller's, before the service starts.
            DownloadDbManager.context = context.applicationContext
            context.startService(Intent(context, BMDownloadService::class.java))
        }
    }
}
