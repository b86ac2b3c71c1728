/*
 * Concrete binding for activity_newer_welfare_two. It locates its views once by id and keeps one
 * dirty flag that any variable change sets. On each binding pass it hands the current click
 * listener to the claim text and the four video views. The constructor, setClick and setViewModel
 * all end in requestRebind. executeBindings clears the flag before it reads the variables.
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
 * Binding for activity_newer_welfare_two: the views by id, and the claim and video clicks handed to the click listener.
 */
public class ActivityNewerWelfareTwoBindingImpl extends ActivityNewerWelfareTwoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * ids take slots 1 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.layout_video, 3);
    sViewsWithIds.put(R.id.tv_receive, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * A bitmask of pending work. Because it starts as all ones, the binding reads as pending until
   * the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityNewerWelfareTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the array size: the root in slot 0 plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityNewerWelfareTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 holds the included layout. It is wrapped by LayoutNewerWelfareTwoVideoBinding.bind,
    // which makes its inner views fields of that binding.
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , com.torvenix.bamenshenqi.usercenter.databinding.LayoutNewerWelfareTwoVideoBinding.bind((android.view.View) bindings[3])
        , (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag is only needed while the views are mapped. Clearing it and then calling
    // setRootTag leaves the root tagged with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the listeners are applied even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit covers every variable, so any change reruns the whole binding.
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
    if (BR.click == variableId) {
      setClick((app.shared.core.common.listener.ViewClickListener) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClick(@Nullable app.shared.core.common.listener.ViewClickListener click) {
    this.mClick = click;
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
      // The flag is cleared before the variables are read. A setter that runs during this pass
      // therefore sets the flag again and its change is not lost.
      mDirtyFlags = 0;
    }
    final app.shared.core.common.listener.ViewClickListener listener = mClick;
    // The method reference captures the listener read just above. When it is null, every view
    // below loses its listener instead of keeping an old one.
    android.view.View.OnClickListener click = listener == null ? null : listener::onClick;
    tvReceive.setOnClickListener(click);
    // All five views share one listener, so the handler must tell the clicks apart by the view
    // passed in.
    layoutVideo.ivCover.setOnClickListener(click);
    layoutVideo.ivPlay.setOnClickListener(click);
    layoutVideo.tvReplay.setOnClickListener(click);
    layoutVideo.videoView.setOnClickListener(click);
  }
}
