/*
 * Gives typed access to the views of include_view_search and the entry points that create this
 * binding. The overloads without a component pass DataBindingUtil's default one. The others
 * inflate R.layout.include_view_search through ViewDataBinding.inflateInternal, and bind wraps a
 * view already inflated from that layout. IncludeViewSearchBindingImpl supplies the binding
 * behaviour for this layout.
 */
package com.torvenix.bamenshenqi.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.basecommons.R;

/**
 * Holds the views of include_view_search: back, the keyword box and the search button.
 */
public abstract class IncludeViewSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Receives views already found in the layout, so the fields are final and set only here.
   */
  protected IncludeViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.EditText etSearch, android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeViewSearchBinding>inflateInternal(inflater, R.layout.include_view_search, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<IncludeViewSearchBinding>inflateInternal(inflater, R.layout.include_view_search, null, false, component);
  }

  public static IncludeViewSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeViewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from include_view_search for this cast to hold.
    return (IncludeViewSearchBinding)bind(component, view, R.layout.include_view_search);
  }
}
