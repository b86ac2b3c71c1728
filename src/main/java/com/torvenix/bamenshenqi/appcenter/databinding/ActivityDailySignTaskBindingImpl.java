/*
 * Builds the activity_daily_sign_task binding by mapping the inflated tree into an eight-slot
 * array. It hands slots 1 to 7 to the parent's view fields and keeps slot 0 as the LinearLayout
 * root. The layout binds no expressions, so the dirty-flag cycle only records that a first pass is
 * pending and then clears it.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

/**
 * Binding for activity_daily_sign_task: the streak, today's points and the calendar of sign days. No variables; views reach their slots by id, slot 0 is the root.
 */
public class ActivityDailySignTaskBindingImpl extends ActivityDailySignTaskBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array index where mapBindings stores that view. Index 0 is reserved for
    // the root, so numbering starts at 1; for example tv_sign lands at index 6 and ends up in the
    // tvSign field.
    sViewsWithIds.put(R.id.actionBar, 1);
    sViewsWithIds.put(R.id.tv_continue_days, 2);
    sViewsWithIds.put(R.id.tv_today_point, 3);
    sViewsWithIds.put(R.id.tv_extra_point, 4);
    sViewsWithIds.put(R.id.tv_point_hint, 5);
    sViewsWithIds.put(R.id.tv_sign, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityDailySignTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is one root slot plus the seven ids in sViewsWithIds. Adding an id means raising this
    // count and adding a matching cast in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityDailySignTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the index table above. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
    );
    // The root is cast to LinearLayout, so changing the layout's root element type needs this cast
    // changed too.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapping has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass at once. A new binding therefore reports pending work until
    // executeBindings runs.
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
      // Nothing is bound, so a pass consists only of resetting the flags to 0.
      mDirtyFlags = 0;
    }
  }
}
