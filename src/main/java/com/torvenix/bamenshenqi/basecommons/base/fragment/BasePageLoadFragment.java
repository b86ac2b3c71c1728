/*
 * Turns each PageResult from the view model into list and state-page changes. The observer set in
 * initView sends every result through onPageResult to onLoadComplete or onLoadFailed, which update
 * the adapter, the refresh layout's flags and the load service together. The three fields belong
 * to the current view: initView fills them, except loadService, which only setLoadService sets,
 * and onDestroyView clears them, so every use checks for null. initView runs from onViewCreated
 * and initData from the first onResume, so the observer is in place before the first refresh is
 * requested.
 */
package com.torvenix.bamenshenqi.basecommons.base.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel;
import com.torvenix.bamenshenqi.forum.view.ErrorCallback;
import com.torvenix.bamenshenqi.forum.view.LoadingCallback;
import com.torvenix.bamenshenqi.forum.view.TimeoutCallback;

import java.io.IOException;
import java.util.List;

/**
 * A paged list fragment. initView puts the adapter from createAdapter on the list view, wires
 * pull-to-refresh and load-more of the refresh layout to the view model, and shows each page the
 * view model delivers; the first page loads when the fragment is first shown (initData).
 */
public abstract class BasePageLoadFragment<T, B extends ViewDataBinding> extends LazyVmFragment<B> {
    /**
     * Null unless setLoadService was called; while null, no loading, timeout or error page shows
     * and only the list changes.
     */
    @Nullable
    private LoadService<?> loadService;
    @Nullable
    private BaseQuickAdapter<T, BaseViewHolder> pageAdapter;
    @Nullable
    private RefreshLayout refreshLayout;

    /**
     * Called again on each use and never cached; the observer and both listeners reach whatever
     * instance it returns at that moment.
     */
    @NonNull
    public abstract BasePageLoadViewModel getViewModel();

    public abstract int getRefreshLayoutId();

    public abstract int getRecyclerViewId();

    /**
     * May return null; the list view then gets no adapter, and results only change the refresh
     * layout and load service.
     */
    @Nullable
    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    @Nullable
    public LoadService<?> getLoadService() {
        return loadService;
    }

    /** The state pages (loading, error) shown over the list. */
    public void setLoadService(@Nullable LoadService<?> loadService) {
        this.loadService = loadService;
    }

    @Override
    protected void initView() {
        super.initView();
        View root = getView();
        // Without a root view nothing is wired, not even the observer, so no page result is ever
        // shown.
        if (root == null) {
            return;
        }
        pageAdapter = createAdapter();
        RecyclerView recyclerView = root.findViewById(getRecyclerViewId());
        if (recyclerView != null) {
            // A layout manager set in XML is kept; only a list without one gets a vertical
            // LinearLayoutManager.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            recyclerView.setAdapter(pageAdapter);
        }
        View refreshView = root.findViewById(getRefreshLayoutId());
        // Only a view implementing RefreshLayout is used; otherwise refreshLayout stays null and
        // there is no pull-to-refresh or load-more.
        if (refreshView instanceof RefreshLayout) {
            refreshLayout = (RefreshLayout) refreshView;
            refreshLayout.setOnRefreshListener(layout -> refresh());
            refreshLayout.setOnLoadMoreListener(layout -> getViewModel().loadMore());
        }
        // Tied to the view's lifecycle, so a recreated view registers a fresh observer, and
        // LiveData hands a new observer its latest value at once.
        getViewModel().getPageLiveData().observe(getViewLifecycleOwner(), this::onPageResult);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading page goes up before the request and stays until onLoadComplete or
        // onLoadFailed replaces it.
        showLoadingView();
        refresh();
    }

    /** Loads the list again from page 1. */
    public void refresh() {
        getViewModel().refresh();
    }

    public void showLoadingView() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
    }

    /**
     * A page arrived: page 1 replaces the list, a later page is appended; an empty later page
     * means the end, so load-more is turned off until the next refresh.
     */
    public void onLoadComplete(boolean isRefresh, @Nullable List<T> list) {
        // Null and an empty list count alike: a refresh with 0 items turns load-more off, and a
        // refresh with 20 items turns it back on.
        boolean empty = list == null || list.isEmpty();
        if (isRefresh) {
            if (pageAdapter != null) {
                pageAdapter.setList(list);
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.setEnableLoadMore(!empty);
            }
        } else {
            // An empty later page adds nothing; only the end-of-list step below applies to it.
            if (pageAdapter != null && !empty) {
                pageAdapter.addData(list);
            }
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                if (empty) {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
        if (loadService != null) {
            // Success shows even for an empty first page; no empty-state page is chosen here.
            loadService.showSuccess();
        }
    }

    /** A failed load keeps a list already shown; with none, the error page shows. */
    private void onLoadFailed(boolean isRefresh, @NonNull Throwable error) {
        if (refreshLayout != null) {
            if (isRefresh) {
                // false ends the refresh as failed; load-more is left as it was, so either gesture
                // can be retried.
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (loadService == null) {
            return;
        }
        // Rows already loaded stay visible instead of being covered by an error page.
        if (pageAdapter != null && !pageAdapter.getData().isEmpty()) {
            loadService.showSuccess();
        } else {
            // An IOException picks the timeout page; any other throwable picks the generic error
            // page.
            loadService.showCallback(error instanceof IOException ? TimeoutCallback.class : ErrorCallback.class);
        }
    }

    @SuppressWarnings("unchecked")
    private void onPageResult(BasePageLoadViewModel.PageResult result) {
        if (result.getError() != null) {
            onLoadFailed(result.isRefresh(), result.getError());
        } else {
            // The unchecked cast holds only if the view model's list really contains T items; a
            // mismatch fails later, where the items are read.
            onLoadComplete(result.isRefresh(), (List<T>) result.getList());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these lets the old views be freed; loadService is cleared too, so each new view
        // needs setLoadService again.
        refreshLayout = null;
        pageAdapter = null;
        loadService = null;
    }
}
