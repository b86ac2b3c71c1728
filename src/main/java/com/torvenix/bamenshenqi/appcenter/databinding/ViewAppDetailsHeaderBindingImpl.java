/*
 * Concrete binding for view_app_details_header. mapBindings fills four slots: the root at 0 and
 * the three text views at the indices given in sViewsWithIds. The constructor casts those slots
 * into the parent's fields, clears the root tag, stores the binding and requests a rebind.
 * setVariable sends the viewModel id to setViewModel, which wires the click handlers at once;
 * executeBindings has no expressions to evaluate.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.base.binding.BR;

/** view_app_details_header: views by id, no expressions. */
public class ViewAppDetailsHeaderBindingImpl extends ViewAppDetailsHeaderBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 3 must match the order of the casts in the constructor; for example
    // tv_discount_game at 2 becomes tvDiscountGame.
    sViewsWithIds.put(R.id.tv_app_name, 1);
    sViewsWithIds.put(R.id.tv_discount_game, 2);
    sViewsWithIds.put(R.id.tv_cloud_phone_appointment, 3);
  }

  /**
   * All ones at first, 0x1 after the constructor's invalidateAll, and 0 after executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ViewAppDetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewAppDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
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
    // Only BR.viewModel is accepted; any other id returns false. A value of the wrong type throws
    // ClassCastException in the cast below.
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsHeaderVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsHeaderVM viewModel) {
    // The listeners are set here, not in executeBindings, so they take effect immediately without
    // waiting for a rebind. Each method reference is bound to this particular view model, so
    // setting a new one redirects clicks and null removes both listeners. tvAppName is not
    // touched.
    this.mViewModel = viewModel;
    // android:onClick="@{viewModel::openDiscountGame}" and "@{viewModel::openCloudPhoneAppointment}"
    tvDiscountGame.setOnClickListener(viewModel == null ? null : viewModel::openDiscountGame);
    tvCloudPhoneAppointment.setOnClickListener(viewModel == null ? null : viewModel::openCloudPhoneAppointment);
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
