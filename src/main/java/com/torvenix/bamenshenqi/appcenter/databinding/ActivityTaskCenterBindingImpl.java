/*
 * Maps eleven id-bearing views plus the root into fixed slots and passes them up to the typed
 * fields. The root is also kept as a ScrollView. A single dirty bit is set at construction and
 * cleared when bindings run. With no variables or observed fields, setVariable and onFieldChange
 * refuse everything and executeBindings touches no view.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

/**
 * Binding for activity_task_center: the points header, the sign-in calendar and the three task-group entries. No variables; views reach their slots by id, slot 0 is the root.
 */
public class ActivityTaskCenterBindingImpl extends ActivityTaskCenterBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slot number given to each id is the index the constructor reads back. Adding an id means
    // a new slot, a new cast in the constructor, and a higher count in mapBindings.
    sViewsWithIds.put(R.id.actionBar, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_points, 3);
    sViewsWithIds.put(R.id.tv_tv_continue_sign, 4);
    sViewsWithIds.put(R.id.tv_today_score, 5);
    sViewsWithIds.put(R.id.btn_sign, 6);
    sViewsWithIds.put(R.id.rv_sign_task, 7);
    sViewsWithIds.put(R.id.item_daily, 8);
    sViewsWithIds.put(R.id.item_novice_quest, 9);
    sViewsWithIds.put(R.id.item_achievement_task, 10);
    sViewsWithIds.put(R.id.layout_hand, 11);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityTaskCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 id slots plus the root in slot 0 give the 12 entries the array needs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index matches the slot given to that id in the static block. If an id is missing
    // from the inflated tree, its slot stays null even though the field is marked @NonNull.
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
    );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // The plain tag is cleared on the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // From the initial all-ones value to the single bit 0x1; requestRebind then schedules the
      // run rather than doing it now.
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
    // No variable ids are defined for this layout, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; hasPendingBindings reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
