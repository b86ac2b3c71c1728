/*
 * Implements the find-password-by-phone binding: six views are located by id and stored through
 * the parent constructor, and clicks on the get-code and confirm buttons go to the click proxy.
 * Setting the proxy, directly or through setVariable, marks the binding dirty and calls
 * requestRebind. executeBindings then clears the flags and installs or removes both click
 * listeners in one pass.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.base.binding.BR;
import com.torvenix.bamenshenqi.usercenter.R;

public class ActivityFindpasswordByTelBindingImpl extends ActivityFindpasswordByTelBinding {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each layout id to its slot in the array that mapBindings fills; slot 0 is the root, so
    // six ids give the seven-slot array requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.a_findbyTel_actionBar, 1);
    sViewsWithIds.put(R.id.id_activity_findbyTel_tel, 2);
    sViewsWithIds.put(R.id.id_et_activity_findByTel_input_identifyingCode, 3);
    sViewsWithIds.put(R.id.id_btn_activity_findByTel_getIdentifyingCode, 4);
    sViewsWithIds.put(R.id.identifying_code_error, 5);
    sViewsWithIds.put(R.id.id_btn_activity_findByTel_confirm, 6);
  }

  public ActivityFindpasswordByTelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityFindpasswordByTelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[6]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Any nonzero value means a rebind is pending. The initializer runs before the constructor body,
   * which then calls invalidateAll and replaces this value with 0x2.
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
    if (BR.clickProxy == variableId) {
      setClickProxy((app.shared.core.common.listener.ViewClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickProxy(@Nullable app.shared.core.common.listener.ViewClickListener clickProxy) {
    this.mClickProxy = clickProxy;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickProxy);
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
    final app.shared.core.common.listener.ViewClickListener clickProxy = mClickProxy;
    // With no proxy both listeners are cleared, so setting the proxy to null stops the buttons
    // from forwarding clicks.
    if (clickProxy == null) {
      idBtnActivityFindByTelGetIdentifyingCode.setOnClickListener(null);
      idBtnActivityFindByTelConfirm.setOnClickListener(null);
      return;
    }
    // Both buttons share the proxy's onClick, so the proxy tells them apart by the View it
    // receives.
    idBtnActivityFindByTelGetIdentifyingCode.setOnClickListener(clickProxy::onClick);
    idBtnActivityFindByTelConfirm.setOnClickListener(clickProxy::onClick);
  }
}
