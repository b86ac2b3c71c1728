/*
 * Builds the concrete binding for the phone-change step. mapBindings collects nine views through
 * the id table, and the constructor hands eight of them to the parent before scheduling a first
 * rebind. The one variable, clickProxy, flows in through setVariable or setClickProxy, marks the
 * binding dirty and triggers a rebind. executeBindings then attaches the proxy to the get-code
 * button, the next button and the contact link, or clears their listeners when the proxy is null.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.base.binding.BR;
import com.torvenix.bamenshenqi.usercenter.R;

public class FragmentUpdatetwoTelBindingImpl extends FragmentUpdatetwoTelBinding {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the cast order in the private constructor; a mismatch would cast the
    // wrong view and throw.
    sViewsWithIds.put(R.id.tv_current_tel, 1);
    sViewsWithIds.put(R.id.tv_tel, 2);
    sViewsWithIds.put(R.id.et_identifying_code, 3);
    sViewsWithIds.put(R.id.btn_getIdentifyingCode, 4);
    sViewsWithIds.put(R.id.btn_updateTell_next, 5);
    sViewsWithIds.put(R.id.tv_service_qq_label, 6);
    sViewsWithIds.put(R.id.tv_service_qq, 7);
    sViewsWithIds.put(R.id.txt_contactcustomer_service, 8);
  }

  public FragmentUpdatetwoTelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentUpdatetwoTelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Forces an initial pass of executeBindings, so the listeners start cleared even if no proxy
    // is ever set.
    invalidateAll();
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Uses bit 0x2 here while setClickProxy sets 0x1; executeBindings reads neither bit and
      // rebinds everything whenever any bit is set.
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
    // A value of the wrong type for clickProxy fails at the cast with a ClassCastException.
    if (BR.clickProxy == variableId) {
      setClickProxy((app.shared.core.common.listener.ViewClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickProxy(@Nullable app.shared.core.common.listener.ViewClickListener clickProxy) {
    // The field is written before the dirty bit is set, so the rebind that follows reads the new
    // proxy.
    this.mClickProxy = clickProxy;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners on this binding before the views are rebound.
    notifyPropertyChanged(BR.clickProxy);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared before the views are touched, so a proxy set during this pass marks the
    // binding dirty again and triggers another rebind.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Reads the field once into a local so that all three views get the same proxy.
    final app.shared.core.common.listener.ViewClickListener clickProxy = mClickProxy;
    if (clickProxy == null) {
      btnGetIdentifyingCode.setOnClickListener(null);
      btnUpdateTellNext.setOnClickListener(null);
      txtContactcustomerService.setOnClickListener(null);
      return;
    }
    // Each method reference wraps the proxy in a fresh OnClickListener, and the proxy's onClick
    // receives the view that was clicked.
    btnGetIdentifyingCode.setOnClickListener(clickProxy::onClick);
    btnUpdateTellNext.setOnClickListener(clickProxy::onClick);
    txtContactcustomerService.setOnClickListener(clickProxy::onClick);
  }
}
