/*
 * Declares the typed view holder for the app details layout: each public final field is a view or
 * an included-layout binding found in that layout, and mViewModel holds the AppDetailVM attached
 * to it. Every static inflate and bind overload routes through ViewDataBinding with
 * R.layout.activity_app_details and casts the result to this type. ActivityAppDetailsBindingImpl
 * locates the views, passes them into the constructor and implements setViewModel.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppDetailVM;
import com.torvenix.bamenshenqi.basecommons.view.BmCoordinatorLayout;
import com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenDetailActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAppDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appDetailHint;

  @NonNull
  public final BamenDetailActionBar appDetailTitle;

  @NonNull
  public final ViewPager appDetailVp;

  @NonNull
  public final AppDetailsHeaderView appDetailsHeadView;

  @NonNull
  public final MagicIndicator appDetailsMagic;

  @NonNull
  public final BmCoordinatorLayout coordinator;

  @NonNull
  public final AppBarLayout detailAppbar;

  @NonNull
  public final VideoView dkPlayer;

  @NonNull
  public final LinearLayout linearComefrom;

  /**
   * This is the binding of an included layout, not a plain view, and the constructor registers it
   * with setContainedBinding. In ActivityAppDetailsBindingImpl it fills slot 2, which sits inside
   * linearComefrom (slot 1).
   */
  @NonNull
  public final IncludeAppDetailRecommendBinding recommend;

  /**
   * This is the root view of the layout: ActivityAppDetailsBindingImpl passes bindings[0] here,
   * and the bottom include relativeInstallApp is mapped as a direct child of it.
   */
  @NonNull
  public final RelativeLayout relativeComefrom;

  @NonNull
  public final IncludeAppDetailBottomBinding relativeInstallApp;

  @NonNull
  public final RelativeLayout relativeReminder;

  @NonNull
  public final IncludeDetailWelfareTaskBinding relativeWelfare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final View viewLine;

  /**
   * The model last given to setViewModel, returned by getViewModel. It is null until a model is
   * set.
   */
  @Bindable
  public AppDetailVM mViewModel;

  public ActivityAppDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appDetailHint, BamenDetailActionBar appDetailTitle, ViewPager appDetailVp,
      AppDetailsHeaderView appDetailsHeadView, MagicIndicator appDetailsMagic,
      BmCoordinatorLayout coordinator, AppBarLayout detailAppbar, VideoView dkPlayer,
      LinearLayout linearComefrom, IncludeAppDetailRecommendBinding recommend,
      RelativeLayout relativeComefrom, IncludeAppDetailBottomBinding relativeInstallApp,
      RelativeLayout relativeReminder, IncludeDetailWelfareTaskBinding relativeWelfare,
      Toolbar toolbar, CollapsingToolbarLayout toolbarLayout, View viewLine) {
    // The local field count sizes the base class's observer slots; the subclass passes 3, one for
    // each included binding, and later receives them as ids 0 to 2 in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailHint = appDetailHint;
    this.appDetailTitle = appDetailTitle;
    this.appDetailVp = appDetailVp;
    this.appDetailsHeadView = appDetailsHeadView;
    this.appDetailsMagic = appDetailsMagic;
    this.coordinator = coordinator;
    this.detailAppbar = detailAppbar;
    this.dkPlayer = dkPlayer;
    this.linearComefrom = linearComefrom;
    this.recommend = recommend;
    // Registering each include as a contained binding links the child to this parent, so a rebind
    // requested by the child is handled through this binding. Dropping the call would detach that
    // include from this binding's rebind cycle.
    setContainedBinding(this.recommend);
    this.relativeComefrom = relativeComefrom;
    this.relativeInstallApp = relativeInstallApp;
    setContainedBinding(this.relativeInstallApp);
    this.relativeReminder = relativeReminder;
    this.relativeWelfare = relativeWelfare;
    setContainedBinding(this.relativeWelfare);
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewLine = viewLine;
  }

  /**
   * The subclass implements this, and in ActivityAppDetailsBindingImpl it only stores the model in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable AppDetailVM viewModel);

  @Nullable
  public AppDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered globally through DataBindingUtil, which is
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_app_details under the given parent, honouring
    // attachToRoot, and returns the binding made for that layout. The cast holds because this
    // layout maps to this class.
    return (ActivityAppDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the global default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without layout params from any
    // parent, so the caller must add it to a hierarchy.
    return (ActivityAppDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_details, null, false, component);
  }

  public static ActivityAppDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must be the
    // root of an activity_app_details layout for the cast to hold.
    return (ActivityAppDetailsBinding)bind(component, view, R.layout.activity_app_details);
  }
}
