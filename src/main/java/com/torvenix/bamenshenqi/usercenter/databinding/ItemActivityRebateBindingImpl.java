/*
 * Builds the concrete binding for a rebate-activity row. mapBindings collects the LinearLayout
 * root plus the name and apply views. setApplication and setItem each store their value and share
 * one dirty bit, so changing either one rebinds both views. executeBindings writes the activity
 * name and picks the apply button's visibility from the application flag.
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
 * Binding for item_activity_rebate: the activity's name; the apply button shows outside the batch panel.
 */
public class ItemActivityRebateBindingImpl extends ItemActivityRebateBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_activity_name, 1);
    sViewsWithIds.put(R.id.bt_apply, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemActivityRebateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the name at 1 and the apply button at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemActivityRebateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    // The root must be a LinearLayout, or the cast throws.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Both variables share bit 0x1, so a rebind recomputes both views.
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
    // Both ids are checked in turn; any id other than BR.application or BR.item returns false.
    if (BR.application == variableId) {
      setApplication((java.lang.Boolean) variable);
      return true;
    }
    if (BR.item == variableId) {
      setItem((com.torvenix.bamenshenqi.welfarecenter.bean.GameActivityBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setApplication(@Nullable java.lang.Boolean application) {
    // Stored first, then marked dirty, so the next pass of executeBindings sees the new value.
    this.mApplication = application;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setItem(@Nullable com.torvenix.bamenshenqi.welfarecenter.bean.GameActivityBean item) {
    // Sets the same bit as setApplication, so two setters called before one frame still cause only
    // one pass.
    this.mItem = item;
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
    // Reads the field once, so the null check and getActivityName use the same item.
    final com.torvenix.bamenshenqi.welfarecenter.bean.GameActivityBean item = mItem;
    // A null item yields null text, which the TextView shows as empty.
    tvActivityName.setText(item == null ? null : item.getActivityName());
    // Only Boolean.TRUE hides the button: true gives GONE, while false or null gives VISIBLE.
    btApply.setVisibility(Boolean.TRUE.equals(mApplication) ? View.GONE : View.VISIBLE);
  }
}
