/*
 * Declares the mine-page binding: a SmartRefreshLayout wrapping a RecyclerView, plus a MineVM slot
 * named click that subclasses set through setClick and getClick returns.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.bamenshenqi.usercenter.vm.MineVM;

public abstract class FragmentMineBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;

  /**
   * Null until setClick is called; the implementation stores it but binds nothing from it.
   */
  protected MineVM mClick;

  protected FragmentMineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setClick(MineVM click);

  public MineVM getClick() {
    return mClick;
  }
}
