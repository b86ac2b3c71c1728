/*
 * Opens a full-screen image viewer when a screenshot is tapped, paging through list and starting
 * at the position held in the tapped view's tag. As the viewer changes page, it takes the
 * fragment's screenshot row child at that index as its source view, so the row must hold
 * ImageViews in the same order as list.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.torvenix.base.commons.view.dialog.DialogFactory
import core.media.image.loader.ImageViewerLoader

class AddImgClickListener(
    private val context: Context,
    private val imageView: ImageView,
    private val list: ArrayList<*>?,
    private val fragment: AppDetailsTailFragment,
    private val list1: List<*>?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tag must be an Int stored when the view was bound, or this cast throws.
        val position = v.tag as Int
        // Keeps the viewer's source view in sync with the image shown at the current page
        DialogFactory.createImageViewer(context, imageView, position, list, { popupView: ImageViewerPopupView, index: Int ->
            popupView.updateSrcView(fragment.binding?.llScreenshots?.getChildAt(index) as ImageView)
        }, ImageViewerLoader()).show()
    }
}
