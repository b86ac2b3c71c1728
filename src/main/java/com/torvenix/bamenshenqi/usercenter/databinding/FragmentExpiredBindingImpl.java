/*
 * Implements the expired-coupon binding. The constructor pulls four views out of the inflated tree
 * by the slot numbers in sViewsWithIds and passes them up. setViewModel, also reached through
 * setVariable, records a CouponPackageVM and schedules a rebind. Rebinding only clears
 * mDirtyFlags, so the view model is held for getViewModel and never pushed into the views.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.base.binding.BR;
import com.torvenix.bamenshenqi.usercenter.R;

public class FragmentExpiredBindingImpl extends FragmentExpiredBinding {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl_refresh, 1);
    sViewsWithIds.put(R.id.rv_package, 2);
    sViewsWithIds.put(R.id.ll_bottom, 3);
    // Slot 0 is the root, so four ids plus the root give the array size 5 that is passed to
    // mapBindings.
    sViewsWithIds.put(R.id.tv_check_all, 4);
  }

  public FragmentExpiredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentExpiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings resets the flags to
      // 0.
      mDirtyFlags = 0x2L;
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
    // A different id returns false. A value of the wrong type throws ClassCastException at the
    // cast, while null passes through to setViewModel.
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.usercenter.vm.cashflow.CouponPackageVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.usercenter.vm.cashflow.CouponPackageVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets observers of this binding see the change before the rebind is scheduled; bit 0x1 above
    // marks the view model as the dirty source.
    notifyPropertyChanged(BR.viewModel);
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

  }
}
