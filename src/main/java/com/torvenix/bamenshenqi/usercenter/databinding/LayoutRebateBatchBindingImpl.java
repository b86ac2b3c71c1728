/*
 * Creates the batch-apply panel binding from an inflated view tree. The id table sends each of the
 * seven views to a fixed slot, and the constructor casts the slots in that order for the
 * superclass. The root FrameLayout is kept privately. The panel binds no data, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty flag.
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
 * Binding for layout_rebate_batch.
 */
public class LayoutRebateBatchBindingImpl extends LayoutRebateBatchBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_rebate, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_rebate_app_name, 3);
    sViewsWithIds.put(R.id.tv_select_count, 4);
    sViewsWithIds.put(R.id.tv_batch_submission, 5);
    sViewsWithIds.put(R.id.rv_rebate, 6);
    sViewsWithIds.put(R.id.btn_submit, 7);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public LayoutRebateBatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root at 0 plus the seven ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutRebateBatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows the puts in the static block. Moving an id there without moving its cast
    // here would pass a view of the wrong type and fail with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]);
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
      // There is nothing to write to the views. Clearing the flag is what makes hasPendingBindings
      // return false after a pass.
      mDirtyFlags = 0;
    }
  }
}
