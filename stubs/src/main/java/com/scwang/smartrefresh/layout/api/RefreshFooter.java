package com.scwang.smartrefresh.layout.api;

import android.view.View;

/*
 * Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not in the registry).
 */
/** The view shown below the content while pulling up to load more. */
public interface RefreshFooter {
    /**
     * Only getView here; the library's RefreshFooter also declares the motion and finish
     * callbacks.
     */
    View getView();
}
