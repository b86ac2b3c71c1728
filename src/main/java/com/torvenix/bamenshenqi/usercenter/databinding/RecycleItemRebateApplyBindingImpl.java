/*
 * Fills one rebate-apply row from its ApplicableActivitiesBean. setItem or setVariable stores the
 * item and marks the binding dirty. executeBindings later copies the app's name and icon and the
 * item's corner marks into the views. Every path accepts a null item and writes null to all three
 * views. The dirty flag, set and cleared under the binding's lock, only says whether such a pass
 * is due.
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
 * Binding for recycle_item_rebate_apply: the game's name and icon from the item.
 */
public class RecycleItemRebateApplyBindingImpl extends RecycleItemRebateApplyBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_rebate_app_name, 2);
    sViewsWithIds.put(R.id.tv_batch_submission, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public RecycleItemRebateApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RecycleItemRebateApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Only BR.item is accepted. A value of another type fails the cast with ClassCastException,
    // and any other id returns false.
    if (BR.item == variableId) {
      setItem((com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean item) {
    this.mItem = item;
    synchronized (this) {
      // OR keeps any bit already set, so a pending invalidateAll is not lost.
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
      // The flag is cleared before the item is read. A setItem arriving during this pass sets it
      // again and requests another pass.
      mDirtyFlags = 0;
    }
    final com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean item = mItem;
    // Example: a null item gives a null app, so the name text, the icon and the tag image are all
    // set to null.
    com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean.App app = item == null ? null : item.getApp();
    tvRebateAppName.setText(app == null ? null : app.getName());
    ivIcon.setIconImage(app == null ? null : app.getIcon());
    ivIcon.setTagImage(item == null ? null : item.getAppCornerMarks());
  }
}
