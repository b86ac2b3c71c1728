/*
 * Concrete binding for fragment_app_recharge_gift that locates the RecyclerView and has no
 * expressions to evaluate. The constructor maps views into slots, passes slot 1 to the parent,
 * records itself on the root and marks itself dirty. Each later binding pass just clears
 * mDirtyFlags.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.torvenix.bamenshenqi.appcenter.R;

/** fragment_app_recharge_gift: views by id, no expressions. */
public class FragmentAppRechargeGiftBindingImpl extends FragmentAppRechargeGiftBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView goes to slot 1 and slot 0 is the root, hence 2 slots are requested below.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  /**
   * All bits stay set until invalidateAll in the constructor replaces them with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentAppRechargeGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentAppRechargeGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Forces one initial binding pass, so hasPendingBindings reports true until it runs.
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
      // There is nothing to apply to the views; clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
