/*
 * Loads network pictures into ImageViews. Every public loader funnels into the private load, which
 * sets the placeholder, tags the view with the address and hands fetch to a three-thread pool. The
 * decoded bitmap is posted to the main thread and wrapped by toDrawable with the requested corner
 * radius. It is shown only while the view's tag still equals that address, and an optional
 * container is shown on success or hidden on an empty address or failure.
 */
package com.torvenix.base.commons.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import com.torvenix.bamenshenqi.basecommons.R
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * 图片加载：先显示占位图，再在后台下载并解码，回到主线程时若该 ImageView 仍对应同一地址才显示
 */
object ImageLoaderUtils {

    /**
     * At most three downloads run at once; further requests wait in the pool's queue.
     */
    private val executor = Executors.newFixedThreadPool(3)
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun loadAvatar(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
        loadImage(context, url, imageView, placeholder)

    @JvmStatic
    fun loadAvatar(fragment: Fragment?, url: String?, imageView: ImageView?, placeholder: Int) =
        loadImage(fragment, url, imageView, placeholder)

    /**
     * Indexed by level minus one in getLevelAvatar, e.g. level 0 clamps to 1 and gives header_1,
     * level 12 clamps to 9 and gives header_9.
     */
    private val levelAvatars = intArrayOf(
        R.drawable.header_1, R.drawable.header_2, R.drawable.header_3, R.drawable.header_4, R.drawable.header_5,
        R.drawable.header_6, R.drawable.header_7, R.drawable.header_8, R.drawable.header_9,
    )

    /** The avatar of a VIP level (1 to 9; others get the nearest). */
    @JvmStatic
    fun getLevelAvatar(level: Int): Int = levelAvatars[level.coerceIn(1, levelAvatars.size) - 1]

    @JvmStatic
    fun displayImage(context: Context?, url: String?, imageView: ImageView?) = loadImage(context, url, imageView, 0)

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) {
        load(context, url, imageView, placeholder, 0, null)
    }

    @JvmStatic
    fun loadImage(fragment: Fragment?, url: String?, imageView: ImageView?, placeholder: Int) {
        load(fragment?.context, url, imageView, placeholder, 0, null)
    }

    @JvmStatic
    fun loadRoundImage(context: Context?, url: String?, imageView: ImageView?, radiusDp: Int, placeholder: Int) {
        load(context, url, imageView, placeholder, radiusDp, null)
    }

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
        loadImage(context, url, imageView, placeholder)

    /** A placeholder below 1 means none. */
    @JvmStatic
    fun displayImage(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
        loadImage(context, url, imageView, placeholder.coerceAtLeast(0))

    /** A filled background of [color] with corners of [radiusDp]. */
    @JvmStatic
    fun createRoundedBackground(context: Context, color: Int, radiusDp: Int): Drawable =
        android.graphics.drawable.GradientDrawable().apply {
            setColor(color)
            // Pixels are dp times screen density, e.g. 8 dp at density 2.0 gives 16 px.
            cornerRadius = radiusDp * context.resources.displayMetrics.density
        }

    /** 悬浮图：图片到达后才显示容器，失败时隐藏容器 */
    @JvmStatic
    fun loadFloatImage(fragment: Fragment?, url: String?, imageView: ImageView?, container: View?) {
        load(fragment?.context, url, imageView, 0, 0, container)
    }

    private fun load(context: Context?, url: String?, imageView: ImageView?, placeholder: Int, radiusDp: Int, container: View?) {
        // A missing context or view makes the call do nothing, not even the placeholder.
        if (context == null || imageView == null) return
        // The tag records the latest address asked of this view; the posted result compares
        // against it, so it must be set before any work is queued.
        imageView.tag = url
        // Without a placeholder the view is cleared, so a reused view shows no old picture while
        // downloading.
        if (placeholder > 0) {
            imageView.setImageResource(placeholder)
        } else {
            imageView.setImageDrawable(null)
        }
        // A null or empty address ends here: nothing is fetched and the container is hidden.
        if (url.isNullOrEmpty()) {
            container?.visibility = View.GONE
            return
        }
        executor.execute {
            val bitmap = fetch(url)
            mainHandler.post {
                // Drops a stale result, e.g. a list row asked for address A, then B before A
                // arrived, ignores A when it lands.
                if (imageView.tag != url) return@post
                // A failed or undecodable download leaves the placeholder in place and hides the
                // container.
                if (bitmap == null) {
                    container?.visibility = View.GONE
                    return@post
                }
                imageView.setImageDrawable(toDrawable(context, bitmap, radiusDp))
                container?.visibility = View.VISIBLE
            }
        }
    }

    private fun toDrawable(context: Context, bitmap: Bitmap, radiusDp: Int): Drawable {
        val drawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
        drawable.cornerRadius = radiusDp * context.resources.displayMetrics.density
        return drawable
    }

    private fun fetch(url: String): Bitmap? {
        return try {
            val connection = URL(url).openConnection()
            // Ten-second limits on connecting and reading stop a stalled server from holding one
            // of the three pool threads for long.
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            try {
                // decodeStream yields null for data that is not a picture, which load treats like
                // a failed download.
                connection.getInputStream().use { BitmapFactory.decodeStream(it) }
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
        } catch (e: Exception) {
            // A bad address, timeout or I/O error reaches load as null rather than as an
            // exception.
            null
        }
    }

    /** A rounded rectangle of [color] with corners of [radiusDp] dp, for backgrounds. */
    @JvmStatic
    fun getRoundDrawable(context: Context, color: Int, radiusDp: Int): Drawable =
        android.graphics.drawable.GradientDrawable().apply {
            setColor(color)
            cornerRadius = radiusDp * context.resources.displayMetrics.density
        }
}
