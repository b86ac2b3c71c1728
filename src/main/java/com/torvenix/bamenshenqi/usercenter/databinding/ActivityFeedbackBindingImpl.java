/*
 * Implements the feedback binding. The constructor finds the root and the four views in one pass.
 * setViewModel marks the binding dirty and asks for a rebind, and executeBindings clears the flags
 * and points the submit label's click at the current view model.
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
 * Binding for activity_feedback: the views by id, and the submit button's click bound to the view model.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
    // slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.edt_reason, 2);
    sViewsWithIds.put(R.id.edt_contact, 3);
    sViewsWithIds.put(R.id.tv_submit, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, so the first check reports pending bindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag; setRootTag then stores this binding on the root so it can be found
    // from the view.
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
    // Only the viewModel variable is accepted; false tells the caller that any other id was
    // ignored.
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.welfarecenter.viewmodel.FeedbackViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.FeedbackViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, since the local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Reads the view model once, so the listener matches the instance seen in this pass; a null
    // view model leaves the label with no listener.
    final com.torvenix.bamenshenqi.welfarecenter.viewmodel.FeedbackViewModel viewModel = mViewModel;
    // For example, setViewModel(vm) sets bit 0x1, the rebind resets it to 0, and a tap then calls
    // vm.invitingShare with tvSubmit.
    tvSubmit.setOnClickListener(viewModel == null ? null : viewModel::invitingShare);
  }
}
