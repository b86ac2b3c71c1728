package com.scwang.smartrefresh.layout.api;

import android.view.View;

/*
 * Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not in the registry).
 */
/** The view shown above the content while pulling down to refresh. */
public interface RefreshHeader {
    /**
     * Only getView here; the library's RefreshHeader also declares the motion and finish
     * callbacks.
     */
    View getView();
}
