/*
 * Concrete binding for activity_rebate_apply_record. It finds its three views once by id and
 * points the gift-code text's click at the view model's openGiftCodeActivity. The constructor and
 * setViewModel set a single dirty bit and request a rebind. executeBindings clears that bit and
 * rewires the click. The list and the refresh layout are not touched here.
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
 * Binding for activity_rebate_apply_record.
 */
public class ActivityRebateApplyRecordBindingImpl extends ActivityRebateApplyRecordBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * The ids differ from the field names: rv_rebate_record becomes rvRecord and
   * tv_rebate_gift_code_page becomes tvGiftCode. These take slots 1 to 3, after the root in slot
   * 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.rv_rebate_record, 2);
    sViewsWithIds.put(R.id.tv_rebate_gift_code_page, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts as all ones so the binding reads as pending. invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityRebateApplyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityRebateApplyRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass runs even if no view model is ever set. In that case the gift-code text is
    // left without a listener.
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
    // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.welfarecenter.viewmodel.RebateApplyRecordViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.RebateApplyRecordViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable locals are tracked (the count is 0), so this never has a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    final com.torvenix.bamenshenqi.welfarecenter.viewmodel.RebateApplyRecordViewModel viewModel = mViewModel;
    // A null model clears the listener. Otherwise the reference captures the current model, so
    // replacing the model takes another pass.
    tvGiftCode.setOnClickListener(viewModel == null ? null : viewModel::openGiftCodeActivity);
  }
}
