package androidx.databinding.library.baseAdapters;

/**
 * Stand-in for the BR of the data binding library (regenerated in each app with all of the app's
 * variable names): the same ids as the app's com.torvenix.base.binding.BR.
 */
public class BR {
  public static final int _all = com.torvenix.base.binding.BR._all;

  public static final int viewModel = com.torvenix.base.binding.BR.viewModel;

  public static final int vm = com.torvenix.base.binding.BR.vm;
}
