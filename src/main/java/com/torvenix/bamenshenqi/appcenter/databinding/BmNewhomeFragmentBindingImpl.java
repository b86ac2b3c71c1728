/*
 * Maps the eleven id'd views of bm_newhome_fragment into slots and hands them to the parent
 * constructor. Since no variables or observed fields exist, each rebind only clears the dirty
 * flag.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

/**
 * Binding for bm_newhome_fragment: views only, no variables.
 */
public class BmNewhomeFragmentBindingImpl extends BmNewhomeFragmentBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Links each view id to its slot in the bindings array; mapBindings looks up each view's id here
   * while walking the hierarchy.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so ids start at 1: refreshLayout lands in bindings[1] and
    // becomes the parent's first view argument.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.view_status_bar, 3);
    sViewsWithIds.put(R.id.search_view, 4);
    sViewsWithIds.put(R.id.rl_suspension_ball, 5);
    sViewsWithIds.put(R.id.iv_suspension_ball, 6);
    sViewsWithIds.put(R.id.iv_close_suspension_ball, 7);
    sViewsWithIds.put(R.id.iv_newer_welfare, 8);
    sViewsWithIds.put(R.id.rl_channel_qq, 9);
    sViewsWithIds.put(R.id.iv_channel_qq, 10);
    sViewsWithIds.put(R.id.iv_close_channel_qq, 11);
  }

  public long mDirtyFlags = -1L;

  public BmNewhomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root plus the eleven ids above. Adding an id needs both a put with the
    // next index and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private BmNewhomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0; the casts use the same slot numbers as the table, so swapping
    // two puts would mismatch a field or fail a cast.
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[3]
        , (com.torvenix.bamenshenqi.basecommons.view.BmHomepageSearchView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
