/*
 * Resolves the accounttransaction module's seven bound layouts for the app mapper. getDataBinder
 * matches the layout id and then requires that layout's root tag. getLayoutId maps tags back to
 * ids. An unknown id or tag gives null or 0 instead of an exception, so layouts this module
 * doesn't own are left to other mappers.
 */
package com.torvenix.bamenshenqi.accounttransaction;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentTransactionHomeBindingImpl;
import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentSuperValueBindingImpl;
import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentClosedBindingImpl;
import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentInAuditBindingImpl;
import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentInSaleBindingImpl;
import com.torvenix.bamenshenqi.accounttransaction.databinding.CancelTransactionPopBindingImpl;
import com.torvenix.bamenshenqi.accounttransaction.databinding.EditingPricePopBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** The accounttransaction module's mapper: its layouts (root tag "layout/<name>_0") and the library mapper. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A view with no tag gives null before any id check, so even this module's layouts give no
    // binding, not an exception, when the tag is missing.
    if (tag == null) {
      return null;
    }
    if (layoutId == R.layout.fragment_transaction_home) {
      if ("layout/fragment_transaction_home_0".equals(tag)) return new FragmentTransactionHomeBindingImpl(component, view);
      // A known id with another layout's tag throws, e.g. fragment_in_sale asked for a view tagged
      // "layout/fragment_closed_0".
      throw new IllegalArgumentException("The tag for fragment_transaction_home is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_super_value) {
      if ("layout/fragment_super_value_0".equals(tag)) return new FragmentSuperValueBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_super_value is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_closed) {
      if ("layout/fragment_closed_0".equals(tag)) return new FragmentClosedBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_closed is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_in_audit) {
      if ("layout/fragment_in_audit_0".equals(tag)) return new FragmentInAuditBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_in_audit is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_in_sale) {
      if ("layout/fragment_in_sale_0".equals(tag)) return new FragmentInSaleBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_in_sale is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.cancel_transaction_pop) {
      if ("layout/cancel_transaction_pop_0".equals(tag)) return new CancelTransactionPopBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for cancel_transaction_pop is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.editing_price_pop) {
      if ("layout/editing_price_pop_0".equals(tag)) return new EditingPricePopBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for editing_price_pop is invalid. Received: " + tag);
    }
    // Ids outside these seven give null, which means not handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This module binds no views with several roots; for them it always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    if ("layout/fragment_transaction_home_0".equals(tag)) return R.layout.fragment_transaction_home;
    if ("layout/fragment_super_value_0".equals(tag)) return R.layout.fragment_super_value;
    if ("layout/fragment_closed_0".equals(tag)) return R.layout.fragment_closed;
    if ("layout/fragment_in_audit_0".equals(tag)) return R.layout.fragment_in_audit;
    if ("layout/fragment_in_sale_0".equals(tag)) return R.layout.fragment_in_sale;
    if ("layout/cancel_transaction_pop_0".equals(tag)) return R.layout.cancel_transaction_pop;
    if ("layout/editing_price_pop_0".equals(tag)) return R.layout.editing_price_pop;
    // 0 is never a valid layout resource id, so callers can tell a miss from a match.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // This module offers no BR id names; the method always returns null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single dependency, the data binding library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
