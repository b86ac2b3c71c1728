/*
 * Declares the typed view fields of the editing_price_pop layout and the static entry points that
 * produce them. The inflate overloads all funnel into inflateInternal with the fixed layout id,
 * and the bind overloads into the component-taking bind, filling in the default
 * DataBindingComponent when none is given. A subclass supplies the views through the protected
 * constructor, which stores them in final fields so they never change after construction.
 */
package com.torvenix.bamenshenqi.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.accounttransaction.R;

public abstract class EditingPricePopBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View anchorView;

  @NonNull
  public final android.widget.TextView tvServiceCharge;

  @NonNull
  public final android.widget.EditText inputPrice;

  @NonNull
  public final android.widget.TextView tvReceivePrice;

  @NonNull
  public final android.widget.TextView tvWaitingTime;

  @NonNull
  public final android.view.View btnEditInput;

  @NonNull
  public final android.view.View btnSubmit;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored as-is in the matching field.
   */
  protected EditingPricePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View anchorView,
      android.widget.TextView tvServiceCharge,
      android.widget.EditText inputPrice,
      android.widget.TextView tvReceivePrice,
      android.widget.TextView tvWaitingTime,
      android.view.View btnEditInput,
      android.view.View btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.tvServiceCharge = tvServiceCharge;
    this.inputPrice = inputPrice;
    this.tvReceivePrice = tvReceivePrice;
    this.tvWaitingTime = tvWaitingTime;
    this.btnEditInput = btnEditInput;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<EditingPricePopBinding>inflateInternal(inflater, R.layout.editing_price_pop, root, attachToRoot, component);
  }

  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is not attached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static EditingPricePopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditingPricePopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an editing_price_pop layout. The layout id
    // tells the library which binding to produce.
    return (EditingPricePopBinding) bind(component, view, R.layout.editing_price_pop);
  }
}
