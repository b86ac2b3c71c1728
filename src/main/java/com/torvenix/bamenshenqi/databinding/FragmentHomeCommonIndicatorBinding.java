/*
 * Holds the five views of the tab page layout as public final fields. The generated subclass fills
 * them once, through the protected constructor. The layout declares no binding variables, so this
 * class carries only view references.
 */
package com.torvenix.bamenshenqi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** The MOD tab page: status bar filler, title bar, tab strip, the line under it and the pager. */
public abstract class FragmentHomeCommonIndicatorBinding extends ViewDataBinding {
  public final View statusBarView;
  public final BamenActionBar actionBar;
  public final MagicIndicator magicIndicator;
  public final View tabDivider;
  public final ViewPager viewPager;

  /**
   * The view arguments come in the same order as the fields they fill.
   */
  protected FragmentHomeCommonIndicatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View statusBarView, BamenActionBar actionBar, MagicIndicator magicIndicator, View tabDivider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.tabDivider = tabDivider;
    this.viewPager = viewPager;
  }
}
