/*
 * Builds the concrete binding for the username-editing layout. The static id table tells
 * mapBindings which views to collect, and the private constructor passes them to the parent and
 * schedules a first rebind. With no variables declared, setVariable rejects every id and
 * executeBindings only clears the dirty flags. The views are left for other code to fill and read.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.base.binding.BR;
import com.torvenix.bamenshenqi.usercenter.R;

public class FragmentUpdateUsernameBindingImpl extends FragmentUpdateUsernameBinding {

  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_et_fragment_updateUsername_input_username, 1);
    sViewsWithIds.put(R.id.id_tv_fragment_updateUsername_show_telErr, 2);
  }

  public FragmentUpdateUsernameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root in 0, the input in 1 and the error text in 2, as listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentUpdateUsernameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts as all ones because the field initializer runs before the constructor body;
   * invalidateAll then overwrites it with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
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

    // No variable ids exist for this layout, so every id, BR.clickProxy included, is reported as
    // not handled.
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the flags is the whole job; hasPendingBindings then reports
      // false.
      mDirtyFlags = 0;
    }

  }
}
