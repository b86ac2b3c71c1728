/*
 * Declares the newcomer welfare screen's typed handles, including a nested binding for the
 * included video layout. It also holds two variables, a WelfareClickListener and a NewerWelfareVM.
 * Views arrive through the constructor and are final, and each variable is written only by its
 * abstract setter and read by its getter. The static inflate and bind methods all resolve the
 * activity_newer_welfare layout through the library, using the default component unless a
 * deprecated overload receives one.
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
 * Holds the views of activity_newer_welfare; the claim button and the video's controls go to the listener.
 */
public abstract class ActivityNewerWelfareBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar;

  @NonNull
  public final android.widget.TextView tvTopText;

  @NonNull
  public final android.widget.TextView tvGiftText;

  /**
   * A child binding rather than a View, so its own fields give access to the video's cover and
   * player controls.
   */
  @NonNull
  public final com.torvenix.bamenshenqi.usercenter.databinding.LayoutNewerWelfareVideoBinding welfareVideo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuanList;

  @NonNull
  public final android.widget.TextView tvGiftRecord;

  @NonNull
  public final android.widget.TextView tvReceive;

  /**
   * Set through setListener; setVariable maps BR.click to this field.
   */
  @Bindable
  protected app.common.base.ui.listener.WelfareClickListener mListener;

  /**
   * Stored for getViewModel; no view in this layout is filled from it.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM mViewModel;

  protected ActivityNewerWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar,
      android.widget.TextView tvTopText,
      android.widget.TextView tvGiftText,
      com.torvenix.bamenshenqi.usercenter.databinding.LayoutNewerWelfareVideoBinding welfareVideo,
      androidx.recyclerview.widget.RecyclerView rvQuanList,
      android.widget.TextView tvGiftRecord,
      android.widget.TextView tvReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tvTopText = tvTopText;
    this.tvGiftText = tvGiftText;
    this.welfareVideo = welfareVideo;
    this.rvQuanList = rvQuanList;
    this.tvGiftRecord = tvGiftRecord;
    this.tvReceive = tvReceive;
  }

  public abstract void setListener(@Nullable app.common.base.ui.listener.WelfareClickListener listener);

  @Nullable
  public app.common.base.ui.listener.WelfareClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches the inflated root to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityNewerWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component straight to inflateInternal together with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityNewerWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNewerWelfareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_newer_welfare, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the caller places the returned root.
   */
  @NonNull
  public static ActivityNewerWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a tree already inflated from activity_newer_welfare, using the default component.
   */
  public static ActivityNewerWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to build for the view.
   */
  @Deprecated
  public static ActivityNewerWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewerWelfareBinding) bind(component, view, R.layout.activity_newer_welfare);
  }
}
