/*
 * Creates the activity_daily_task binding by mapping five ids plus the root into a six-slot array.
 * Slots 1 to 5 go up to the parent's fields, and slot 0 is kept as the LinearLayout root. No
 * variables exist, so each pass only clears the dirty mark.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

/**
 * Binding for activity_daily_task: the points header and one task list. No variables; views reach their slots by id, slot 0 is the root.
 */
public class ActivityDailyTaskBindingImpl extends ActivityDailyTaskBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers begin at 1 because index 0 holds the root. For example ll_web_entry is stored
    // at index 4 and becomes llWebEntry.
    sViewsWithIds.put(R.id.m_title_bar, 1);
    sViewsWithIds.put(R.id.iv_avatar, 2);
    sViewsWithIds.put(R.id.tv_points, 3);
    sViewsWithIds.put(R.id.ll_web_entry, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityDailyTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root plus the five mapped ids. This count, the table and the casts below must all
    // change together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityDailyTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The web entry in slot 4 is cast only to View, to match the parent's field type.
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
    );
    // Keeps the root as a LinearLayout. A different root element in the layout would need a
    // different cast here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings returns true until that
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 stands for "rebind everything", because there are no variables to track
      // one by one.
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
      // Resetting to 0 is the whole pass: no views here receive data.
      mDirtyFlags = 0;
    }
  }
}
