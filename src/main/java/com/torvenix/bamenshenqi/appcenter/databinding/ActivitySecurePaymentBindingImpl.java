/*
 * Locates the price TextView by id when the view tree is mapped, and tracks one dirty bit. The bit
 * is set when the binding is built and cleared when bindings run. There are no variables or
 * observed fields, so setVariable and onFieldChange refuse everything and executeBindings writes
 * nothing to views.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

/**
 * Binding for activity_secure_payment: views by id, no variables.
 */
public class ActivitySecurePaymentBindingImpl extends ActivitySecurePaymentBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 plus the root in slot 0 gives the size 2 passed to mapBindings; a new id here needs
    // the count raised to match.
    sViewsWithIds.put(R.id.tv_price, 1);
  }

  /**
   * Starts with every bit set; the constructor's call to invalidateAll narrows it to the single
   * bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public ActivitySecurePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivitySecurePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only flag this binding uses; requestRebind schedules the rebind instead of running it
      // inside this call.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings has run.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids belong to this layout, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is no observed object whose change could be reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since no expression writes to any view.
      mDirtyFlags = 0;
    }
  }
}
