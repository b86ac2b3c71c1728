/*
 * Gives typed access to the activity_task_center layout: an action bar, an icon, three TextViews,
 * a sign-in TextView, a RecyclerView and four plain Views. The inflate overloads build a new tree;
 * the bind overloads wrap a tree that already exists. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. ViewDataBinding builds the concrete subclass, and its constructor
 * hands every view to the constructor here, which assigns the final fields once.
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

public abstract class ActivityTaskCenterBinding extends ViewDataBinding {

  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvPoints;

  @NonNull
  public final android.widget.TextView tvTvContinueSign;

  @NonNull
  public final android.widget.TextView tvTodayScore;

  /**
   * Declared as a TextView, so only TextView methods are available without a cast.
   */
  @NonNull
  public final android.widget.TextView btnSign;

  /**
   * Exposed as the view only; no adapter or layout manager is set here, so the caller must supply
   * both.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSignTask;

  /**
   * itemDaily, itemNoviceQuest and itemAchievementTask are typed only as View, so reaching
   * subclass methods needs a cast.
   */
  @NonNull
  public final android.view.View itemDaily;

  @NonNull
  public final android.view.View itemNoviceQuest;

  @NonNull
  public final android.view.View itemAchievementTask;

  /**
   * Slot 11, the last slot; like the other View fields it is stored as a plain View.
   */
  @NonNull
  public final android.view.View layoutHand;

  /**
   * Parameter order must match the casts in the concrete constructor, which passes bindings[1] to
   * bindings[11] in this order. Swapping two parameters of the same type, such as the TextViews or
   * the Views, would still compile but would wire the wrong views.
   */
  protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar, android.widget.ImageView ivIcon, android.widget.TextView tvPoints, android.widget.TextView tvTvContinueSign, android.widget.TextView tvTodayScore, android.widget.TextView btnSign, androidx.recyclerview.widget.RecyclerView rvSignTask, android.view.View itemDaily, android.view.View itemNoviceQuest, android.view.View itemAchievementTask, android.view.View layoutHand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivIcon = ivIcon;
    this.tvPoints = tvPoints;
    this.tvTvContinueSign = tvTvContinueSign;
    this.tvTodayScore = tvTodayScore;
    this.btnSign = btnSign;
    this.rvSignTask = rvSignTask;
    this.itemDaily = itemDaily;
    this.itemNoviceQuest = itemNoviceQuest;
    this.itemAchievementTask = itemAchievementTask;
    this.layoutHand = layoutHand;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false leaves it detached and uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation of activity_task_center passes through here or the two-argument deprecated
    // overload.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root is returned without a parent and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, null, false, component);
  }

  public static ActivityTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from activity_task_center for the cast to hold.
    return (ActivityTaskCenterBinding)bind(component, view, R.layout.activity_task_center);
  }
}
