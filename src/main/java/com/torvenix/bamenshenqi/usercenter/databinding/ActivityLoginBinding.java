/*
 * Declares the login screen's typed view handles and a LoginVM variable. The handles cover the
 * username and password fields and their error texts, the show-password and agreement check boxes,
 * and the login button. Views arrive through the constructor and stay fixed for the binding's
 * lifetime. The model is written only by the abstract setViewModel and read back by getViewModel.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.usercenter.vm.LoginVM;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final EditText etUsername;
  public final ImageView ivLoginHistory;
  public final TextView tvUsernameError;
  public final EditText etPassword;
  public final CheckBox cbShowPassword;
  public final TextView tvPasswordError;
  public final CheckBox cbAgreement;
  public final TextView tvUserAgreement;
  public final Button btnLogin;

  /**
   * Null until setViewModel runs; the subclass reads it when it attaches the click handlers.
   */
  protected LoginVM mViewModel;

  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etUsername, ImageView ivLoginHistory, TextView tvUsernameError, EditText etPassword,
      CheckBox cbShowPassword, TextView tvPasswordError, CheckBox cbAgreement, TextView tvUserAgreement,
      Button btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUsername = etUsername;
    this.ivLoginHistory = ivLoginHistory;
    this.tvUsernameError = tvUsernameError;
    this.etPassword = etPassword;
    this.cbShowPassword = cbShowPassword;
    this.tvPasswordError = tvPasswordError;
    this.cbAgreement = cbAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.btnLogin = btnLogin;
  }

  public abstract void setViewModel(LoginVM viewModel);

  public LoginVM getViewModel() {
    return mViewModel;
  }
}
