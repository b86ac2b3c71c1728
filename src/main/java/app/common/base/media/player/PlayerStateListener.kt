/*
 * Keeps the activity's screen awake only while the VideoView's play state is STATE_PLAYING.
 */
package app.common.base.media.player

import android.app.Activity
import android.view.WindowManager
import com.dueeeke.videoplayer.player.VideoView

/** Keeps [activity]'s screen on while its video plays. */
class PlayerStateListener(private val activity: Activity) : VideoView.OnStateChangeListener {
    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onPlayStateChanged(playState: Int) {
        // Any other play state, paused or ended included, clears the flag and lets the screen dim
        // again.
        if (playState == VideoView.STATE_PLAYING) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
