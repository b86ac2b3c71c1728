/*
 * An unbound service that runs AppInfoCache.initInfo on the main thread for each start command and
 * then stops itself.
 */
package com.torvenix.bamenshenqi.usercenter.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.torvenix.bamenshenqi.download.utils.AppInfoCache

/** Started with the app: loads the signed-in user's cached state for the requests, then stops. */
class LoginService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppInfoCache.initInfo()
        // stopSelf(startId) stops the service only if no newer start has arrived since.
        // START_NOT_STICKY keeps the system from restarting it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
