/*
 * Static access point for the dialog_fragment_illuminate_comment binding. inflate creates views
 * from that layout, and bind wraps views already created from it. The overloads without a
 * component supply DataBindingUtil's default component before reaching the deprecated ones that do
 * the work. No views are exposed as fields.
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

public abstract class DialogFragmentIlluminateCommentBinding extends ViewDataBinding {
  protected DialogFragmentIlluminateCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFragmentIlluminateCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentIlluminateCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding. attachToRoot decides
    // whether root also becomes the view's parent.
    return ViewDataBinding.<DialogFragmentIlluminateCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_illuminate_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentIlluminateCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentIlluminateCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached and the caller attaches it.
    return ViewDataBinding.<DialogFragmentIlluminateCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_illuminate_comment, null, false, component);
  }

  public static DialogFragmentIlluminateCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentIlluminateCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_fragment_illuminate_comment yields this class, so the cast
    // depends on the view's layout.
    return (DialogFragmentIlluminateCommentBinding)bind(component, view, R.layout.dialog_fragment_illuminate_comment);
  }
}
