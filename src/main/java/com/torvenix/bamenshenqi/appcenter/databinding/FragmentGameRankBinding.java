/*
 * Exposes two views of the fragment_game_rank layout, an XRadioGroup and a ViewPager, and builds
 * the binding either by inflating that layout or by binding to a view already inflated from it.
 * The overloads without a component argument read DataBindingUtil's default component and forward
 * it to the deprecated overloads. Those overloads do the work through ViewDataBinding, so both
 * paths end in the same place.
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

public abstract class FragmentGameRankBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so callers see the same XRadioGroup instance for
   * the whole life of the binding.
   */
  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.weight.XRadioGroup radioGroup;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Subclasses pass the views they found in the layout. The count of observed local fields goes
   * straight to ViewDataBinding.
   */
  protected FragmentGameRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torvenix.bamenshenqi.basecommons.weight.XRadioGroup radioGroup, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentGameRankBinding>inflateInternal(inflater, R.layout.fragment_game_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from one until it is
    // added somewhere.
    return ViewDataBinding.<FragmentGameRankBinding>inflateInternal(inflater, R.layout.fragment_game_rank, null, false, component);
  }

  public static FragmentGameRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding returned for fragment_game_rank being of this type.
    return (FragmentGameRankBinding)bind(component, view, R.layout.fragment_game_rank);
  }
}
