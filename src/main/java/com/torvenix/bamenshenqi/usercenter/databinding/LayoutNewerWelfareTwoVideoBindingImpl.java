/*
 * Connects an inflated welfare two-video layout to its typed binding. One mapBindings pass over
 * the view tree collects the root FrameLayout and the four id'd views, and the constructor hands
 * those four views to the superclass. No variables or observable fields are bound, so the dirty
 * flag only says whether a rebind is pending. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.usercenter.R;
import com.torvenix.base.binding.BR;

/**
 * Binding for layout_newer_welfare_two_video: the views by id.
 */
public class LayoutNewerWelfareTwoVideoBindingImpl extends LayoutNewerWelfareTwoVideoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id names its slot in the bindings array. Slot 0 is left for the root, so the ids start
    // at 1.
    sViewsWithIds.put(R.id.dk_player, 1);
    sViewsWithIds.put(R.id.img_gv_common_item_cover, 2);
    sViewsWithIds.put(R.id.img_gv_common_item_play, 3);
    sViewsWithIds.put(R.id.tv_replay, 4);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Starts with all bits set, so the binding reports pending work even before the constructor's
   * invalidateAll replaces the value with 1.
   */
  private long mDirtyFlags = -1L;

  public LayoutNewerWelfareTwoVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutNewerWelfareTwoVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dueeeke.videoplayer.player.VideoView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
