/*
 * Holds six views of the fragment_my_gift_received layout, two sets of one LinearLayout and two
 * TextViews, and builds the binding by inflating that layout or by binding a view already inflated
 * from it. The overloads without a component argument take DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding to inflate or to look up the
 * existing binding. Subclasses must supply all six views through the constructor.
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

public abstract class FragmentMyGiftReceivedBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor, so the references stay fixed for
   * the life of the binding.
   */
  @NonNull
  public final android.widget.LinearLayout llCollectionRecords;

  @NonNull
  public final android.widget.TextView tvCollectionRecords;

  @NonNull
  public final android.widget.TextView tvCollectionCount;

  /**
   * Mirrors llCollectionRecords for the application set. Its two TextViews follow it in the
   * constructor's arguments.
   */
  @NonNull
  public final android.widget.LinearLayout llApplicationRecords;

  @NonNull
  public final android.widget.TextView tvApplicationRecords;

  @NonNull
  public final android.widget.TextView tvApplicationCount;

  /**
   * Views arrive in a fixed order: llCollectionRecords, tvCollectionRecords, tvCollectionCount,
   * llApplicationRecords, tvApplicationRecords, tvApplicationCount. A caller that swaps
   * tvCollectionRecords and tvCollectionCount still compiles, because both are TextViews, but each
   * field would then point at the other view.
   */
  protected FragmentMyGiftReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llCollectionRecords, android.widget.TextView tvCollectionRecords, android.widget.TextView tvCollectionCount, android.widget.LinearLayout llApplicationRecords, android.widget.TextView tvApplicationRecords, android.widget.TextView tvApplicationCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCollectionRecords = llCollectionRecords;
    this.tvCollectionRecords = tvCollectionRecords;
    this.tvCollectionCount = tvCollectionCount;
    this.llApplicationRecords = llApplicationRecords;
    this.tvApplicationRecords = tvApplicationRecords;
    this.tvApplicationCount = tvApplicationCount;
  }

  @NonNull
  public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With it false, a non-null root
    // only lends layout parameters.
    return ViewDataBinding.<FragmentMyGiftReceivedBinding>inflateInternal(inflater, R.layout.fragment_my_gift_received, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root returned here is not attached anywhere.
    return ViewDataBinding.<FragmentMyGiftReceivedBinding>inflateInternal(inflater, R.layout.fragment_my_gift_received, null, false, component);
  }

  public static FragmentMyGiftReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyGiftReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view inflated from fragment_my_gift_received and casts it to this
    // type.
    return (FragmentMyGiftReceivedBinding)bind(component, view, R.layout.fragment_my_gift_received);
  }
}
