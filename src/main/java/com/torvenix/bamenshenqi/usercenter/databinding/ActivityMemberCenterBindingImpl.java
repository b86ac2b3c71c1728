/*
 * Keeps the member-center header in step with a MemberCenterViewModel's observable. The
 * constructor finds the views by id and schedules a first pass. setViewModel stores the model,
 * watches its observable in listener slot 0 and marks the binding dirty, and onFieldChange marks
 * it dirty again whenever that observable reports a change. executeBindings then clears the flag,
 * copies every header value across and reattaches both click listeners. One dirty bit, 0x1, stands
 * for all of this, and every read or write of the flags is synchronized on the binding, since
 * setters and change callbacks need not run on the binding thread.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.usercenter.R;
import com.torvenix.base.binding.BR;

/**
 * Binding for activity_member_center: the views by id, the header bound to viewModel.observable (rebound on each change) and the guide links' clicks.
 */
public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; the root LinearLayout takes slot 0
    // without an id entry, so these slots run from 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.tv_user_name, 3);
    sViewsWithIds.put(R.id.iv_vip_label, 4);
    sViewsWithIds.put(R.id.iv_current_level, 5);
    sViewsWithIds.put(R.id.iv_next_level, 6);
    sViewsWithIds.put(R.id.tv_show_upgrade, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.tv_upgrade_needs, 9);
    sViewsWithIds.put(R.id.tv_growth_value, 10);
    sViewsWithIds.put(R.id.tv_vip_intro, 11);
    sViewsWithIds.put(R.id.recycler_view, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityMemberCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: the root at index 0 plus the twelve id'd views, so the largest slot is
    // 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityMemberCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so whatever bits were set, a single pending bit remains and the
      // next pass rebinds everything.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.welfarecenter.viewmodel.MemberCenterViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.MemberCenterViewModel viewModel) {
    this.mViewModel = viewModel;
    // Held weakly, as generated bindings do: a binding whose screen is gone does not stay behind on a surviving view model.
    updateRegistration(0, viewModel != null ? viewModel.getObservable() : null);
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the view model's observable, is registered, so a change on any other slot is
    // reported as not handled here.
    if (localFieldId != 0) return false;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before any value is read, so a change that arrives while the views are
      // being set marks the binding dirty again and is picked up by a later pass instead of being
      // lost.
      mDirtyFlags = 0;
    }
    final com.torvenix.bamenshenqi.welfarecenter.viewmodel.MemberCenterViewModel viewModel = mViewModel;
    // With no view model the pass ends here, and the views keep whatever they showed last,
    // listeners included.
    if (viewModel == null) return;
    com.torvenix.bamenshenqi.welfarecenter.viewmodel.observable.MemberCenterObservable o = viewModel.getObservable();
    tvUserName.setText(o.getUserName());
    ivVipLabel.setImageDrawable(o.getVipLabel());
    ivVipLabel.setVisibility(o.getVipLabelVisibility());
    ivCurrentLevel.setImageDrawable(o.getCurrentLevelIcon());
    ivCurrentLevel.setVisibility(o.getCurrentLevelVisibility());
    ivNextLevel.setImageDrawable(o.getNextLevelIcon());
    ivNextLevel.setVisibility(o.getNextLevelVisibility());
    tvShowUpgrade.setText(o.getShowUpgrade());
    tvUpgradeNeeds.setText(o.getUpgradeNeeds());
    tvGrowthValue.setText(o.getGrowthValue());
    // New method-reference listeners are created on every pass, so a later view model replaces the
    // earlier one's handlers.
    tvVipIntro.setOnClickListener(viewModel::openVipIntro);
    ivVipLabel.setOnClickListener(viewModel::openVipIntroIfAllowed);
  }
}
