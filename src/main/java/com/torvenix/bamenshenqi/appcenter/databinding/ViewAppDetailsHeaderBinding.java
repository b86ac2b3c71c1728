/*
 * Inflate and bind entry points for view_app_details_header, with typed fields for three text
 * views and a bindable view model slot. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.view_app_details_header. The bind overloads return
 * the binding of an already inflated view. Component-less variants pass
 * DataBindingUtil.getDefaultComponent(), which may be null. The view model is stored here, but
 * attaching it is left to the abstract setViewModel; the subclass implements that by wiring the
 * click listeners on two of the text views.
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

/** Binding of view_app_details_header: the app name and the shortcuts to the discount games and the cloud-phone appointment. */
public abstract class ViewAppDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAppName;

  @NonNull
  public final android.widget.TextView tvDiscountGame;

  @NonNull
  public final android.widget.TextView tvCloudPhoneAppointment;

  /**
   * Stays null until setViewModel is called; getViewModel returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsHeaderVM mViewModel;

  /**
   * The three views come from the subclass's mapped slots 1, 2 and 3, in the order tvAppName,
   * tvDiscountGame, tvCloudPhoneAppointment.
   */
  protected ViewAppDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAppName, android.widget.TextView tvDiscountGame, android.widget.TextView tvCloudPhoneAppointment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppName = tvAppName;
    this.tvDiscountGame = tvDiscountGame;
    this.tvCloudPhoneAppointment = tvCloudPhoneAppointment;
  }

  /**
   * Implementations store the model and attach its click handlers; passing null detaches them.
   */
  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsHeaderVM viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsHeaderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewAppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAppDetailsHeaderBinding>inflateInternal(inflater, R.layout.view_app_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root to a
    // container.
    return ViewDataBinding.<ViewAppDetailsHeaderBinding>inflateInternal(inflater, R.layout.view_app_details_header, null, false, component);
  }

  public static ViewAppDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAppDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAppDetailsHeaderBinding)bind(component, view, R.layout.view_app_details_header);
  }
}
