/*
 * Builds the binding for fragment_common_indicator. The static table assigns slots 1 to 3 to the
 * three named views, mapBindings fills a four-slot array, and the private constructor casts the
 * slots into the parent's fields. There are no variables, so a rebind only clears the dirty flag.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_common_indicator: the root, the tab row, the tabs and the size filter; no variables.
 */
public class FragmentCommonIndicatorBindingImpl extends FragmentCommonIndicatorBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts below; for example, R.id.indicator maps to slot 2, which
    // is cast to MagicIndicator and stored in indicator.
    sViewsWithIds.put(com.torvenix.bamenshenqi.appcenter.R.id.tab_layout, 1);
    sViewsWithIds.put(com.torvenix.bamenshenqi.appcenter.R.id.indicator, 2);
    sViewsWithIds.put(com.torvenix.bamenshenqi.appcenter.R.id.tv_filtration, 3);
  }

  public long mDirtyFlags = -1L;

  public FragmentCommonIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four slots: the root in slot 0 and the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentCommonIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is cast to LinearLayout for includeAppCallback, so the root must be a
    // LinearLayout or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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
    synchronized(this) {
      // There is nothing to bind, so this only clears the flag, and hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
}
