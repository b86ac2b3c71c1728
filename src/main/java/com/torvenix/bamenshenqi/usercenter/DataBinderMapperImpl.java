/*
 * Resolves data binding classes for the usercenter layouts. getDataBinder turns a layout id and
 * its inflated root into the matching BindingImpl, after checking that the root carries the tag
 * its layout was built with. getLayoutId goes the other way, from tag to layout id. Unknown
 * layouts give null or 0, and collectDependencies adds the base adapters mapper for further
 * lookups.
 */
package com.torvenix.bamenshenqi.usercenter;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.usercenter.databinding.ActivityLoginBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentMineBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentMyHeadInfoBindingImpl;

import com.torvenix.bamenshenqi.usercenter.databinding.FragmentContactInfoBindingImpl;

import com.torvenix.bamenshenqi.usercenter.databinding.FragmentUpdateNicknameBindingImpl;

import com.torvenix.bamenshenqi.usercenter.databinding.FragmentUpdateUsernameBindingImpl;

import com.torvenix.bamenshenqi.usercenter.databinding.FragmentUpdatePasswordBindingImpl;

import com.torvenix.bamenshenqi.usercenter.databinding.ActivityFindpasswordByTelBindingImpl;

import com.torvenix.bamenshenqi.usercenter.databinding.FragmentUpdatetwoTelBindingImpl;

import com.torvenix.bamenshenqi.usercenter.databinding.FragmentExpiredBindingImpl;

import com.torvenix.bamenshenqi.usercenter.databinding.ActivityRealNameAntiAddictionBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** The usercenter module's mapper: its layouts by root tag "layout/<name>_0". */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The root's tag names the layout variant it was inflated from, such as
    // "layout/fragment_mine_0"; a null tag matches nothing.
    Object tag = view.getTag();
    // Each layout is matched by id first, and then the tag must be exactly that layout's _0 tag. A
    // root from another layout, or one with a missing tag, fails here instead of being bound to
    // the wrong class.
    if (layoutId == R.layout.activity_login) {
      if ("layout/activity_login_0".equals(tag)) return new ActivityLoginBindingImpl(component, view);
      // A matched id with the wrong tag throws rather than falling through; for example,
      // activity_login with a null tag reports "Received: null".
      throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_mine) {
      if ("layout/fragment_mine_0".equals(tag)) return new FragmentMineBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_my_head_info) {
      if ("layout/fragment_my_head_info_0".equals(tag)) return new FragmentMyHeadInfoBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_my_head_info is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_contact_info) {
      if ("layout/fragment_contact_info_0".equals(tag)) return new FragmentContactInfoBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_contact_info is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_update_nickname) {
      if ("layout/fragment_update_nickname_0".equals(tag)) return new FragmentUpdateNicknameBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_update_nickname is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_update_username) {
      if ("layout/fragment_update_username_0".equals(tag)) return new FragmentUpdateUsernameBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_update_username is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_update_password) {
      if ("layout/fragment_update_password_0".equals(tag)) return new FragmentUpdatePasswordBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_findpassword_by_tel) {
      if ("layout/activity_findpassword_by_tel_0".equals(tag)) return new ActivityFindpasswordByTelBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for activity_findpassword_by_tel is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_updatetwo_tel) {
      if ("layout/fragment_updatetwo_tel_0".equals(tag)) return new FragmentUpdatetwoTelBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_updatetwo_tel is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_expired) {
      if ("layout/fragment_expired_0".equals(tag)) return new FragmentExpiredBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_expired is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_real_name_anti_addiction) {
      if ("layout/activity_real_name_anti_addiction_0".equals(tag)) return new ActivityRealNameAntiAddictionBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for activity_real_name_anti_addiction is invalid. Received: " + tag);
    }
    // Null means this mapper has no binding for the id, so a caller that combines mappers can try
    // the next one.
    return null;
  }

  /**
   * None of these layouts is bound from several root views, so this form never matches and always
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverses getDataBinder's tag check: "layout/fragment_expired_0" gives
   * R.layout.fragment_expired, and only exact tags match.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_login_0".equals(tag)) return R.layout.activity_login;
    if ("layout/fragment_mine_0".equals(tag)) return R.layout.fragment_mine;
    if ("layout/fragment_my_head_info_0".equals(tag)) return R.layout.fragment_my_head_info;
    if ("layout/fragment_contact_info_0".equals(tag)) return R.layout.fragment_contact_info;
    if ("layout/fragment_update_nickname_0".equals(tag)) return R.layout.fragment_update_nickname;
    if ("layout/fragment_update_username_0".equals(tag)) return R.layout.fragment_update_username;
    if ("layout/fragment_update_password_0".equals(tag)) return R.layout.fragment_update_password;
    if ("layout/activity_findpassword_by_tel_0".equals(tag)) return R.layout.activity_findpassword_by_tel;
    if ("layout/fragment_updatetwo_tel_0".equals(tag)) return R.layout.fragment_updatetwo_tel;
    if ("layout/fragment_expired_0".equals(tag)) return R.layout.fragment_expired;
    if ("layout/activity_real_name_anti_addiction_0".equals(tag)) return R.layout.activity_real_name_anti_addiction;
    // 0 is never a valid resource id, so it marks an unknown or null tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // This mapper supplies no binding variable names.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly one element: the base adapters mapper, whose bindings are searched as
    // well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
