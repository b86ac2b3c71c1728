/*
 * Declares the typed view handles for the find-password-by-phone screen and the click-proxy
 * variable that the implementing subclass wires to its two buttons. The constructor receives views
 * the subclass has already located and stores them in final fields, so every handle stays fixed
 * for the binding's lifetime. The proxy is written only through the abstract setter, and
 * getClickProxy returns whatever that setter last stored, or null before any call.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFindpasswordByTelBinding extends ViewDataBinding {
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar aFindbyTelActionBar;
  public final android.widget.TextView idActivityFindbyTelTel;
  public final android.widget.EditText idEtActivityFindByTelInputIdentifyingCode;
  public final android.widget.TextView idBtnActivityFindByTelGetIdentifyingCode;
  public final android.widget.TextView identifyingCodeError;
  public final android.widget.Button idBtnActivityFindByTelConfirm;
  /**
   * Held here so the getter can return it; the subclass writes it and reads it when wiring the
   * button clicks.
   */
  protected app.shared.core.common.listener.ViewClickListener mClickProxy;

  protected ActivityFindpasswordByTelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar aFindbyTelActionBar,
      android.widget.TextView idActivityFindbyTelTel,
      android.widget.EditText idEtActivityFindByTelInputIdentifyingCode,
      android.widget.TextView idBtnActivityFindByTelGetIdentifyingCode,
      android.widget.TextView identifyingCodeError,
      android.widget.Button idBtnActivityFindByTelConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aFindbyTelActionBar = aFindbyTelActionBar;
    this.idActivityFindbyTelTel = idActivityFindbyTelTel;
    this.idEtActivityFindByTelInputIdentifyingCode = idEtActivityFindByTelInputIdentifyingCode;
    this.idBtnActivityFindByTelGetIdentifyingCode = idBtnActivityFindByTelGetIdentifyingCode;
    this.identifyingCodeError = identifyingCodeError;
    this.idBtnActivityFindByTelConfirm = idBtnActivityFindByTelConfirm;
  }

  public abstract void setClickProxy(app.shared.core.common.listener.ViewClickListener clickProxy);

  public app.shared.core.common.listener.ViewClickListener getClickProxy() {
    return mClickProxy;
  }
}
