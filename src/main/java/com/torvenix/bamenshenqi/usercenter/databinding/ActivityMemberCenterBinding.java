/*
 * Declares the member center screen's typed handles and a MemberCenterViewModel variable. The
 * handles cover the action bar, avatar, user name, VIP and level icons, upgrade texts, progress
 * bar, growth value, VIP intro link and a list. The constructor stores views the subclass has
 * found, so each handle is final and never null once the binding is built. Every inflate overload
 * passes the activity_member_center layout to inflateInternal, and both bind overloads hand an
 * existing tree to the library with the same layout id. Callers get the generated subclass back,
 * typed as this class.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.usercenter.R;

/**
 * Holds the views of activity_member_center; the header shows viewModel.observable and the VIP guide links call openVipIntro / openVipIntroIfAllowed.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar;

  @NonNull
  public final android.widget.ImageView avatar;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.ImageView ivVipLabel;

  @NonNull
  public final android.widget.ImageView ivCurrentLevel;

  @NonNull
  public final android.widget.ImageView ivNextLevel;

  @NonNull
  public final android.widget.TextView tvShowUpgrade;

  /**
   * No statement in the subclass's executeBindings writes a value to this view.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvUpgradeNeeds;

  @NonNull
  public final android.widget.TextView tvGrowthValue;

  @NonNull
  public final android.widget.TextView tvVipIntro;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Set only through the subclass's setViewModel, which also registers for changes on the model's
   * observable.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.viewmodel.MemberCenterViewModel mViewModel;

  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar,
      android.widget.ImageView avatar,
      android.widget.TextView tvUserName,
      android.widget.ImageView ivVipLabel,
      android.widget.ImageView ivCurrentLevel,
      android.widget.ImageView ivNextLevel,
      android.widget.TextView tvShowUpgrade,
      android.widget.ProgressBar progressBar,
      android.widget.TextView tvUpgradeNeeds,
      android.widget.TextView tvGrowthValue,
      android.widget.TextView tvVipIntro,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.avatar = avatar;
    this.tvUserName = tvUserName;
    this.ivVipLabel = ivVipLabel;
    this.ivCurrentLevel = ivCurrentLevel;
    this.ivNextLevel = ivNextLevel;
    this.tvShowUpgrade = tvShowUpgrade;
    this.progressBar = progressBar;
    this.tvUpgradeNeeds = tvUpgradeNeeds;
    this.tvGrowthValue = tvGrowthValue;
    this.tvVipIntro = tvVipIntro;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.MemberCenterViewModel viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.viewmodel.MemberCenterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true, the inflated root is also
   * added to root.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts a caller-supplied component and forwards it to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMemberCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree that was inflated elsewhere from activity_member_center, using the default
   * component.
   */
  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library pick the binding class that matches this view tree.
   */
  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberCenterBinding) bind(component, view, R.layout.activity_member_center);
  }
}
