/*
 * Holds direct references to the seven views of the exit dialog layout, which declares no binding
 * variables. The generated subclass finds the views and hands them to the protected constructor,
 * which stores each one in a public final field, so callers can reach the views without calling
 * findViewById.
 */
package com.torvenix.bamenshenqi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDialogExitBinding extends ViewDataBinding {
  public final TextView tvExitTitle;
  public final ImageView ivExitAD;
  public final TextView tvExitkefuQq;
  public final TextView tvOffcialWeixin;
  public final TextView tvOffcialUser;
  public final TextView tvCancel;
  public final TextView tvExit;

  /**
   * The view arguments must arrive in the same order as the fields. The local field count goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentDialogExitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvExitTitle, ImageView ivExitAD, TextView tvExitkefuQq, TextView tvOffcialWeixin,
      TextView tvOffcialUser, TextView tvCancel, TextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExitTitle = tvExitTitle;
    this.ivExitAD = ivExitAD;
    this.tvExitkefuQq = tvExitkefuQq;
    this.tvOffcialWeixin = tvOffcialWeixin;
    this.tvOffcialUser = tvOffcialUser;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
  }
}
