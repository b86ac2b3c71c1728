/*
 * Each constant equals its BR field, so setVariable with either name reaches the same binding
 * variable.
 */
package app.core.base.binding;

import com.torvenix.base.binding.BR;

/**
 * The binding variable ids under the name some bindings and fragments use; the same ids as BR.
 */
public class BindingVariables {
  public static final int _all = BR._all;

  public static final int item = BR.item;

  public static final int viewModel = BR.viewModel;

  public static final int vm = BR.vm;

  public static final int appDetailsTailVm = BR.appDetailsTailVm;

  public static final int appGiftVm = BR.appGiftVm;
}
