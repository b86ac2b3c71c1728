/*
 * Implements the newcomer welfare binding: seven views are found by id, the included video layout
 * is wrapped in its own binding, and the claim text and four video controls share one click
 * listener. Either setter, reached directly or through setVariable, stores its value, sets the
 * single dirty bit and requests a rebind. executeBindings reads only the listener, so changing the
 * view model schedules a pass that leaves the views as they were.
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
 * Binding for activity_newer_welfare: the views by id, and the claim and video clicks handed to the listener.
 */
public class ActivityNewerWelfareBindingImpl extends ActivityNewerWelfareBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 4 is the root of the included video layout, which the constructor wraps with
    // LayoutNewerWelfareVideoBinding.bind.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.tv_top_text, 2);
    sViewsWithIds.put(R.id.tv_gift_text, 3);
    sViewsWithIds.put(R.id.welfare_video, 4);
    sViewsWithIds.put(R.id.rv_quan_list, 5);
    sViewsWithIds.put(R.id.tv_gift_record, 6);
    sViewsWithIds.put(R.id.tv_receive, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityNewerWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityNewerWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match sViewsWithIds. bindings[4] becomes a child binding through bind,
    // because sIncludes is null and the include is mapped as a plain view with an id.
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , com.torvenix.bamenshenqi.usercenter.databinding.LayoutNewerWelfareVideoBinding.bind((android.view.View) bindings[4])
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Only BR.click and BR.viewModel are accepted; any other id returns false, so the caller knows
    // the variable is not part of this layout.
    if (BR.click == variableId) {
      setListener((app.common.base.ui.listener.WelfareClickListener) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setListener(@Nullable app.common.base.ui.listener.WelfareClickListener listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    final app.common.base.ui.listener.WelfareClickListener listener = mListener;
    // One listener serves all five views, so WelfareClickListener.onClick must tell them apart by
    // the View it receives. A null listener clears every one of these click handlers.
    android.view.View.OnClickListener click = listener == null ? null : listener::onClick;
    tvReceive.setOnClickListener(click);
    // The video controls are reached through the child binding's public fields.
    welfareVideo.cover.setOnClickListener(click);
    welfareVideo.play.setOnClickListener(click);
    welfareVideo.replay.setOnClickListener(click);
    welfareVideo.dkPlayer.setOnClickListener(click);
  }
}
