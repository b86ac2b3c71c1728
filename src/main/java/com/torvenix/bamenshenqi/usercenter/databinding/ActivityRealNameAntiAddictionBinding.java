/*
 * Abstract binding for the real-name anti-addiction screen. It exposes the state, name, id card
 * and FAQ text views, and it holds the view model that the subclass's setViewModel assigns.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRealNameAntiAddictionBinding extends ViewDataBinding {
  public final android.widget.TextView tvRealNameState;
  public final android.widget.TextView tvRealName;
  public final android.widget.TextView tvIdCard;
  public final android.widget.TextView tvRealNameFaq;
  /**
   * Written by the subclass's setViewModel and null until then. The subclass treats null as no FAQ
   * click.
   */
  protected com.torvenix.bamenshenqi.usercenter.vm.RealNameAntiAddictionVM mViewModel;

  /**
   * Takes the four views already located by the subclass, in slot order, and stores them.
   */
  protected ActivityRealNameAntiAddictionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRealNameState,
      android.widget.TextView tvRealName,
      android.widget.TextView tvIdCard,
      android.widget.TextView tvRealNameFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRealNameState = tvRealNameState;
    this.tvRealName = tvRealName;
    this.tvIdCard = tvIdCard;
    this.tvRealNameFaq = tvRealNameFaq;
  }

  public abstract void setViewModel(com.torvenix.bamenshenqi.usercenter.vm.RealNameAntiAddictionVM viewModel);

  public com.torvenix.bamenshenqi.usercenter.vm.RealNameAntiAddictionVM getViewModel() {
    return mViewModel;
  }
}
