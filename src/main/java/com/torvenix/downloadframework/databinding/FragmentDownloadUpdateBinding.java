/*
 * Abstract binding for the download update layout. Its two views with ids are public final fields,
 * set once by the constructor that FragmentDownloadUpdateBindingImpl calls with the views it
 * found.
 */
package com.torvenix.downloadframework.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDownloadUpdateBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final Button updateAllButton;

  protected FragmentDownloadUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Button updateAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.updateAllButton = updateAllButton;
  }
}
