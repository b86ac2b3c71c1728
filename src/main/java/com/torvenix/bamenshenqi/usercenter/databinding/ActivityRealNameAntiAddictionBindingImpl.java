/*
 * Concrete binding for the real-name anti-addiction layout. It maps four text views by id. On each
 * binding pass it wires the FAQ text's click to the view model's openFaqPage, or removes the click
 * when there is no view model. Besides scheduling a rebind, setViewModel calls
 * notifyPropertyChanged so that callbacks on this binding learn of the new model.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.base.binding.BR;
import com.torvenix.bamenshenqi.usercenter.R;

public class ActivityRealNameAntiAddictionBindingImpl extends ActivityRealNameAntiAddictionBinding {

  public static final IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 4 hold the mapped views and slot 0 holds the root LinearLayout, which is why
   * mapBindings gets a size of 5.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_real_name_state, 1);
    sViewsWithIds.put(R.id.tv_real_name, 2);
    sViewsWithIds.put(R.id.tv_id_card, 3);
    sViewsWithIds.put(R.id.tv_real_name_faq, 4);
  }

  public ActivityRealNameAntiAddictionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityRealNameAntiAddictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // The root's layout tag was cleared just above. setRootTag then tags the root with this
    // binding.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Field initializers run after super() and before the rest of the constructor body. This
   * all-ones value is therefore in place before invalidateAll overwrites it with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks pending work. hasPendingBindings and executeBindings only test or
      // clear the whole mask.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.usercenter.vm.RealNameAntiAddictionVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.usercenter.vm.RealNameAntiAddictionVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies the property-change callbacks registered on this binding, using the BR.viewModel
    // id.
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
    final com.torvenix.bamenshenqi.usercenter.vm.RealNameAntiAddictionVM viewModel = mViewModel;
    // With no view model, the FAQ text loses any listener set by an earlier pass, so clearing the
    // model leaves no old click behind.
    if (viewModel == null) {
      tvRealNameFaq.setOnClickListener(null);
      return;
    }
    // The method reference captures this view model, so a later setViewModel needs another pass to
    // redirect the click.
    tvRealNameFaq.setOnClickListener(viewModel::openFaqPage);
  }
}
