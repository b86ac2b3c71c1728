/*
 * Abstract binding that exposes the contact-information edit text and its error text. It has no
 * variables and no inflate or bind methods.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContactInfoBinding extends ViewDataBinding {
  public final android.widget.EditText etContactInformation;
  public final android.widget.TextView tvContactInformationShowErr;


  /**
   * Takes both views already located and stores them in the order given.
   */
  protected FragmentContactInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContactInformation,
      android.widget.TextView tvContactInformationShowErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContactInformation = etContactInformation;
    this.tvContactInformationShowErr = tvContactInformationShowErr;
  }
}
