package app.shared.lib.common.utils

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.torvenix.bamenshenqi.R
import com.torvenix.base.commons.utils.ImageLoaderUtils

object ImageLoadUtils {
    private val levelAvatars = intArrayOf(
        R.drawable.header_1, R.drawable.header_2, R.drawable.header_3, R.drawable.header_4, R.drawable.header_5,
        R.drawable.header_6, R.drawable.header_7, R.drawable.header_8, R.drawable.header_9,
    )

    @JvmStatic
    fun loadAvatar(fragment: Fragment?, url: String?, imageView: ImageView?, placeholder: Int) =
        ImageLoaderUtils.loadImage(fragment, url, imageView, placeholder)

    /** The avatar of a VIP level (1 to 9; others get the nearest). */
    @JvmStatic
    fun getLevelAvatar(level: Int): Int = levelAvatars[level.coerceIn(1, levelAvatars.size) - 1]
}
