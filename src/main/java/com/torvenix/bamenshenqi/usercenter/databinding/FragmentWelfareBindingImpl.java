/*
 * Builds the concrete binding for the welfare screen. mapBindings gathers seven views, the root
 * RelativeLayout plus the six mapped ids, and the constructor passes the six to the parent. setVm
 * is the only way to change state: it stores the view model, marks the binding dirty and asks for
 * a rebind. executeBindings binds nothing to the views and only clears the dirty state.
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
 * Binding for fragment_welfare: the views by id.
 */
public class FragmentWelfareBindingImpl extends FragmentWelfareBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_fix, 1);
    sViewsWithIds.put(R.id.ll_welfare_sign_container, 2);
    sViewsWithIds.put(R.id.tv_welfare_sign_tip, 3);
    sViewsWithIds.put(R.id.tv_welfare_sign_bt, 4);
    sViewsWithIds.put(R.id.smart_refresh_layout, 5);
    sViewsWithIds.put(R.id.recycler_view_welfare, 6);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Starts as all ones so that the binding counts as pending before the constructor's
   * invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and ids 1 to 6 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
    // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
    // ClassCastException.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit covers the whole layout, since vm is the only variable.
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
    // Ids other than BR.vm return false, so the caller can tell this binding does not accept them.
    if (BR.vm == variableId) {
      setVm((com.torvenix.bamenshenqi.welfarecenter.viewmodel.WelfareCenterVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.WelfareCenterVM vm) {
    // Stored before the dirty bit is set, so getVm returns the new value right away.
    this.mVm = vm;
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
    // No view depends on vm, so clearing the flags completes the pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
