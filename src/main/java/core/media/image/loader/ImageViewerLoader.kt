/*
 * Adapts the image viewer's loader interface to ImageLoaderUtils.
 */
package core.media.image.loader

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.torvenix.base.commons.utils.ImageLoaderUtils
import java.io.File

/** Loads the image viewer's pictures with the app's image loader. */
class ImageViewerLoader : XPopupImageLoader {
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        // The source is passed as its toString, so a String, Uri or File works when that text is
        // something ImageLoaderUtils can load.
        ImageLoaderUtils.loadImage(imageView.context, uri.toString(), imageView, 0)
    }

    /** The viewer saves nothing here, so no file is kept. */
    override fun getImageFile(context: Context, uri: Any): File? = null
}
