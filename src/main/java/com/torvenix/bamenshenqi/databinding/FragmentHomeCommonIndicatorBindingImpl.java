/*
 * Builds the tab page binding from an inflated root. The static table numbers each view id.
 * mapBindings fills a six-slot array in one pass over the tree, with slot 0 for the root and slots
 * 1 to 5 for the views. The private constructor casts each slot to its view type. The layout has
 * no expressions, so executeBindings is empty and every variable is refused.
 */
package com.torvenix.bamenshenqi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.R;

public class FragmentHomeCommonIndicatorBindingImpl extends FragmentHomeCommonIndicatorBinding {

  public static final IncludedLayouts sIncludes = null;

  /**
   * These slot numbers must match the casts in the private constructor, including the custom
   * action bar, the indicator and the ViewPager.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_view, 1);
    sViewsWithIds.put(R.id.action_bar, 2);
    sViewsWithIds.put(R.id.magic_indicator, 3);
    sViewsWithIds.put(R.id.tab_divider, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  public FragmentHomeCommonIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 is the root plus the five ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentHomeCommonIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be found from that view later. The rebind
    // that follows has no work to do.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
