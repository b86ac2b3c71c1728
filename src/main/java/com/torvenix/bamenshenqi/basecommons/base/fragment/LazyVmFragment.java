/*
 * Defers a fragment's data loading to its first resume per view. loaded is reset in onViewCreated
 * before initView runs, and onResume sets it and calls lazyInit, then initData.
 */
package com.torvenix.bamenshenqi.basecommons.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A {@link BaseVmFragment} whose loading waits until it is first shown: on the first onResume of
 * each view, lazyInit and then initData run once.
 */
public abstract class LazyVmFragment<B extends ViewDataBinding> extends BaseVmFragment<B> {
    /**
     * Reset for each view, so a recreated view, such as one coming back from the back stack, loads
     * again.
     */
    private boolean loaded;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loaded = false;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view find loaded true and do nothing.
        if (!loaded && getView() != null) {
            loaded = true;
            lazyInit();
            initData();
        }
    }

    /** Runs once, when the fragment is first shown. */
    protected void lazyInit() {
    }

    /** Runs once, right after lazyInit: the first data load. */
    protected void initData() {
    }
}
