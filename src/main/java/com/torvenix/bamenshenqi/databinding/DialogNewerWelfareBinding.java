package com.torvenix.bamenshenqi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogNewerWelfareBinding extends ViewDataBinding {
  public final LinearLayout llDialogWelfare1;
  public final TextView tvIntegralRecord;
  public final RecyclerView rvNewerWelfare;
  public final TextView tvUnderstandMore;
  public final TextView tvReceive1;
  public final RelativeLayout rlDialogWelfare2;
  public final TextView tvGiftContent;
  public final TextView tvReceive2;
  public final ImageView ivClose;

  protected DialogNewerWelfareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDialogWelfare1, TextView tvIntegralRecord, RecyclerView rvNewerWelfare,
      TextView tvUnderstandMore, TextView tvReceive1, RelativeLayout rlDialogWelfare2,
      TextView tvGiftContent, TextView tvReceive2, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDialogWelfare1 = llDialogWelfare1;
    this.tvIntegralRecord = tvIntegralRecord;
    this.rvNewerWelfare = rvNewerWelfare;
    this.tvUnderstandMore = tvUnderstandMore;
    this.tvReceive1 = tvReceive1;
    this.rlDialogWelfare2 = rlDialogWelfare2;
    this.tvGiftContent = tvGiftContent;
    this.tvReceive2 = tvReceive2;
    this.ivClose = ivClose;
  }
}
