/*
 * Implements the change-password binding. Construction maps nine slots, passes the eight views
 * that have ids up to the base class and marks the binding dirty. setClick, also reached through
 * setVariable with BR.click, stores the listener, sets bit 0x1, notifies BR.click observers and
 * schedules a rebind. executeBindings then points the forget-password text and the confirm button
 * at that listener, or clears both when it is null.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.base.binding.BR;
import com.torvenix.bamenshenqi.usercenter.R;

public class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_et_fragment_updatePassword_input_oldPassword, 1);
    sViewsWithIds.put(R.id.id_et_updatePassword_old_password_toggle, 2);
    sViewsWithIds.put(R.id.id_tv_fragment_updatePassword_show_oldPasswordErr, 3);
    sViewsWithIds.put(R.id.id_et_updatePassword_input_newPassword, 4);
    sViewsWithIds.put(R.id.id_et_updatePassword_password_toggle, 5);
    sViewsWithIds.put(R.id.id_tv_updatePassword_show_newPasswordErr, 6);
    sViewsWithIds.put(R.id.tv_forget_password, 7);
    sViewsWithIds.put(R.id.id_btn_updatePassword_confirm, 8);
  }

  public FragmentUpdatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[8]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * All bits are set at first. invalidateAll in the constructor replaces this with 0x2, and
   * setClick ORs in 0x1.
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
    // Any other id returns false. A value that is not a ViewClickListener throws
    // ClassCastException at the cast.
    if (BR.click == variableId) {
      setClick((app.shared.core.common.listener.ViewClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClick(@Nullable app.shared.core.common.listener.ViewClickListener click) {
    this.mClick = click;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before click is read, so a setClick that runs during this pass
      // leaves bit 0x1 set and forces another rebind.
      mDirtyFlags = 0;
    }
    final app.shared.core.common.listener.ViewClickListener click = mClick;
    // Clearing rather than skipping removes listeners left from an earlier click, so a null click
    // disconnects both views.
    if (click == null) {
      tvForgetPassword.setOnClickListener(null);
      idBtnUpdatePasswordConfirm.setOnClickListener(null);
      return;
    }
    // Both views go to the same handler, which receives only the tapped View to tell them apart.
    // The method reference compiles because onClick takes an argument that a View can be passed
    // to.
    tvForgetPassword.setOnClickListener(click::onClick);
    idBtnUpdatePasswordConfirm.setOnClickListener(click::onClick);
  }
}
