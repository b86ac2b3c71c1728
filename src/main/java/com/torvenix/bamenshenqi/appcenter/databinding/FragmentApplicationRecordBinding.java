/*
 * Abstract binding for fragment_application_record that exposes a SmartRefreshLayout and a
 * RecyclerView and declares no variables. Static inflate overloads create the layout, with or
 * without a parent, and bind overloads wrap an existing view. All of them reach ViewDataBinding
 * with this layout id and return the subclass that fills both fields.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;

public abstract class FragmentApplicationRecordBinding extends ViewDataBinding {

  /**
   * Final; set from slot 1 of the subclass's view map.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Final; set from slot 2.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Argument order matters: the subclass passes the refresh layout first, then the list.
   */
  protected FragmentApplicationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentApplicationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplicationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to join.
    return ViewDataBinding.<FragmentApplicationRecordBinding>inflateInternal(inflater, R.layout.fragment_application_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplicationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplicationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<FragmentApplicationRecordBinding>inflateInternal(inflater, R.layout.fragment_application_record, null, false, component);
  }

  public static FragmentApplicationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplicationRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout.
    return (FragmentApplicationRecordBinding)bind(component, view, R.layout.fragment_application_record);
  }
}
