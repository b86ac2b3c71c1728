/*
 * Abstract binding for fragment_app_vip_gift that keeps the layout's RecyclerView and an
 * AppVipGiftVM view model. Its static inflate and bind overloads all go through ViewDataBinding
 * with this layout id. The view model is read through getViewModel and written through the
 * abstract setViewModel, which the subclass implements. recyclerView is fixed at construction.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torvenix.bamenshenqi.appcenter.R;

/** Binding of fragment_app_vip_gift: the VIP gift list. */
public abstract class FragmentAppVipGiftBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Protected, so code in other packages goes through getViewModel and setViewModel.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppVipGiftVM mViewModel;

  /**
   * The RecyclerView arrives from the subclass's view slots and is kept in a final field.
   */
  protected FragmentAppVipGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the subclass, which also calls it from setVariable when the id is BR.viewModel.
   */
  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppVipGiftVM viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppVipGiftVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppVipGiftBinding>inflateInternal(inflater, R.layout.fragment_app_vip_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root with no parent, not attached anywhere.
    return ViewDataBinding.<FragmentAppVipGiftBinding>inflateInternal(inflater, R.layout.fragment_app_vip_gift, null, false, component);
  }

  public static FragmentAppVipGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppVipGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout in its binding.
    return (FragmentAppVipGiftBinding)bind(component, view, R.layout.fragment_app_vip_gift);
  }
}
