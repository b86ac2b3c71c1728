/*
 * Declares the header area of the user page: 23 views covering the tvBmCurrency, tvCardbage and
 * tvBmBean counters, user name and nick, login and bind-phone texts, avatar and VIP label images,
 * red-point dots and the clickable llVip, llCoin, llCoupon and llBmdou rows, plus a MineHeadVM
 * slot. The implementation supplies the views in constructor order, which matches slots 1 through
 * 23 of its id table, and it implements setViewModel. getViewModel only returns what was stored.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.usercenter.vm.MineHeadVM;

public abstract class FragmentMyHeadInfoBinding extends ViewDataBinding {
  public final android.widget.TextView tvMessageCount;
  public final android.widget.TextView tvCheckIdentity;
  public final android.widget.TextView tvUserNick;
  public final android.widget.TextView tvBindPhone;
  public final android.widget.TextView tvUserName;
  public final android.widget.TextView tvLoginState;
  public final android.widget.ImageView ivUserAvatar;
  public final android.widget.ImageView ivUserVipLabel;
  public final android.widget.TextView tvBmCurrency;
  public final android.widget.TextView tvCardbage;
  public final android.widget.TextView tvBmBean;
  public final android.widget.ImageView ivTopIcon;
  public final android.widget.TextView tvSignIn;
  public final android.widget.TextView tvMessage;
  public final android.widget.TextView tvSetting;
  /**
   * A plain View used as a dot; only its visibility is ever set, from the model's setting
   * red-point value.
   */
  public final android.view.View vSettingRedPoint;
  public final android.widget.TextView tvBindPhoneTip;
  public final android.widget.LinearLayout llVip;
  public final android.view.View vVipRedPoint;
  public final android.widget.LinearLayout llCoin;
  public final android.view.View vRedPoint;
  public final android.widget.LinearLayout llCoupon;
  public final android.widget.LinearLayout llBmdou;

  /**
   * Set by the implementation's setViewModel. Its click handlers and its MineHeadModel feed
   * executeBindings there.
   */
  protected MineHeadVM mViewModel;

  /**
   * The parameter order is the contract with the implementation, which passes bindings[1] through
   * bindings[23] in this order. Reordering either side swaps views between fields with no compile
   * error wherever the types agree.
   */
  protected FragmentMyHeadInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMessageCount,
      android.widget.TextView tvCheckIdentity,
      android.widget.TextView tvUserNick,
      android.widget.TextView tvBindPhone,
      android.widget.TextView tvUserName,
      android.widget.TextView tvLoginState,
      android.widget.ImageView ivUserAvatar,
      android.widget.ImageView ivUserVipLabel,
      android.widget.TextView tvBmCurrency,
      android.widget.TextView tvCardbage,
      android.widget.TextView tvBmBean,
      android.widget.ImageView ivTopIcon,
      android.widget.TextView tvSignIn,
      android.widget.TextView tvMessage,
      android.widget.TextView tvSetting,
      android.view.View vSettingRedPoint,
      android.widget.TextView tvBindPhoneTip,
      android.widget.LinearLayout llVip,
      android.view.View vVipRedPoint,
      android.widget.LinearLayout llCoin,
      android.view.View vRedPoint,
      android.widget.LinearLayout llCoupon,
      android.widget.LinearLayout llBmdou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageCount = tvMessageCount;
    this.tvCheckIdentity = tvCheckIdentity;
    this.tvUserNick = tvUserNick;
    this.tvBindPhone = tvBindPhone;
    this.tvUserName = tvUserName;
    this.tvLoginState = tvLoginState;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserVipLabel = ivUserVipLabel;
    this.tvBmCurrency = tvBmCurrency;
    this.tvCardbage = tvCardbage;
    this.tvBmBean = tvBmBean;
    this.ivTopIcon = ivTopIcon;
    this.tvSignIn = tvSignIn;
    this.tvMessage = tvMessage;
    this.tvSetting = tvSetting;
    this.vSettingRedPoint = vSettingRedPoint;
    this.tvBindPhoneTip = tvBindPhoneTip;
    this.llVip = llVip;
    this.vVipRedPoint = vVipRedPoint;
    this.llCoin = llCoin;
    this.vRedPoint = vRedPoint;
    this.llCoupon = llCoupon;
    this.llBmdou = llBmdou;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind that wires all the
   * click listeners.
   */
  public abstract void setViewModel(MineHeadVM viewModel);

  public MineHeadVM getViewModel() {
    return mViewModel;
  }
}
