/*
 * Declares the views of the phone-change step that other code reads: current number, number text,
 * code input, the get-code and next buttons, the service labels and the contact link. It also
 * holds the click proxy that the concrete subclass attaches to three of those views. The subclass
 * sets the proxy through setClickProxy and reads it back through getClickProxy.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdatetwoTelBinding extends ViewDataBinding {
  public final android.widget.TextView tvCurrentTel;
  public final android.widget.TextView tvTel;
  public final android.widget.EditText etIdentifyingCode;
  public final android.widget.TextView btnGetIdentifyingCode;
  public final android.widget.Button btnUpdateTellNext;
  public final android.widget.TextView tvServiceQqLabel;
  public final android.widget.TextView tvServiceQq;
  public final android.widget.TextView txtContactcustomerService;
  /**
   * Set only through setClickProxy; when it is null, executeBindings detaches the click listeners.
   */
  protected app.shared.core.common.listener.ViewClickListener mClickProxy;

  protected FragmentUpdatetwoTelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCurrentTel,
      android.widget.TextView tvTel,
      android.widget.EditText etIdentifyingCode,
      android.widget.TextView btnGetIdentifyingCode,
      android.widget.Button btnUpdateTellNext,
      android.widget.TextView tvServiceQqLabel,
      android.widget.TextView tvServiceQq,
      android.widget.TextView txtContactcustomerService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCurrentTel = tvCurrentTel;
    this.tvTel = tvTel;
    this.etIdentifyingCode = etIdentifyingCode;
    this.btnGetIdentifyingCode = btnGetIdentifyingCode;
    this.btnUpdateTellNext = btnUpdateTellNext;
    this.tvServiceQqLabel = tvServiceQqLabel;
    this.tvServiceQq = tvServiceQq;
    this.txtContactcustomerService = txtContactcustomerService;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind so the
   * listeners follow the new value.
   */
  public abstract void setClickProxy(app.shared.core.common.listener.ViewClickListener clickProxy);

  /**
   * Returns the last value passed to setClickProxy, or null if none was set.
   */
  public app.shared.core.common.listener.ViewClickListener getClickProxy() {
    return mClickProxy;
  }
}
