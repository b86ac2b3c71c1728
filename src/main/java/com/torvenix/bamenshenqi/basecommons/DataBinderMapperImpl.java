/*
 * Lets the data binding framework find the binding class for this module's one binding layout.
 * getDataBinder maps a layout id to a local index, checks the root view's tag and builds the
 * binding. getLayoutId maps a tag back to the layout id. collectDependencies adds the base
 * adapters' mapper, so the framework also searches its layouts.
 */
package com.torvenix.bamenshenqi.basecommons;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.basecommons.databinding.IncludeViewSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the basecommons module's binding layouts to their binding classes (root tag
 * "layout/<name>_0"), and tags back to layout ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_INCLUDEVIEWSEARCH = 1;

  /**
   * Maps a layout resource id to its local index. An id that is not here reads as 0, which
   * getDataBinder treats as not this module's.
   */
  public static final SparseIntArray LAYOUT_RES_TO_INDEX = new SparseIntArray(1);

  public static final HashMap<String, Integer> LAYOUT_NAME_TO_ID = new HashMap<String, Integer>(1);

  static {
    LAYOUT_RES_TO_INDEX.put(R.layout.include_view_search, LAYOUT_INCLUDEVIEWSEARCH);
    LAYOUT_NAME_TO_ID.put("layout/include_view_search_0", R.layout.include_view_search);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_RES_TO_INDEX.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag names the layout and its variant. A view without one cannot be matched, so it is
      // rejected instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_INCLUDEVIEWSEARCH: {
          // A tag for another variant under the same layout id is rejected rather than bound with
          // the wrong class.
          if ("layout/include_view_search_0".equals(tag)) {
            return new IncludeViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_view_search is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the framework that this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper maps no layout that has several root views, so it returns null for every one.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LAYOUT_NAME_TO_ID.get(tag);
    // An unknown tag gives 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // This mapper names no BR ids, so every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
