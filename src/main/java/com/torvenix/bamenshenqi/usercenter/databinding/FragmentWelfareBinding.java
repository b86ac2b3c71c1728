/*
 * Declares the views of the welfare screen and a bindable view model, vm, which other code reads
 * back with getVm. The static inflate overloads all funnel into inflateInternal with the
 * fragment_welfare layout, and the bind overloads wrap an existing view. Each returns the concrete
 * subclass that mapBindings builds, cast to this type. The two-argument bind and the four-argument
 * inflate take a component and are marked deprecated; the other overloads pass the default
 * component.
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
 * Holds the views of fragment_welfare: the status bar spacer, the sign-in shortcut and the refreshable welfare list; vm is read back by the item click listener.
 */
public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View statusBarFix;

  @NonNull
  public final android.widget.LinearLayout llWelfareSignContainer;

  @NonNull
  public final android.widget.TextView tvWelfareSignTip;

  @NonNull
  public final android.widget.TextView tvWelfareSignBt;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewWelfare;

  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.viewmodel.WelfareCenterVM mVm;

  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View statusBarFix,
      android.widget.LinearLayout llWelfareSignContainer,
      android.widget.TextView tvWelfareSignTip,
      android.widget.TextView tvWelfareSignBt,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerViewWelfare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarFix = statusBarFix;
    this.llWelfareSignContainer = llWelfareSignContainer;
    this.tvWelfareSignTip = tvWelfareSignTip;
    this.tvWelfareSignBt = tvWelfareSignBt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerViewWelfare = recyclerViewWelfare;
  }

  /**
   * The subclass stores the value and schedules a rebind, even though no view reads it while
   * binding.
   */
  public abstract void setVm(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.WelfareCenterVM vm);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.viewmodel.WelfareCenterVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only because the layout is registered with the generated mapper for this
    // binding class.
    return (FragmentWelfareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and its layout params come from the
    // layout alone.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from fragment_welfare; a view from another layout makes the lookup
   * fail.
   */
  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component first, which differs in argument
    // order from this overload.
    return (FragmentWelfareBinding) bind(component, view, R.layout.fragment_welfare);
  }
}
