/*
 * Builds the fragment_search_key binding from the inflated tree and accepts a SearchKeyVM by
 * variable id. mapBindings gathers the root and six id'd views into a seven-slot array, which the
 * private constructor casts in slot order for the base class. setVariable routes the base module's
 * viewModel id to setViewModel, which only stores the value. Binding passes only reset
 * mDirtyFlags.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

/**
 * Binding for fragment_search_key.
 */
public class FragmentSearchKeyBindingImpl extends FragmentSearchKeyBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Each number is an array slot, and the order of the casts in the private constructor must
    // follow it; six ids plus the root at 0 give the size 7 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linear_history, 1);
    sViewsWithIds.put(R.id.clear_history, 2);
    sViewsWithIds.put(R.id.recycler_search, 3);
    sViewsWithIds.put(R.id.linear_hot_words, 4);
    sViewsWithIds.put(R.id.tv_show_all, 5);
    sViewsWithIds.put(R.id.recycler_popular, 6);
  }

  /**
   * Starts with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public FragmentSearchKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentSearchKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (app.core.common.widget.refresh.PullToRefreshRecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id is compared with the BR class of com.torvenix.base.binding, so a caller has to use
    // that same id. Any other id returns false, telling the caller that this layout has no such
    // variable.
    if (com.torvenix.base.binding.BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.appcenter.vm.search.SearchKeyVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.appcenter.vm.search.SearchKeyVM viewModel) {
    // Stores the value without marking the binding dirty or requesting a rebind, so no pass is
    // triggered and the views stay as they are.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view reads mViewModel here; a pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
