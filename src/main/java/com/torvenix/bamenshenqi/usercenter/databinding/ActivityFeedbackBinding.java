/*
 * Declares the binding for activity_feedback: final references to its title bar, two text inputs
 * and submit label, plus the FeedbackViewModel variable. Subclasses fill the view fields through
 * the constructor and implement setViewModel. The static inflate and bind methods all end in the
 * data binding runtime with this layout id and cast the result to this type.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.usercenter.R;

/**
 * Holds the views of activity_feedback; the submit button calls viewModel.invitingShare(view).
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar titleView;

  @NonNull
  public final android.widget.EditText edtReason;

  @NonNull
  public final android.widget.EditText edtContact;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as stored, which is
   * null until set.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.viewmodel.FeedbackViewModel mViewModel;

  /**
   * The view arguments arrive already found in the inflated tree, so the fields are final and
   * never reassigned.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar titleView,
      android.widget.EditText edtReason,
      android.widget.EditText edtContact,
      android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.edtReason = edtReason;
    this.edtContact = edtContact;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.FeedbackViewModel viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.viewmodel.FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied against a parent, and the
    // view is not attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Binds an already inflated activity_feedback root rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding) bind(component, view, R.layout.activity_feedback);
  }
}
