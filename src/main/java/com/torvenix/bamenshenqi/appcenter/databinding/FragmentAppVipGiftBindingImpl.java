/*
 * Concrete binding for fragment_app_vip_gift that maps the root and the RecyclerView and accepts
 * the view model as its one variable. It has no expressions, so a binding pass only clears the
 * dirty flag. setVariable dispatches on the variable id to setViewModel, which stores the model in
 * the parent's field.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.base.binding.BR;

/** fragment_app_vip_gift: views by id, no expressions. */
public class FragmentAppVipGiftBindingImpl extends FragmentAppVipGiftBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the RecyclerView and slot 0 the root, which is why mapBindings gets 2.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  private long mDirtyFlags = -1L;

  public FragmentAppVipGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentAppVipGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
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
    // Only the id BR.viewModel is recognised; a value of another type fails the cast with
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppVipGiftVM) variable);
      return true;
    }
    // Any other id is reported as not handled.
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppVipGiftVM viewModel) {
    // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.mViewModel = viewModel;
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
