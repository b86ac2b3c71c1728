/*
 * Declares the typed view holder for the search layout: a FrameLayout container, the search bar
 * from an included layout whose binding class lives in the basecommons module, and a SearchKeyVM
 * slot. The static inflate and bind methods resolve to R.layout.activity_bm_search through
 * ViewDataBinding. The constructor registers the included search bar as a contained binding, which
 * ties its rebinds to this parent.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.vm.search.SearchKeyVM;
import com.torvenix.bamenshenqi.basecommons.databinding.IncludeViewSearchBinding;

public abstract class ActivityBmSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSearchLayout;

  /**
   * This is the binding of the included search bar layout, not a plain view, and the bar's own
   * views are reached through it.
   */
  @NonNull
  public final IncludeViewSearchBinding includeSearchBar;

  /**
   * Holds the model for the search screen; getViewModel returns it and the abstract setViewModel
   * sets it.
   */
  @Bindable
  public SearchKeyVM mViewModel;

  public ActivityBmSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSearchLayout, IncludeViewSearchBinding includeSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSearchLayout = flSearchLayout;
    this.includeSearchBar = includeSearchBar;
    // Links the include to this binding so that the search bar's rebind requests are handled
    // through this parent.
    setContainedBinding(this.includeSearchBar);
  }

  public abstract void setViewModel(@Nullable SearchKeyVM viewModel);

  @Nullable
  public SearchKeyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bm_search under the given parent, honouring attachToRoot.
    return (ActivityBmSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root without parent layout params.
    return (ActivityBmSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_search, null, false, component);
  }

  public static ActivityBmSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBmSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_bm_search root view instead of inflating a new one.
    return (ActivityBmSearchBinding)bind(component, view, R.layout.activity_bm_search);
  }
}
