package commons.basecommons.utils

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.torvenix.base.commons.utils.ImageLoaderUtils

object ImageLoader {
    @JvmStatic
    fun loadWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
        ImageLoaderUtils.loadImage(context, url, imageView, placeholder)

    fun loadImage(fragment: Fragment?, url: String?, imageView: ImageView?) =
        ImageLoaderUtils.loadImage(fragment, url, imageView, 0)
}
