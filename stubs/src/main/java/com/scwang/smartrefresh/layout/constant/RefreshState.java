package com.scwang.smartrefresh.layout.constant;

/*
 * Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not in the registry).
 */
/** The states of a refresh container, with the flags listeners test. */
public enum RefreshState {
    /**
     * The library's enum also has two-level states and an isTwoLevel flag, which this stub lacks.
     */
    None(0, false, false, false),
    PullDownToRefresh(1, true, false, false),
    PullUpToLoad(2, true, false, false),
    PullDownCanceled(1, false, false, false),
    PullUpCanceled(2, false, false, false),
    ReleaseToRefresh(1, true, false, false),
    ReleaseToLoad(2, true, false, false),
    RefreshReleased(1, false, false, false),
    LoadReleased(2, false, false, false),
    Refreshing(1, false, true, false),
    Loading(2, false, true, false),
    RefreshFinish(1, false, false, true),
    LoadFinish(2, false, false, true);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isDragging;
    public final boolean isOpening;
    public final boolean isFinishing;

    RefreshState(int role, boolean dragging, boolean opening, boolean finishing) {
        this.isHeader = role == 1;
        this.isFooter = role == 2;
        this.isDragging = dragging;
        this.isOpening = opening;
        this.isFinishing = finishing;
    }
}
