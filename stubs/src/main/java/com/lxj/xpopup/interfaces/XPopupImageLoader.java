package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Stands in for XPopup's image loader interface (com.github.li-xiaojun:XPopup, not in the registry):
 * how the image viewer loads each picture.
 */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
