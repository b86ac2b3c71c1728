/*
 * Exposes the layout root and three named views of fragment_common_indicator, together with the
 * factories that produce a binding for that layout. The inflate overloads hand this layout id to
 * inflateInternal and bind wraps an already inflated view. The library builds the concrete
 * subclass, which passes the located views into the constructor once.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** A second-level tab page: the tab row (tabs and size filter) over the list container. */
public abstract class FragmentCommonIndicatorBinding extends ViewDataBinding {
  /**
   * The implementation passes the layout root here, so this is the same view as getRoot().
   */
  public final LinearLayout includeAppCallback;
  /**
   * These fields are final and set only in the constructor; the implementation fills them from
   * slots 1 to 3 of its binding array.
   */
  public final LinearLayout tabLayout;
  public final MagicIndicator indicator;
  public final TextView tvFiltration;

  /**
   * Stores the four views in parameter order and passes the observable-field count on to the base
   * class.
   */
  protected FragmentCommonIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout includeAppCallback, LinearLayout tabLayout, MagicIndicator indicator, TextView tvFiltration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppCallback = includeAppCallback;
    this.tabLayout = tabLayout;
    this.indicator = indicator;
    this.tvFiltration = tvFiltration;
  }

  @NonNull
  public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonIndicatorBinding>inflateInternal(inflater, R.layout.fragment_common_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentCommonIndicatorBinding>inflateInternal(inflater, R.layout.fragment_common_indicator, null, false, component);
  }

  public static FragmentCommonIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to this binding type.
    return (FragmentCommonIndicatorBinding)bind(component, view, R.layout.fragment_common_indicator);
  }
}
