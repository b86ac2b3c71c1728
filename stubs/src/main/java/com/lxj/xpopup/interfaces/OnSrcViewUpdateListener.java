package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Stands in for XPopup's OnSrcViewUpdateListener (not in the registry): told the page the viewer
 * turned to, so the caller can point the viewer at the matching source view.
 */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
