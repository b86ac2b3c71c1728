/*
 * Implements the login binding: nine views are looked up by id and passed to the parent, and
 * clicks on the login button, the show-password box and the history icon go to LoginVM methods. A
 * new model, set directly or through setVariable with BR.viewModel, is stored, flagged dirty,
 * announced with notifyPropertyChanged and scheduled for rebinding. executeBindings then attaches
 * or clears all three listeners together.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.base.binding.BR;
import com.torvenix.bamenshenqi.usercenter.R;
import com.torvenix.bamenshenqi.usercenter.vm.LoginVM;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 is reserved for the root, so these nine ids need the ten-slot array requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_username, 1);
    sViewsWithIds.put(R.id.iv_login_history, 2);
    sViewsWithIds.put(R.id.tv_username_error, 3);
    sViewsWithIds.put(R.id.et_password, 4);
    sViewsWithIds.put(R.id.cb_show_password, 5);
    sViewsWithIds.put(R.id.tv_password_error, 6);
    sViewsWithIds.put(R.id.cb_agreement, 7);
    sViewsWithIds.put(R.id.tv_user_agreement, 8);
    sViewsWithIds.put(R.id.btn_login, 9);
  }

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Button) bindings[9]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts as all ones, but the constructor's invalidateAll sets it to 0x2. setViewModel adds 0x1,
   * and executeBindings treats any nonzero value the same way.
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
    if (BR.viewModel == variableId) {
      setViewModel((LoginVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoginVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets observers of this binding learn that the model changed before the views are rewired.
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** The layout's onClick="@{viewModel::...}" handlers. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    final LoginVM viewModel = mViewModel;
    // Without a model the three listeners are removed, so the views stop calling into an earlier
    // model.
    if (viewModel == null) {
      btnLogin.setOnClickListener(null);
      cbShowPassword.setOnClickListener(null);
      ivLoginHistory.setOnClickListener(null);
      return;
    }
    // Each method reference becomes a View.OnClickListener, so each LoginVM method receives the
    // clicked View.
    btnLogin.setOnClickListener(viewModel::onLoginClick);
    cbShowPassword.setOnClickListener(viewModel::togglePasswordVisibility);
    ivLoginHistory.setOnClickListener(viewModel::showHistoryPicker);
  }
}
