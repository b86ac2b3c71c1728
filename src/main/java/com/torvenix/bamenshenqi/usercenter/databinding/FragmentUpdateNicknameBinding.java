/*
 * Declares the nickname form binding: an EditText for the new nickname and a TextView for its
 * error message, both set once by the implementation's constructor from slots 1 and 2. There is no
 * variable, so there is no setter or getter.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdateNicknameBinding extends ViewDataBinding {
  public final android.widget.EditText idEtFragmentUpdateNicknameInputNickname;
  public final android.widget.TextView idTvFragmentUpdateNicknameShowNicknameErr;


  protected FragmentUpdateNicknameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText idEtFragmentUpdateNicknameInputNickname,
      android.widget.TextView idTvFragmentUpdateNicknameShowNicknameErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEtFragmentUpdateNicknameInputNickname = idEtFragmentUpdateNicknameInputNickname;
    this.idTvFragmentUpdateNicknameShowNicknameErr = idTvFragmentUpdateNicknameShowNicknameErr;
  }
}
