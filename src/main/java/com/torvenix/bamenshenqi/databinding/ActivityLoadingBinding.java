package com.torvenix.bamenshenqi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
  public final ImageView ivSplash;
  public final ImageView ivSplashLogo;
  public final TextView tvFilings;
  public final SimpleDraweeView ivAdv;
  public final LinearLayout llSplashContainer;
  public final RelativeLayout llAdvContainer;
  public final TextView tvCountdown;

  protected ActivityLoadingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplash, ImageView ivSplashLogo, TextView tvFilings, SimpleDraweeView ivAdv,
      LinearLayout llSplashContainer, RelativeLayout llAdvContainer, TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplash = ivSplash;
    this.ivSplashLogo = ivSplashLogo;
    this.tvFilings = tvFilings;
    this.ivAdv = ivAdv;
    this.llSplashContainer = llSplashContainer;
    this.llAdvContainer = llAdvContainer;
    this.tvCountdown = tvCountdown;
  }
}
