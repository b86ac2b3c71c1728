/*
 * Declares the views of the username-editing layout that other code reads: the text input and the
 * error line. The subclass fills both once in its constructor, and no data variables are declared,
 * so nothing is bound into these views.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdateUsernameBinding extends ViewDataBinding {
  public final android.widget.EditText idEtFragmentUpdateUsernameInputUsername;
  public final android.widget.TextView idTvFragmentUpdateUsernameShowTelErr;


  /**
   * The subclass passes _localFieldCount as 0 because it observes no fields; the two views arrive
   * already found and cast.
   */
  protected FragmentUpdateUsernameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText idEtFragmentUpdateUsernameInputUsername,
      android.widget.TextView idTvFragmentUpdateUsernameShowTelErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEtFragmentUpdateUsernameInputUsername = idEtFragmentUpdateUsernameInputUsername;
    this.idTvFragmentUpdateUsernameShowTelErr = idTvFragmentUpdateUsernameShowTelErr;
  }
}
