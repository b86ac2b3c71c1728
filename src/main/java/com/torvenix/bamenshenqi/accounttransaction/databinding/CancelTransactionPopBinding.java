/*
 * Typed access to the cancel-transaction popup layout. Both inflate and bind go through the data
 * binding runtime, which creates the concrete implementation through the module mapper. The two
 * final fields then give direct access to the popup's confirm text view and its reason list.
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

public abstract class CancelTransactionPopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvComplete;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Both fields are set once here and never change, so they always point at the views of this
   * root.
   */
  protected CancelTransactionPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvComplete,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComplete = tvComplete;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here is what the mapper matches against the root's tag.
    return ViewDataBinding.<CancelTransactionPopBinding>inflateInternal(inflater, R.layout.cancel_transaction_pop, root, attachToRoot, component);
  }

  @NonNull
  public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its layout_ attributes have no container to
    // apply to until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static CancelTransactionPopBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelTransactionPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws first if the root tag doesn't match this layout, so a view from another
    // layout never reaches the cast.
    return (CancelTransactionPopBinding) bind(component, view, R.layout.cancel_transaction_pop);
  }
}
