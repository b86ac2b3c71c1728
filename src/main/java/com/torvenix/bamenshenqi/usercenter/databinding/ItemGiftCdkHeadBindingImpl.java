/*
 * Builds the concrete binding for a gift-code header. mapBindings finds only the root, which is
 * itself a TextView. setHeader stores the string and schedules a rebind, and executeBindings
 * writes it into that TextView.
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
 * Binding for item_gift_cdk_head: the day as text.
 */
public class ItemGiftCdkHeadBindingImpl extends ItemGiftCdkHeadBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty because no child views have ids to collect.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.TextView mboundView0;
  private long mDirtyFlags = -1L;

  public ItemGiftCdkHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemGiftCdkHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The layout's root must be a TextView for this cast to work.
    this.mboundView0 = (android.widget.TextView) bindings[0];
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
    // Any id other than BR.header returns false.
    if (BR.header == variableId) {
      setHeader((java.lang.String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHeader(@Nullable java.lang.String header) {
    // Stored before the dirty bit is set, so the pending rebind reads this value.
    this.mHeader = header;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
    // A null header shows as empty text.
    mboundView0.setText(mHeader);
  }
}
