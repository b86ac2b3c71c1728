/*
 * Abstract binding for dialog_activity_application. It exposes the close icon, the four role
 * fields and the submit text, and it holds the character information that the subclass copies into
 * those fields. The inflate and bind methods find the subclass by layout id through
 * ViewDataBinding and the default component.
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
 * Holds the views of dialog_activity_application, the role form of a batch application.
 */
public abstract class DialogActivityApplicationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.EditText etRoleName;

  @NonNull
  public final android.widget.EditText etRoleId;

  @NonNull
  public final android.widget.EditText etRoleServiceName;

  @NonNull
  public final android.widget.EditText etRoleContact;

  @NonNull
  public final android.widget.TextView btSubmit;

  /**
   * Set through the subclass's setGameInfo. When it is null, the subclass leaves the fields as
   * they are.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.bean.GameCharacterInformationBean mGameInfo;

  /**
   * The four edit texts come in the order name, id, server name, contact, matching the subclass's
   * slots 2 to 5.
   */
  protected DialogActivityApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.EditText etRoleName,
      android.widget.EditText etRoleId,
      android.widget.EditText etRoleServiceName,
      android.widget.EditText etRoleContact,
      android.widget.TextView btSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.etRoleName = etRoleName;
    this.etRoleId = etRoleId;
    this.etRoleServiceName = etRoleServiceName;
    this.etRoleContact = etRoleContact;
    this.btSubmit = btSubmit;
  }

  public abstract void setGameInfo(@Nullable com.torvenix.bamenshenqi.welfarecenter.bean.GameCharacterInformationBean gameInfo);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.bean.GameCharacterInformationBean getGameInfo() {
    return mGameInfo;
  }

  /**
   * With attachToRoot false, the calling code attaches the returned root itself.
   */
  @NonNull
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogActivityApplicationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activity_application, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from dialog_activity_application.
   */
  public static DialogActivityApplicationBinding bind(@NonNull View view) {
    return (DialogActivityApplicationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_activity_application);
  }
}
