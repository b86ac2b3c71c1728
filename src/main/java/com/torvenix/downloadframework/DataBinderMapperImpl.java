/*
 * Resolves the one data binding layout of this module: getDataBinder turns a layout id and its
 * root view into FragmentDownloadUpdateBindingImpl, and getLayoutId turns the root's tag back into
 * that layout id. collectDependencies names the base adapters mapper, so it is consulted alongside
 * this one.
 */
package com.torvenix.downloadframework;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.downloadframework.databinding.FragmentDownloadUpdateBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloadframework module's mapper: the module's layouts bound through DataBindingUtil, and the library
 * mapper it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_download_update) {
      Object tag = view.getTag();
      // The root must carry this layout tag. Any other tag, null included, throws instead of
      // binding the wrong layout.
      if ("layout/fragment_download_update_0".equals(tag)) return new FragmentDownloadUpdateBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_download_update is invalid. Received: " + tag);
    }
    // Null for a layout this module doesn't own, which leaves it to the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_download_update_0".equals(tag)) return R.layout.fragment_download_update;
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
