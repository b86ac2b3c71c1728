/*
 * Binds a BasePageLoadViewModel to a list view, a refresh layout and an optional load service.
 * Subclasses supply the view model, the view ids and the adapter. initView finds the views by id
 * and wires them, skipping any view that is absent or of another type. Every PageResult goes
 * through onPageResult, which ends the refresh or load-more gesture, updates the adapter and picks
 * the state page.
 */
package com.torvenix.bamenshenqi.basecommons.base.activity;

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
 * A paged list activity. initView puts the adapter from createAdapter on the list view and wires
 * pull-to-refresh and load-more to the page view model; loadData loads page 1; each page the view
 * model delivers replaces (page 1) or extends the list.
 */
public abstract class BasePageLoadActivity<T, B extends ViewDataBinding> extends BmBaseActivity<B> {
    /**
     * Null unless bindLoadService was called; without it, onPageResult changes only the list and
     * the refresh layout.
     */
    @Nullable
    private LoadService<?> loadService;
    @Nullable
    private BaseQuickAdapter<T, BaseViewHolder> pageAdapter;
    @Nullable
    private RefreshLayout refreshLayout;

    @NonNull
    public abstract BasePageLoadViewModel getPageViewModel();

    public abstract int getRefreshLayoutId();

    public abstract int getRecyclerViewId();

    @Nullable
    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    @Nullable
    public LoadService<?> getLoadService() {
        return loadService;
    }

    /** The state pages (loading, error) shown over the list. */
    public void bindLoadService(@Nullable LoadService<?> loadService) {
        this.loadService = loadService;
    }

    @Override
    protected void initView() {
        super.initView();
        pageAdapter = createAdapter();
        RecyclerView recyclerView = findViewById(getRecyclerViewId());
        if (recyclerView != null) {
            // A layout manager already set in the layout is kept; otherwise the list becomes a
            // vertical linear list.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
            recyclerView.setAdapter(pageAdapter);
        }
        View refreshView = findViewById(getRefreshLayoutId());
        if (refreshView instanceof RefreshLayout) {
            refreshLayout = (RefreshLayout) refreshView;
            // Pull-to-refresh goes through refreshData, so a subclass that overrides it changes
            // both the first load and later refreshes.
            refreshLayout.setOnRefreshListener(layout -> refreshData());
            refreshLayout.setOnLoadMoreListener(layout -> getPageViewModel().loadMore());
        }
        // Observed with the activity as owner, so results stop once it is destroyed. A recreated
        // activity receives the last result again.
        getPageViewModel().getPageLiveData().observe(this, this::onPageResult);
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (loadService != null) {
            // The loading page appears only here, on the first load; a pull-to-refresh keeps the
            // list visible.
            loadService.showCallback(LoadingCallback.class);
        }
        refreshData();
    }

    /** Loads the list again from page 1. */
    public void refreshData() {
        getPageViewModel().refresh();
    }

    @SuppressWarnings("unchecked")
    private void onPageResult(BasePageLoadViewModel.PageResult result) {
        boolean isRefresh = result.isRefresh();
        // Unchecked cast: the items that loadPageData returns must be of type T.
        List<T> list = (List<T>) result.getList();
        boolean empty = list == null || list.isEmpty();
        if (refreshLayout != null) {
            if (isRefresh) {
                // A failed refresh ends the gesture as failed; a load-more always ends it plainly.
                refreshLayout.finishRefresh(result.getError() == null);
            } else {
                refreshLayout.finishLoadMore();
            }
            // An empty page is the end of the list until the next refresh.
            if (result.getError() == null) {
                refreshLayout.setEnableLoadMore(!empty);
            }
        }
        // On failure the adapter keeps its rows, so a failed refresh leaves the old list in place.
        if (pageAdapter != null && result.getError() == null) {
            if (isRefresh) {
                // setList replaces every row, so an empty page 1 empties the list.
                pageAdapter.setList(list);
            } else if (!empty) {
                pageAdapter.addData(list);
            }
        }
        if (loadService == null) {
            return;
        }
        // The state page appears only when there is nothing to show: a failure with an empty
        // adapter. A failure over existing rows keeps them visible. An IOException gives the
        // timeout page, and any other error the generic error page.
        if (result.getError() == null || (pageAdapter != null && !pageAdapter.getData().isEmpty())) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(result.getError() instanceof IOException
                    ? TimeoutCallback.class : ErrorCallback.class);
        }
    }
}
