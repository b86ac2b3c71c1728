/*
 * Resolves data bindings for the app. Each call first checks the app module's four layouts, and
 * any other layout goes on to the merged list of module mappers. A layout is matched by its id,
 * and its root view must then carry the expected tag, or an IllegalArgumentException is thrown.
 * getLayoutId maps the same tags back to layout ids.
 */
package com.torvenix.bamenshenqi;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.databinding.ActivityLoadingBindingImpl;
import com.torvenix.bamenshenqi.databinding.DialogNewerWelfareBindingImpl;
import com.torvenix.bamenshenqi.databinding.FragmentDialogExitBindingImpl;
import com.torvenix.bamenshenqi.databinding.FragmentHomeCommonIndicatorBindingImpl;

/**
 * The app's one data binding mapper, which DataBindingUtil asks: it maps the app module's own
 * layouts (root tag "layout/<name>_0") and lists each module mapper (each of them also brings the
 * mappers of its collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * All mappers are registered at construction, so the set stays fixed for the life of this
   * object.
   */
  public DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.torvenix.bamenshenqi.basecommons.DataBinderMapperImpl());
    addMapper(new com.torvenix.bamenshenqi.webmodule.DataBinderMapperImpl());
    addMapper(new com.torvenix.downloadframework.DataBinderMapperImpl());
    addMapper(new com.torvenix.bamenshenqi.appcenter.DataBinderMapperImpl());
    addMapper(new com.torvenix.bamenshenqi.usercenter.DataBinderMapperImpl());
    addMapper(new com.torvenix.bamenshenqi.accounttransaction.DataBinderMapperImpl());
    addMapper(new com.torvenix.bamenshenqi.welfarecenter.DataBinderMapperImpl());
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is read once. For a matching layout id, a wrong or null tag throws instead of
    // falling through, because equals with null is just false.
    Object tag = view.getTag();
    if (layoutId == R.layout.activity_loading) {
      if ("layout/activity_loading_0".equals(tag)) return new ActivityLoadingBindingImpl(component, view);
      // The message includes the received tag, which shows what root the inflated view really had.
      throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_dialog_exit) {
      if ("layout/fragment_dialog_exit_0".equals(tag)) return new FragmentDialogExitBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_dialog_exit is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_home_common_indicator) {
      if ("layout/fragment_home_common_indicator_0".equals(tag)) return new FragmentHomeCommonIndicatorBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_home_common_indicator is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.dialog_newer_welfare) {
      if ("layout/dialog_newer_welfare_0".equals(tag)) return new DialogNewerWelfareBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for dialog_newer_welfare is invalid. Received: " + tag);
    }
    // Layouts that the app module doesn't own are resolved by the registered module mappers.
    return super.getDataBinder(component, view, layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup of the same four tags; their order doesn't matter because each tag is unique.
    // Unknown tags go to the module mappers.
    if ("layout/activity_loading_0".equals(tag)) return R.layout.activity_loading;
    if ("layout/fragment_dialog_exit_0".equals(tag)) return R.layout.fragment_dialog_exit;
    if ("layout/dialog_newer_welfare_0".equals(tag)) return R.layout.dialog_newer_welfare;
    if ("layout/fragment_home_common_indicator_0".equals(tag)) return R.layout.fragment_home_common_indicator;
    return super.getLayoutId(tag);
  }
}
