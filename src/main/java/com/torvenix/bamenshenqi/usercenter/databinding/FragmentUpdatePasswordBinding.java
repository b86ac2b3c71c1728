/*
 * Declares the change-password form binding. It holds old and new password EditTexts, each with a
 * CheckBox toggle and an error TextView, a forget-password text and a confirm button, plus a
 * ViewClickListener slot named click. The implementation fills the views in constructor order from
 * slots 1 to 8 and implements setClick. It attaches that listener to the forget-password text and
 * the confirm button.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {
  public final android.widget.EditText idEtFragmentUpdatePasswordInputOldPassword;
  /**
   * A CheckBox, despite the idEt prefix; nothing here links it to the old-password field.
   */
  public final android.widget.CheckBox idEtUpdatePasswordOldPasswordToggle;
  public final android.widget.TextView idTvFragmentUpdatePasswordShowOldPasswordErr;
  public final android.widget.EditText idEtUpdatePasswordInputNewPassword;
  public final android.widget.CheckBox idEtUpdatePasswordPasswordToggle;
  public final android.widget.TextView idTvUpdatePasswordShowNewPasswordErr;
  public final android.widget.TextView tvForgetPassword;
  public final android.widget.Button idBtnUpdatePasswordConfirm;
  /**
   * Null until setClick is called. The implementation reads it during executeBindings to set or
   * clear two click listeners.
   */
  protected app.shared.core.common.listener.ViewClickListener mClick;

  /**
   * Argument order must match the implementation's slots 1 to 8. The two EditTexts and the two
   * CheckBoxes have equal types, so a swap would compile and bind the wrong view.
   */
  protected FragmentUpdatePasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText idEtFragmentUpdatePasswordInputOldPassword,
      android.widget.CheckBox idEtUpdatePasswordOldPasswordToggle,
      android.widget.TextView idTvFragmentUpdatePasswordShowOldPasswordErr,
      android.widget.EditText idEtUpdatePasswordInputNewPassword,
      android.widget.CheckBox idEtUpdatePasswordPasswordToggle,
      android.widget.TextView idTvUpdatePasswordShowNewPasswordErr,
      android.widget.TextView tvForgetPassword,
      android.widget.Button idBtnUpdatePasswordConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEtFragmentUpdatePasswordInputOldPassword = idEtFragmentUpdatePasswordInputOldPassword;
    this.idEtUpdatePasswordOldPasswordToggle = idEtUpdatePasswordOldPasswordToggle;
    this.idTvFragmentUpdatePasswordShowOldPasswordErr = idTvFragmentUpdatePasswordShowOldPasswordErr;
    this.idEtUpdatePasswordInputNewPassword = idEtUpdatePasswordInputNewPassword;
    this.idEtUpdatePasswordPasswordToggle = idEtUpdatePasswordPasswordToggle;
    this.idTvUpdatePasswordShowNewPasswordErr = idTvUpdatePasswordShowNewPasswordErr;
    this.tvForgetPassword = tvForgetPassword;
    this.idBtnUpdatePasswordConfirm = idBtnUpdatePasswordConfirm;
  }

  public abstract void setClick(app.shared.core.common.listener.ViewClickListener click);

  public app.shared.core.common.listener.ViewClickListener getClick() {
    return mClick;
  }
}
