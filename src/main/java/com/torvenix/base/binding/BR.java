/*
 * Static final int constants, so their values are copied at compile time into every class that
 * reads them; changing the numbers needs those classes rebuilt.
 */
package com.torvenix.base.binding;

/**
 * The ids of every data binding variable of the app, one id per name in every module
 * (ids 0-9 as the appcenter mapper's table lists them).
 */
public class BR {
  /**
   * 0 is the id that notifyChange reports, meaning every variable changed.
   */
  public static final int _all = 0;

  public static final int appCommonVM = 1;

  public static final int appDetailVM = 2;

  public static final int appSearchVM = 3;

  public static final int data = 4;

  public static final int item = 5;

  public static final int trumpet = 6;

  /**
   * The id under which RebateApplyRecordActivity binds its ViewModel.
   */
  public static final int viewModel = 7;

  public static final int vm = 8;

  public static final int webViewVM = 9;

  public static final int appDetailViewModel = 10;

  public static final int appDetailsTailVm = 11;

  public static final int appGiftVm = 12;

  public static final int click = 13;

  public static final int clickProxy = 14;

  public static final int application = 15;

  public static final int gameInfo = 16;

  public static final int header = 17;
}
