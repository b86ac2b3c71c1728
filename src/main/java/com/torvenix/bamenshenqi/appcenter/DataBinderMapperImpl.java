/*
 * Converts between layout ids, root-view tag strings and binding objects for this module's
 * layouts, filling in the DataBinderMapper contract. LAYOUT_RES_TO_INDEX turns each of 157
 * R.layout ids into an index from 1 to 157. getDataBinder reads the root view's tag and uses
 * (index - 1) / 50 to pick one of four switch methods, which compare the tag with one exact string
 * and then build the matching BindingImpl. getLayoutId maps tags back to ids through
 * LayoutIdLookup, convertBrIdToString reads BrIdLookup, and collectDependencies returns four more
 * mappers. The constants, puts, cases and name keys must all agree by hand.
 */
package com.torvenix.bamenshenqi.appcenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.databinding.ActivityAddTagsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityCommonGameCategoryBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameVideoListBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityOfficialStandAloneBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.AdapterLabelListBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.DialogFragmentReplyCommentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppSearchBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentGameRankBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentNewOnlineGamesBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentZeroYuanZoneBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemOneYuanVipGiftBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.RewardLoadFailureBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityCommonIndicatorBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGiftDetailsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityOneYuanBoughtBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.AllTopicsActivityBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.DialogRechargeRebateBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppShareDetailsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentGameShortVideoBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentNewTourBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailBottomBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemPackageNumberBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityAppDetailsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.RewardNetWorkErrorBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityDraftsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGoodGamePushBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityOpenServiceBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.AppDetailRecommendBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.DialogSelectTrumpetBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppVipGiftBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentHomeBoutiqueBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentOpenServiceListBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailCloudArchivingBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemRechargeRebateBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityAppListBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ShareComeNameBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityEditSharingInfoBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityHomeAmwayWallBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityPostCommentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.BmAppDetailCloudArchivingBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.DialogShareRewardBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentApplicationRecordBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentHomeCollectionBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentOpenServiceTodayBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailInternalDescriptionBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemScoreFiveProgressBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityAppPermissionsInformationBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ThematicCommentFragmentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityFindGameBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityHomeH5Binding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityRecentUpdatesBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.BmShareProgressButtonBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppCommonBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentBmHomeTabBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentHomeRecommendBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentPlayOnlineClassifyBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.IncludeAppDetailRecommendBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemScoreFourProgressBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityAppReportBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ThematicDetailsActivityBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameBrowseRecordsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityHomeHotClassifyBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityRewardRecordBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.CommentDetailsAppBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppDetailsCommentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentClassificationCommentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentMyAppointmentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentPlayOnlineCommentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.IncludeCommentReplyBottomBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemScoreProgressBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityAppShareDetailsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ThematicGameFragmentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameClassifyBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityModChooseGameBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivitySecurePaymentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.CommentHeadViewBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppDetailsCommunityBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentCommonGameCategoryBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentMyCollectBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentPlayOnlineListBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.IncludeDetailModificationCharacteristicsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemScoreThreeProgressBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityBilldetailsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ViewAppDetailsHeaderBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameHistoricalBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityMyGameBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivitySharingApplicationBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.CommentReplyHeadBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppDetailsGiftTabBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentCommonGameListBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentMyGiftCanReceiveBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentPlayOnlineRecommendBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.IncludeDetailWelfareTaskBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemScoreTwoProgressBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityBmMoreBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ViewCommentHeaderBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityBmSearchBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameLabelBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityMybillBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityThreeLevelClassificationBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.DialogAppRemoveBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppDetailsStrategyBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentCommonIndicatorBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentMyGiftReceivedBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentRebateGiftCodeBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemAppDetailsStrategyBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemSelectTrumpetBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ViewGameSelectTagBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameModBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityNewGameAppointmentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityTimeLimitTaskBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.DialogAppointmentReminderBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppDetailsTailBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentFindGameMoreBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentMyShareBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentSearchKeyBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemGameCommonBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemVipIntroductionBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityCenteractivityBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameRankBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityNewGameBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityUpdateSharingAppBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.DialogCloudGameBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppDetailsTransactionBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentFreeGiftOneYuanBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentNewGameAppointmentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentSingleNewProductBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemGameHistoricalBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemVoucherAcquisitionBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityColumnTemplateBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityCommentDetailsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameShortVideoLibraryBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityNewGameStartingBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityVipGiftDetailsBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.DialogCommentIlluminateBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppGiftBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentGameClassifyBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentNewGameStartBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentThreeLevelClassificationBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemGameSearchBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.LayoutOneYuanBoughtFailBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityCommentReportBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameVideoBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityNewTourLaunchBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityVoucherAcquisitionBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.DialogFragmentIlluminateCommentBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppRechargeGiftBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentGameLibraryBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentNewGameTopBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentZeroYuanListBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.ItemHistoryVersionBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.MyGiftActivityBinding;
import com.torvenix.bamenshenqi.appcenter.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class keeps no instance state: every field is static, so any two instances behave the same,
 * and creating a new instance costs nothing beyond the object itself. Its three lookups are layout
 * id to index, tag string to layout id, and Br id to name. Each lives in a static table that a
 * static initializer fills before any of its readers run. Apart from the nested classes, every
 * method either reads those tables or builds new objects, and none writes to the tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as a layout this mapper does not handle. A layout given index 0
   * could therefore never be bound. The first 152 constants follow the ASCII order of their layout
   * names, where '_' (95) sorts before every lowercase letter. That is why, for example,
   * activity_my_game comes before activity_mybill.
   */
  public static final int LAYOUT_ACTIVITYADDTAGS = 1;

  /**
   * Like every index constant, this value must agree in three places: this field, its put into
   * LAYOUT_RES_TO_INDEX, and its case label in the switch method for its group, here
   * internalGetViewDataBinding0. The tag string 'layout/activity_app_details_0' also appears in
   * two places, the case's equals check and the LAYOUT_NAME_TO_ID key. If any of these is missed,
   * the lookup returns null, the tag check throws, or getLayoutId returns 0.
   */
  public static final int LAYOUT_ACTIVITYAPPDETAILS = 2;

  public static final int LAYOUT_ACTIVITYAPPLIST = 3;

  public static final int LAYOUT_ACTIVITYAPPPERMISSIONSINFORMATION = 4;

  public static final int LAYOUT_ACTIVITYAPPREPORT = 5;

  public static final int LAYOUT_ACTIVITYAPPSHAREDETAILS = 6;

  public static final int LAYOUT_ACTIVITYBILLDETAILS = 7;

  public static final int LAYOUT_ACTIVITYBMMORE = 8;

  public static final int LAYOUT_ACTIVITYBMSEARCH = 9;

  public static final int LAYOUT_ACTIVITYCENTERACTIVITY = 10;

  public static final int LAYOUT_ACTIVITYCOLUMNTEMPLATE = 11;

  public static final int LAYOUT_ACTIVITYCOMMENTDETAILS = 12;

  public static final int LAYOUT_ACTIVITYCOMMENTREPORT = 13;

  public static final int LAYOUT_ACTIVITYCOMMONGAMECATEGORY = 14;

  public static final int LAYOUT_ACTIVITYCOMMONINDICATOR = 15;

  public static final int LAYOUT_ACTIVITYDRAFTS = 16;

  public static final int LAYOUT_ACTIVITYEDITSHARINGINFO = 17;

  public static final int LAYOUT_ACTIVITYFINDGAME = 18;

  public static final int LAYOUT_ACTIVITYGAMEBROWSERECORDS = 19;

  public static final int LAYOUT_ACTIVITYGAMECLASSIFY = 20;

  public static final int LAYOUT_ACTIVITYGAMEHISTORICAL = 21;

  public static final int LAYOUT_ACTIVITYGAMELABEL = 22;

  public static final int LAYOUT_ACTIVITYGAMEMOD = 23;

  public static final int LAYOUT_ACTIVITYGAMERANK = 24;

  public static final int LAYOUT_ACTIVITYGAMESHORTVIDEOLIBRARY = 25;

  public static final int LAYOUT_ACTIVITYGAMEVIDEO = 26;

  public static final int LAYOUT_ACTIVITYGAMEVIDEOLIST = 27;

  public static final int LAYOUT_ACTIVITYGIFTDETAILS = 28;

  public static final int LAYOUT_ACTIVITYGOODGAMEPUSH = 29;

  public static final int LAYOUT_ACTIVITYHOMEAMWAYWALL = 30;

  public static final int LAYOUT_ACTIVITYHOMEH5 = 31;

  public static final int LAYOUT_ACTIVITYHOMEHOTCLASSIFY = 32;

  public static final int LAYOUT_ACTIVITYMODCHOOSEGAME = 33;

  public static final int LAYOUT_ACTIVITYMYGAME = 34;

  /**
   * activity_mybill gets 35, right after activity_my_game at 34. After the shared 'activity_my',
   * the next characters are '_' (95) and 'b' (98), so the underscore name sorts first. The number
   * matters for which switch method handles the layout, (35 - 1) / 50 = 0, but not for how the
   * binding is built.
   */
  public static final int LAYOUT_ACTIVITYMYBILL = 35;

  public static final int LAYOUT_ACTIVITYNEWGAME = 36;

  public static final int LAYOUT_ACTIVITYNEWGAMEAPPOINTMENT = 37;

  public static final int LAYOUT_ACTIVITYNEWGAMESTARTING = 38;

  public static final int LAYOUT_ACTIVITYNEWTOURLAUNCH = 39;

  public static final int LAYOUT_ACTIVITYOFFICIALSTANDALONE = 40;

  public static final int LAYOUT_ACTIVITYONEYUANBOUGHT = 41;

  public static final int LAYOUT_ACTIVITYOPENSERVICE = 42;

  public static final int LAYOUT_ACTIVITYPOSTCOMMENT = 43;

  public static final int LAYOUT_ACTIVITYRECENTUPDATES = 44;

  public static final int LAYOUT_ACTIVITYREWARDRECORD = 45;

  public static final int LAYOUT_ACTIVITYSECUREPAYMENT = 46;

  public static final int LAYOUT_ACTIVITYSHARINGAPPLICATION = 47;

  public static final int LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION = 48;

  public static final int LAYOUT_ACTIVITYTIMELIMITTASK = 49;

  /**
   * Index 50 closes the first group because (50 - 1) / 50 = 0, so activity_update_sharing_app is
   * handled by internalGetViewDataBinding0. The next constant, 51, gives (51 - 1) / 50 = 1 and
   * belongs to internalGetViewDataBinding1. If a constant is renumbered across such a boundary,
   * its case block must move to the other method too. Otherwise getDataBinder reaches a switch
   * without that label and returns null.
   */
  public static final int LAYOUT_ACTIVITYUPDATESHARINGAPP = 50;

  public static final int LAYOUT_ACTIVITYVIPGIFTDETAILS = 51;

  public static final int LAYOUT_ACTIVITYVOUCHERACQUISITION = 52;

  /**
   * adapter_label_list at 53 comes straight after the 'activity_' run because, after the shared
   * 'a', 'd' follows 'c'. Since (53 - 1) / 50 = 1, it is bound in internalGetViewDataBinding1,
   * along with the remaining activity_ layouts 51 and 52 that spilled past the first group.
   */
  public static final int LAYOUT_ADAPTERLABELLIST = 53;

  public static final int LAYOUT_ALLTOPICSACTIVITY = 54;

  public static final int LAYOUT_APPDETAILRECOMMEND = 55;

  public static final int LAYOUT_BMAPPDETAILCLOUDARCHIVING = 56;

  public static final int LAYOUT_BMSHAREPROGRESSBUTTON = 57;

  public static final int LAYOUT_COMMENTDETAILSAPP = 58;

  public static final int LAYOUT_COMMENTHEADVIEW = 59;

  public static final int LAYOUT_COMMENTREPLYHEAD = 60;

  public static final int LAYOUT_DIALOGAPPREMOVE = 61;

  /**
   * dialog_app_remove (61) comes before dialog_appointment_reminder (62) because, after the shared
   * 'dialog_app', '_' sorts below 'o'. Both fall in group 1 through (61 - 1) / 50 = 1 and (62 - 1)
   * / 50 = 1, so their cases sit next to each other in internalGetViewDataBinding1.
   */
  public static final int LAYOUT_DIALOGAPPOINTMENTREMINDER = 62;

  public static final int LAYOUT_DIALOGCLOUDGAME = 63;

  public static final int LAYOUT_DIALOGCOMMENTILLUMINATE = 64;

  public static final int LAYOUT_DIALOGFRAGMENTILLUMINATECOMMENT = 65;

  public static final int LAYOUT_DIALOGFRAGMENTREPLYCOMMENT = 66;

  public static final int LAYOUT_DIALOGRECHARGEREBATE = 67;

  public static final int LAYOUT_DIALOGSELECTTRUMPET = 68;

  public static final int LAYOUT_DIALOGSHAREREWARD = 69;

  public static final int LAYOUT_FRAGMENTAPPCOMMON = 70;

  public static final int LAYOUT_FRAGMENTAPPDETAILSCOMMENT = 71;

  public static final int LAYOUT_FRAGMENTAPPDETAILSCOMMUNITY = 72;

  public static final int LAYOUT_FRAGMENTAPPDETAILSGIFTTAB = 73;

  public static final int LAYOUT_FRAGMENTAPPDETAILSSTRATEGY = 74;

  public static final int LAYOUT_FRAGMENTAPPDETAILSTAIL = 75;

  public static final int LAYOUT_FRAGMENTAPPDETAILSTRANSACTION = 76;

  public static final int LAYOUT_FRAGMENTAPPGIFT = 77;

  public static final int LAYOUT_FRAGMENTAPPRECHARGEGIFT = 78;

  public static final int LAYOUT_FRAGMENTAPPSEARCH = 79;

  public static final int LAYOUT_FRAGMENTAPPSHAREDETAILS = 80;

  public static final int LAYOUT_FRAGMENTAPPVIPGIFT = 81;

  /**
   * fragment_application_record is 82, after fragment_app_vip_gift at 81, by the same rule: after
   * 'fragment_app', '_' beats 'l'. A layout added in alphabetical position here would shift every
   * later index by one. That would move index 100 to 101 and carry fragment_my_gift_received
   * across the boundary into group 2.
   */
  public static final int LAYOUT_FRAGMENTAPPLICATIONRECORD = 82;

  public static final int LAYOUT_FRAGMENTBMHOMETAB = 83;

  public static final int LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT = 84;

  public static final int LAYOUT_FRAGMENTCOMMONGAMECATEGORY = 85;

  public static final int LAYOUT_FRAGMENTCOMMONGAMELIST = 86;

  public static final int LAYOUT_FRAGMENTCOMMONINDICATOR = 87;

  public static final int LAYOUT_FRAGMENTFINDGAMEMORE = 88;

  public static final int LAYOUT_FRAGMENTFREEGIFTONEYUAN = 89;

  public static final int LAYOUT_FRAGMENTGAMECLASSIFY = 90;

  public static final int LAYOUT_FRAGMENTGAMELIBRARY = 91;

  public static final int LAYOUT_FRAGMENTGAMERANK = 92;

  public static final int LAYOUT_FRAGMENTGAMESHORTVIDEO = 93;

  public static final int LAYOUT_FRAGMENTHOMEBOUTIQUE = 94;

  public static final int LAYOUT_FRAGMENTHOMECOLLECTION = 95;

  public static final int LAYOUT_FRAGMENTHOMERECOMMEND = 96;

  public static final int LAYOUT_FRAGMENTMYAPPOINTMENT = 97;

  public static final int LAYOUT_FRAGMENTMYCOLLECT = 98;

  public static final int LAYOUT_FRAGMENTMYGIFTCANRECEIVE = 99;

  /**
   * Index 100 is the last of group 1: (100 - 1) / 50 = 99 / 50, and integer division drops the
   * fraction to give 1. fragment_my_share at 101 gives 100 / 50 = 2 exactly, so it is looked up in
   * internalGetViewDataBinding2.
   */
  public static final int LAYOUT_FRAGMENTMYGIFTRECEIVED = 100;

  public static final int LAYOUT_FRAGMENTMYSHARE = 101;

  public static final int LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT = 102;

  public static final int LAYOUT_FRAGMENTNEWGAMESTART = 103;

  public static final int LAYOUT_FRAGMENTNEWGAMETOP = 104;

  public static final int LAYOUT_FRAGMENTNEWONLINEGAMES = 105;

  public static final int LAYOUT_FRAGMENTNEWTOUR = 106;

  public static final int LAYOUT_FRAGMENTOPENSERVICELIST = 107;

  public static final int LAYOUT_FRAGMENTOPENSERVICETODAY = 108;

  public static final int LAYOUT_FRAGMENTPLAYONLINECLASSIFY = 109;

  public static final int LAYOUT_FRAGMENTPLAYONLINECOMMENT = 110;

  public static final int LAYOUT_FRAGMENTPLAYONLINELIST = 111;

  public static final int LAYOUT_FRAGMENTPLAYONLINERECOMMEND = 112;

  public static final int LAYOUT_FRAGMENTREBATEGIFTCODE = 113;

  public static final int LAYOUT_FRAGMENTSEARCHKEY = 114;

  public static final int LAYOUT_FRAGMENTSINGLENEWPRODUCT = 115;

  public static final int LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION = 116;

  public static final int LAYOUT_FRAGMENTZEROYUANLIST = 117;

  public static final int LAYOUT_FRAGMENTZEROYUANZONE = 118;

  /**
   * The include_ layouts at 119 to 125 go through the same path as whole screens, and
   * getDataBinder treats them no differently. Each one's root view must carry its own
   * 'layout/include_..._0' tag, or binding it through this mapper throws.
   */
  public static final int LAYOUT_INCLUDEAPPDETAILBOTTOM = 119;

  public static final int LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING = 120;

  public static final int LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION = 121;

  public static final int LAYOUT_INCLUDEAPPDETAILRECOMMEND = 122;

  public static final int LAYOUT_INCLUDECOMMENTREPLYBOTTOM = 123;

  public static final int LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS = 124;

  public static final int LAYOUT_INCLUDEDETAILWELFARETASK = 125;

  public static final int LAYOUT_ITEMAPPDETAILSSTRATEGY = 126;

  public static final int LAYOUT_ITEMGAMECOMMON = 127;

  public static final int LAYOUT_ITEMGAMEHISTORICAL = 128;

  public static final int LAYOUT_ITEMGAMESEARCH = 129;

  public static final int LAYOUT_ITEMHISTORYVERSION = 130;

  public static final int LAYOUT_ITEMONEYUANVIPGIFT = 131;

  public static final int LAYOUT_ITEMPACKAGENUMBER = 132;

  public static final int LAYOUT_ITEMRECHARGEREBATE = 133;

  /**
   * The five score-progress layouts get 134 to 138 in the order five, four, progress, three, two.
   * This comes from comparing the text after 'item_score_': 'fi' < 'fo' < 'p' < 'th' < 'tw'. Their
   * numbers follow that order, not the number words in their names.
   */
  public static final int LAYOUT_ITEMSCOREFIVEPROGRESS = 134;

  public static final int LAYOUT_ITEMSCOREFOURPROGRESS = 135;

  public static final int LAYOUT_ITEMSCOREPROGRESS = 136;

  public static final int LAYOUT_ITEMSCORETHREEPROGRESS = 137;

  public static final int LAYOUT_ITEMSCORETWOPROGRESS = 138;

  public static final int LAYOUT_ITEMSELECTTRUMPET = 139;

  public static final int LAYOUT_ITEMVIPINTRODUCTION = 140;

  public static final int LAYOUT_ITEMVOUCHERACQUISITION = 141;

  public static final int LAYOUT_LAYOUTONEYUANBOUGHTFAIL = 142;

  public static final int LAYOUT_MYGIFTACTIVITY = 143;

  public static final int LAYOUT_REWARDLOADFAILURE = 144;

  public static final int LAYOUT_REWARDNETWORKERROR = 145;

  public static final int LAYOUT_SHARECOMENAME = 146;

  public static final int LAYOUT_THEMATICCOMMENTFRAGMENT = 147;

  public static final int LAYOUT_THEMATICDETAILSACTIVITY = 148;

  public static final int LAYOUT_THEMATICGAMEFRAGMENT = 149;

  /**
   * view_app_details_header at 150 is the last entry of group 2, since 149 / 50 = 2.
   * view_comment_header at 151 starts group 3 with 150 / 50 = 3, which is why its case lives in
   * internalGetViewDataBinding3 and not beside its neighbour.
   */
  public static final int LAYOUT_VIEWAPPDETAILSHEADER = 150;

  public static final int LAYOUT_VIEWCOMMENTHEADER = 151;

  /**
   * view_game_select_tag (152) is the last index in alphabetical order. The five constants after
   * it are not in that order: activity_task_center would otherwise sit among the activity_ names.
   * Appending a new layout after 157 the same way leaves every earlier index and group unchanged.
   * Inserting it alphabetically would renumber everything after it.
   */
  public static final int LAYOUT_VIEWGAMESELECTTAG = 152;

  public static final int LAYOUT_ACTIVITYTASKCENTER = 153;

  public static final int LAYOUT_ACTIVITYDAILYTASK = 154;

  /**
   * activity_daily_sign_task gets 155, after activity_daily_task at 154, even though 's' sorts
   * before 't'. Indices 153 to 157 follow only their declaration order. All five still satisfy
   * (index - 1) / 50 = 3.
   */
  public static final int LAYOUT_ACTIVITYDAILYSIGNTASK = 155;

  public static final int LAYOUT_FRAGMENTCLASSIFYMAIN = 156;

  /**
   * 157 is the highest index, and (157 - 1) / 50 = 3, the last group getDataBinder dispatches.
   * Indices 158 to 200 would also map to group 3 and need case labels in
   * internalGetViewDataBinding3. Index 201 gives (201 - 1) / 50 = 4, which has no case in
   * getDataBinder's switch, so it would fall through to return null.
   */
  public static final int LAYOUT_BMNEWHOMEFRAGMENT = 157;

  /**
   * Keys are R.layout ids and values are the indices declared above. The initial capacity of 157
   * equals the number of put calls below, so the arrays are sized for every entry from the start.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup over 157
   * keys takes at most about eight comparisons, since 2^8 = 256 is more than 157.
   */
  public static final SparseIntArray LAYOUT_RES_TO_INDEX = new SparseIntArray(157);

  static {
    // Each put pairs an R.layout id with its index constant. A put on a key already present
    // replaces the earlier value. If two lines used the same R.layout id, only the later line's
    // index would survive and the earlier layout could not be reached. Apart from that, the order
    // of these lines has no effect, because the array sorts by key itself.
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_add_tags, LAYOUT_ACTIVITYADDTAGS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_details, LAYOUT_ACTIVITYAPPDETAILS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_list, LAYOUT_ACTIVITYAPPLIST);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_permissions_information, LAYOUT_ACTIVITYAPPPERMISSIONSINFORMATION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_report, LAYOUT_ACTIVITYAPPREPORT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_share_details, LAYOUT_ACTIVITYAPPSHAREDETAILS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_billdetails, LAYOUT_ACTIVITYBILLDETAILS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_bm_more, LAYOUT_ACTIVITYBMMORE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_bm_search, LAYOUT_ACTIVITYBMSEARCH);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_centeractivity, LAYOUT_ACTIVITYCENTERACTIVITY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_column_template, LAYOUT_ACTIVITYCOLUMNTEMPLATE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_comment_details, LAYOUT_ACTIVITYCOMMENTDETAILS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_comment_report, LAYOUT_ACTIVITYCOMMENTREPORT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_common_game_category, LAYOUT_ACTIVITYCOMMONGAMECATEGORY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_common_indicator, LAYOUT_ACTIVITYCOMMONINDICATOR);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_drafts, LAYOUT_ACTIVITYDRAFTS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_edit_sharing_info, LAYOUT_ACTIVITYEDITSHARINGINFO);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_find_game, LAYOUT_ACTIVITYFINDGAME);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_browse_records, LAYOUT_ACTIVITYGAMEBROWSERECORDS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_classify, LAYOUT_ACTIVITYGAMECLASSIFY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_historical, LAYOUT_ACTIVITYGAMEHISTORICAL);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_label, LAYOUT_ACTIVITYGAMELABEL);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_mod, LAYOUT_ACTIVITYGAMEMOD);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_rank, LAYOUT_ACTIVITYGAMERANK);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_short_video_library, LAYOUT_ACTIVITYGAMESHORTVIDEOLIBRARY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_video, LAYOUT_ACTIVITYGAMEVIDEO);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_video_list, LAYOUT_ACTIVITYGAMEVIDEOLIST);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_gift_details, LAYOUT_ACTIVITYGIFTDETAILS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_good_game_push, LAYOUT_ACTIVITYGOODGAMEPUSH);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_home_amway_wall, LAYOUT_ACTIVITYHOMEAMWAYWALL);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_home_h5, LAYOUT_ACTIVITYHOMEH5);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_home_hot_classify, LAYOUT_ACTIVITYHOMEHOTCLASSIFY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_mod_choose_game, LAYOUT_ACTIVITYMODCHOOSEGAME);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_my_game, LAYOUT_ACTIVITYMYGAME);
    // The R.layout name here is activity_mybill with no underscore between 'my' and 'bill',
    // matching the constant at index 35. The same spelling must appear in the tag literal
    // 'layout/activity_mybill_0' in internalGetViewDataBinding0 and in the LAYOUT_NAME_TO_ID key.
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_mybill, LAYOUT_ACTIVITYMYBILL);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_new_game, LAYOUT_ACTIVITYNEWGAME);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_new_game_appointment, LAYOUT_ACTIVITYNEWGAMEAPPOINTMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_new_game_starting, LAYOUT_ACTIVITYNEWGAMESTARTING);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_new_tour_launch, LAYOUT_ACTIVITYNEWTOURLAUNCH);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_official_stand_alone, LAYOUT_ACTIVITYOFFICIALSTANDALONE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_one_yuan_bought, LAYOUT_ACTIVITYONEYUANBOUGHT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_open_service, LAYOUT_ACTIVITYOPENSERVICE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_post_comment, LAYOUT_ACTIVITYPOSTCOMMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_recent_updates, LAYOUT_ACTIVITYRECENTUPDATES);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_reward_record, LAYOUT_ACTIVITYREWARDRECORD);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_secure_payment, LAYOUT_ACTIVITYSECUREPAYMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_sharing_application, LAYOUT_ACTIVITYSHARINGAPPLICATION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_three_level_classification, LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_time_limit_task, LAYOUT_ACTIVITYTIMELIMITTASK);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_update_sharing_app, LAYOUT_ACTIVITYUPDATESHARINGAPP);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_vip_gift_details, LAYOUT_ACTIVITYVIPGIFTDETAILS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_voucher_acquisition, LAYOUT_ACTIVITYVOUCHERACQUISITION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.adapter_label_list, LAYOUT_ADAPTERLABELLIST);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.all_topics_activity, LAYOUT_ALLTOPICSACTIVITY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.app_detail_recommend, LAYOUT_APPDETAILRECOMMEND);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.bm_app_detail_cloud_archiving, LAYOUT_BMAPPDETAILCLOUDARCHIVING);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.bm_share_progress_button, LAYOUT_BMSHAREPROGRESSBUTTON);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.comment_details_app, LAYOUT_COMMENTDETAILSAPP);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.comment_head_view, LAYOUT_COMMENTHEADVIEW);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.comment_reply_head, LAYOUT_COMMENTREPLYHEAD);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.dialog_app_remove, LAYOUT_DIALOGAPPREMOVE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.dialog_appointment_reminder, LAYOUT_DIALOGAPPOINTMENTREMINDER);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.dialog_cloud_game, LAYOUT_DIALOGCLOUDGAME);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.dialog_comment_illuminate, LAYOUT_DIALOGCOMMENTILLUMINATE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.dialog_fragment_illuminate_comment, LAYOUT_DIALOGFRAGMENTILLUMINATECOMMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.dialog_fragment_reply_comment, LAYOUT_DIALOGFRAGMENTREPLYCOMMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.dialog_recharge_rebate, LAYOUT_DIALOGRECHARGEREBATE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.dialog_select_trumpet, LAYOUT_DIALOGSELECTTRUMPET);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.dialog_share_reward, LAYOUT_DIALOGSHAREREWARD);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_common, LAYOUT_FRAGMENTAPPCOMMON);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_comment, LAYOUT_FRAGMENTAPPDETAILSCOMMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_community, LAYOUT_FRAGMENTAPPDETAILSCOMMUNITY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_gift_tab, LAYOUT_FRAGMENTAPPDETAILSGIFTTAB);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_strategy, LAYOUT_FRAGMENTAPPDETAILSSTRATEGY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_tail, LAYOUT_FRAGMENTAPPDETAILSTAIL);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_transaction, LAYOUT_FRAGMENTAPPDETAILSTRANSACTION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_gift, LAYOUT_FRAGMENTAPPGIFT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_recharge_gift, LAYOUT_FRAGMENTAPPRECHARGEGIFT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_search, LAYOUT_FRAGMENTAPPSEARCH);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_share_details, LAYOUT_FRAGMENTAPPSHAREDETAILS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_vip_gift, LAYOUT_FRAGMENTAPPVIPGIFT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_application_record, LAYOUT_FRAGMENTAPPLICATIONRECORD);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_bm_home_tab, LAYOUT_FRAGMENTBMHOMETAB);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_classification_comment, LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_common_game_category, LAYOUT_FRAGMENTCOMMONGAMECATEGORY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_common_game_list, LAYOUT_FRAGMENTCOMMONGAMELIST);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_common_indicator, LAYOUT_FRAGMENTCOMMONINDICATOR);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_find_game_more, LAYOUT_FRAGMENTFINDGAMEMORE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_free_gift_one_yuan, LAYOUT_FRAGMENTFREEGIFTONEYUAN);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_game_classify, LAYOUT_FRAGMENTGAMECLASSIFY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_game_library, LAYOUT_FRAGMENTGAMELIBRARY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_game_rank, LAYOUT_FRAGMENTGAMERANK);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_game_short_video, LAYOUT_FRAGMENTGAMESHORTVIDEO);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_home_boutique, LAYOUT_FRAGMENTHOMEBOUTIQUE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_home_collection, LAYOUT_FRAGMENTHOMECOLLECTION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_appointment, LAYOUT_FRAGMENTMYAPPOINTMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_collect, LAYOUT_FRAGMENTMYCOLLECT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_gift_can_receive, LAYOUT_FRAGMENTMYGIFTCANRECEIVE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_gift_received, LAYOUT_FRAGMENTMYGIFTRECEIVED);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_share, LAYOUT_FRAGMENTMYSHARE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_game_appointment, LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_game_start, LAYOUT_FRAGMENTNEWGAMESTART);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_game_top, LAYOUT_FRAGMENTNEWGAMETOP);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_online_games, LAYOUT_FRAGMENTNEWONLINEGAMES);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_tour, LAYOUT_FRAGMENTNEWTOUR);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_open_service_list, LAYOUT_FRAGMENTOPENSERVICELIST);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_open_service_today, LAYOUT_FRAGMENTOPENSERVICETODAY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_play_online_classify, LAYOUT_FRAGMENTPLAYONLINECLASSIFY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_play_online_comment, LAYOUT_FRAGMENTPLAYONLINECOMMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_play_online_list, LAYOUT_FRAGMENTPLAYONLINELIST);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_play_online_recommend, LAYOUT_FRAGMENTPLAYONLINERECOMMEND);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_rebate_gift_code, LAYOUT_FRAGMENTREBATEGIFTCODE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_search_key, LAYOUT_FRAGMENTSEARCHKEY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_single_new_product, LAYOUT_FRAGMENTSINGLENEWPRODUCT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_three_level_classification, LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_zero_yuan_list, LAYOUT_FRAGMENTZEROYUANLIST);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_zero_yuan_zone, LAYOUT_FRAGMENTZEROYUANZONE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.include_app_detail_bottom, LAYOUT_INCLUDEAPPDETAILBOTTOM);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.include_app_detail_cloud_archiving, LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.include_app_detail_internal_description, LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.include_app_detail_recommend, LAYOUT_INCLUDEAPPDETAILRECOMMEND);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.include_comment_reply_bottom, LAYOUT_INCLUDECOMMENTREPLYBOTTOM);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.include_detail_modification_characteristics, LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.include_detail_welfare_task, LAYOUT_INCLUDEDETAILWELFARETASK);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_app_details_strategy, LAYOUT_ITEMAPPDETAILSSTRATEGY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_game_common, LAYOUT_ITEMGAMECOMMON);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_game_historical, LAYOUT_ITEMGAMEHISTORICAL);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_game_search, LAYOUT_ITEMGAMESEARCH);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_history_version, LAYOUT_ITEMHISTORYVERSION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_one_yuan_vip_gift, LAYOUT_ITEMONEYUANVIPGIFT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_package_number, LAYOUT_ITEMPACKAGENUMBER);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_recharge_rebate, LAYOUT_ITEMRECHARGEREBATE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_score_five_progress, LAYOUT_ITEMSCOREFIVEPROGRESS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_score_four_progress, LAYOUT_ITEMSCOREFOURPROGRESS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_score_progress, LAYOUT_ITEMSCOREPROGRESS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_score_three_progress, LAYOUT_ITEMSCORETHREEPROGRESS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_score_two_progress, LAYOUT_ITEMSCORETWOPROGRESS);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_select_trumpet, LAYOUT_ITEMSELECTTRUMPET);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_vip_introduction, LAYOUT_ITEMVIPINTRODUCTION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.item_voucher_acquisition, LAYOUT_ITEMVOUCHERACQUISITION);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.layout_one_yuan_bought_fail, LAYOUT_LAYOUTONEYUANBOUGHTFAIL);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.my_gift_activity, LAYOUT_MYGIFTACTIVITY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.reward_load_failure, LAYOUT_REWARDLOADFAILURE);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.reward_net_work_error, LAYOUT_REWARDNETWORKERROR);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.share_come_name, LAYOUT_SHARECOMENAME);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.thematic_comment_fragment, LAYOUT_THEMATICCOMMENTFRAGMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.thematic_details_activity, LAYOUT_THEMATICDETAILSACTIVITY);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.thematic_game_fragment, LAYOUT_THEMATICGAMEFRAGMENT);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.view_app_details_header, LAYOUT_VIEWAPPDETAILSHEADER);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.view_comment_header, LAYOUT_VIEWCOMMENTHEADER);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.view_game_select_tag, LAYOUT_VIEWGAMESELECTTAG);
    // The last five puts register indices 153 to 157, all of which getDataBinder sends to
    // internalGetViewDataBinding3. A layout with a case in a switch method but no put here gets 0
    // from LAYOUT_RES_TO_INDEX.get. getDataBinder then returns null for it before the case can be
    // reached, so the put is what makes a layout visible at all.
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_daily_task, LAYOUT_ACTIVITYDAILYTASK);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.activity_daily_sign_task, LAYOUT_ACTIVITYDAILYSIGNTASK);
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.fragment_classify_main, LAYOUT_FRAGMENTCLASSIFYMAIN);
    // bm_newhome_fragment maps to 157, the largest index in use, and completes the 157 entries
    // matching the capacity given to the array.
    LAYOUT_RES_TO_INDEX.put(com.torvenix.bamenshenqi.appcenter.R.layout.bm_newhome_fragment, LAYOUT_BMNEWHOMEFRAGMENT);
  }

  /**
   * Handles indices 1 to 50, those for which getDataBinder computes (index - 1) / 50 = 0. For each
   * index it compares the root tag with one exact string. On a match it builds the matching
   * BindingImpl from the given component and view. Otherwise it throws an IllegalArgumentException
   * naming the layout and the tag it received. It returns null only for an index with no case
   * here, and getDataBinder's grouping never passes one.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ACTIVITYADDTAGS: {
        // The expected tag is 'layout/', then the layout name, then '_0', and the whole string
        // must match. Calling equals on the literal, not on tag, means a tag that is not a String,
        // such as an Integer, fails the test and reaches the throw instead of causing a
        // ClassCastException.
        if ("layout/activity_add_tags_0".equals(tag)) {
          return new ActivityAddTagsBindingImpl(component, view);
        }
        // Reached when the index is known but the tag string differs. For example, a view tagged
        // 'layout/activity_app_list_0' passed with activity_add_tags' id gives 'The tag for
        // activity_add_tags is invalid. Received: layout/activity_app_list_0'. The layout id and
        // the view's own tag then disagree. The message concatenates the tag, so a non-String tag
        // appears through its toString.
        throw new IllegalArgumentException("The tag for activity_add_tags is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAPPDETAILS: {
        if ("layout/activity_app_details_0".equals(tag)) {
          return new ActivityAppDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAPPLIST: {
        if ("layout/activity_app_list_0".equals(tag)) {
          return new ActivityAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAPPPERMISSIONSINFORMATION: {
        if ("layout/activity_app_permissions_information_0".equals(tag)) {
          return new ActivityAppPermissionsInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_permissions_information is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAPPREPORT: {
        if ("layout/activity_app_report_0".equals(tag)) {
          return new ActivityAppReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAPPSHAREDETAILS: {
        if ("layout/activity_app_share_details_0".equals(tag)) {
          return new ActivityAppShareDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_share_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBILLDETAILS: {
        if ("layout/activity_billdetails_0".equals(tag)) {
          return new ActivityBilldetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_billdetails is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBMMORE: {
        if ("layout/activity_bm_more_0".equals(tag)) {
          return new ActivityBmMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bm_more is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBMSEARCH: {
        if ("layout/activity_bm_search_0".equals(tag)) {
          return new ActivityBmSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bm_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCENTERACTIVITY: {
        if ("layout/activity_centeractivity_0".equals(tag)) {
          return new ActivityCenteractivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_centeractivity is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOLUMNTEMPLATE: {
        if ("layout/activity_column_template_0".equals(tag)) {
          return new ActivityColumnTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_column_template is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOMMENTDETAILS: {
        if ("layout/activity_comment_details_0".equals(tag)) {
          return new ActivityCommentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOMMENTREPORT: {
        if ("layout/activity_comment_report_0".equals(tag)) {
          return new ActivityCommentReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOMMONGAMECATEGORY: {
        if ("layout/activity_common_game_category_0".equals(tag)) {
          return new ActivityCommonGameCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_game_category is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOMMONINDICATOR: {
        if ("layout/activity_common_indicator_0".equals(tag)) {
          return new ActivityCommonIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_indicator is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDRAFTS: {
        if ("layout/activity_drafts_0".equals(tag)) {
          return new ActivityDraftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drafts is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEDITSHARINGINFO: {
        if ("layout/activity_edit_sharing_info_0".equals(tag)) {
          return new ActivityEditSharingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_sharing_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFINDGAME: {
        if ("layout/activity_find_game_0".equals(tag)) {
          return new ActivityFindGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_game is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGAMEBROWSERECORDS: {
        if ("layout/activity_game_browse_records_0".equals(tag)) {
          return new ActivityGameBrowseRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_browse_records is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGAMECLASSIFY: {
        if ("layout/activity_game_classify_0".equals(tag)) {
          return new ActivityGameClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_classify is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGAMEHISTORICAL: {
        if ("layout/activity_game_historical_0".equals(tag)) {
          return new ActivityGameHistoricalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_historical is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGAMELABEL: {
        if ("layout/activity_game_label_0".equals(tag)) {
          return new ActivityGameLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_label is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGAMEMOD: {
        if ("layout/activity_game_mod_0".equals(tag)) {
          return new ActivityGameModBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_mod is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGAMERANK: {
        if ("layout/activity_game_rank_0".equals(tag)) {
          return new ActivityGameRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_rank is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGAMESHORTVIDEOLIBRARY: {
        if ("layout/activity_game_short_video_library_0".equals(tag)) {
          return new ActivityGameShortVideoLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_short_video_library is invalid. Received: " + tag);
      }
      // activity_game_video (26) and activity_game_video_list (27) share a prefix. equals compares
      // whole strings, and the '_0' suffix ends each tag, so 'layout/activity_game_video_0' cannot
      // match the longer name and the reverse cannot happen either. Each tag reaches only its own
      // BindingImpl.
      case LAYOUT_ACTIVITYGAMEVIDEO: {
        if ("layout/activity_game_video_0".equals(tag)) {
          return new ActivityGameVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_video is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGAMEVIDEOLIST: {
        if ("layout/activity_game_video_list_0".equals(tag)) {
          return new ActivityGameVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_video_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGIFTDETAILS: {
        if ("layout/activity_gift_details_0".equals(tag)) {
          return new ActivityGiftDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGOODGAMEPUSH: {
        if ("layout/activity_good_game_push_0".equals(tag)) {
          return new ActivityGoodGamePushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_good_game_push is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOMEAMWAYWALL: {
        if ("layout/activity_home_amway_wall_0".equals(tag)) {
          return new ActivityHomeAmwayWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_amway_wall is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOMEH5: {
        if ("layout/activity_home_h5_0".equals(tag)) {
          return new ActivityHomeH5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_h5 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOMEHOTCLASSIFY: {
        if ("layout/activity_home_hot_classify_0".equals(tag)) {
          return new ActivityHomeHotClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_hot_classify is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMODCHOOSEGAME: {
        if ("layout/activity_mod_choose_game_0".equals(tag)) {
          return new ActivityModChooseGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mod_choose_game is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYGAME: {
        if ("layout/activity_my_game_0".equals(tag)) {
          return new ActivityMyGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_game is invalid. Received: " + tag);
      }
      // The tag literal here is 'activity_mybill', with no underscore between 'my' and 'bill',
      // unlike 'activity_my_game' in the case just above. The string must match the layout name
      // character for character. A view whose tag reads 'layout/activity_my_bill_0' would fail
      // this check and throw.
      case LAYOUT_ACTIVITYMYBILL: {
        if ("layout/activity_mybill_0".equals(tag)) {
          return new ActivityMybillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mybill is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWGAME: {
        if ("layout/activity_new_game_0".equals(tag)) {
          return new ActivityNewGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_game is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWGAMEAPPOINTMENT: {
        if ("layout/activity_new_game_appointment_0".equals(tag)) {
          return new ActivityNewGameAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_game_appointment is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWGAMESTARTING: {
        if ("layout/activity_new_game_starting_0".equals(tag)) {
          return new ActivityNewGameStartingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_game_starting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWTOURLAUNCH: {
        if ("layout/activity_new_tour_launch_0".equals(tag)) {
          return new ActivityNewTourLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_tour_launch is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYOFFICIALSTANDALONE: {
        if ("layout/activity_official_stand_alone_0".equals(tag)) {
          return new ActivityOfficialStandAloneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_stand_alone is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYONEYUANBOUGHT: {
        if ("layout/activity_one_yuan_bought_0".equals(tag)) {
          return new ActivityOneYuanBoughtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_yuan_bought is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYOPENSERVICE: {
        if ("layout/activity_open_service_0".equals(tag)) {
          return new ActivityOpenServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_service is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOSTCOMMENT: {
        if ("layout/activity_post_comment_0".equals(tag)) {
          return new ActivityPostCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_comment is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRECENTUPDATES: {
        if ("layout/activity_recent_updates_0".equals(tag)) {
          return new ActivityRecentUpdatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recent_updates is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREWARDRECORD: {
        if ("layout/activity_reward_record_0".equals(tag)) {
          return new ActivityRewardRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_record is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSECUREPAYMENT: {
        if ("layout/activity_secure_payment_0".equals(tag)) {
          return new ActivitySecurePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secure_payment is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSHARINGAPPLICATION: {
        if ("layout/activity_sharing_application_0".equals(tag)) {
          return new ActivitySharingApplicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sharing_application is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION: {
        if ("layout/activity_three_level_classification_0".equals(tag)) {
          return new ActivityThreeLevelClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_three_level_classification is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTIMELIMITTASK: {
        if ("layout/activity_time_limit_task_0".equals(tag)) {
          return new ActivityTimeLimitTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_limit_task is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUPDATESHARINGAPP: {
        if ("layout/activity_update_sharing_app_0".equals(tag)) {
          return new ActivityUpdateSharingAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_sharing_app is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case above. getDataBinder sends just 1 to 50 here, and all
    // fifty have cases, so every call routed through getDataBinder either returns a binding or
    // throws. A direct call with index 51 or higher, or with 0, would get null.
    return null;
  }

  /**
   * Follows the same contract as internalGetViewDataBinding0, for indices 51 to 100, which give
   * (index - 1) / 50 = 1. For instance, activity_vip_gift_details at 51 gives 50 / 50 = 1, and
   * fragment_my_gift_received at 100 gives 99 / 50 = 1. Moving a layout into or out of this range
   * means moving its case block as well.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels run from LAYOUT_ACTIVITYVIPGIFTDETAILS (51) to LAYOUT_FRAGMENTMYGIFTRECEIVED
    // (100). That is fifty blocks with no gaps, so every index that getDataBinder routes here
    // finds its case.
    switch(internalId) {
      case LAYOUT_ACTIVITYVIPGIFTDETAILS: {
        if ("layout/activity_vip_gift_details_0".equals(tag)) {
          return new ActivityVipGiftDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_gift_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVOUCHERACQUISITION: {
        if ("layout/activity_voucher_acquisition_0".equals(tag)) {
          return new ActivityVoucherAcquisitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_acquisition is invalid. Received: " + tag);
      }
      // adapter_label_list's binding is built exactly like the screen-level ones. Nothing in this
      // method separates list-item, dialog or include layouts from whole screens; only the tag
      // literal and the class constructed differ from case to case.
      case LAYOUT_ADAPTERLABELLIST: {
        if ("layout/adapter_label_list_0".equals(tag)) {
          return new AdapterLabelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_label_list is invalid. Received: " + tag);
      }
      case LAYOUT_ALLTOPICSACTIVITY: {
        if ("layout/all_topics_activity_0".equals(tag)) {
          return new AllTopicsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_topics_activity is invalid. Received: " + tag);
      }
      case LAYOUT_APPDETAILRECOMMEND: {
        if ("layout/app_detail_recommend_0".equals(tag)) {
          return new AppDetailRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_detail_recommend is invalid. Received: " + tag);
      }
      case LAYOUT_BMAPPDETAILCLOUDARCHIVING: {
        if ("layout/bm_app_detail_cloud_archiving_0".equals(tag)) {
          return new BmAppDetailCloudArchivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bm_app_detail_cloud_archiving is invalid. Received: " + tag);
      }
      case LAYOUT_BMSHAREPROGRESSBUTTON: {
        if ("layout/bm_share_progress_button_0".equals(tag)) {
          return new BmShareProgressButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bm_share_progress_button is invalid. Received: " + tag);
      }
      case LAYOUT_COMMENTDETAILSAPP: {
        if ("layout/comment_details_app_0".equals(tag)) {
          return new CommentDetailsAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_details_app is invalid. Received: " + tag);
      }
      case LAYOUT_COMMENTHEADVIEW: {
        if ("layout/comment_head_view_0".equals(tag)) {
          return new CommentHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_head_view is invalid. Received: " + tag);
      }
      case LAYOUT_COMMENTREPLYHEAD: {
        if ("layout/comment_reply_head_0".equals(tag)) {
          return new CommentReplyHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_reply_head is invalid. Received: " + tag);
      }
      // dialog_app_remove and dialog_appointment_reminder are adjacent cases whose tags share the
      // start 'layout/dialog_app'. Each case checks only its own full literal. A view from the
      // other layout, passed with this one's id, fails here with an IllegalArgumentException
      // instead of being bound to the wrong class.
      case LAYOUT_DIALOGAPPREMOVE: {
        if ("layout/dialog_app_remove_0".equals(tag)) {
          return new DialogAppRemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_remove is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGAPPOINTMENTREMINDER: {
        if ("layout/dialog_appointment_reminder_0".equals(tag)) {
          return new DialogAppointmentReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_appointment_reminder is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCLOUDGAME: {
        if ("layout/dialog_cloud_game_0".equals(tag)) {
          return new DialogCloudGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cloud_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCOMMENTILLUMINATE: {
        if ("layout/dialog_comment_illuminate_0".equals(tag)) {
          return new DialogCommentIlluminateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_illuminate is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFRAGMENTILLUMINATECOMMENT: {
        if ("layout/dialog_fragment_illuminate_comment_0".equals(tag)) {
          return new DialogFragmentIlluminateCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_illuminate_comment is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFRAGMENTREPLYCOMMENT: {
        if ("layout/dialog_fragment_reply_comment_0".equals(tag)) {
          return new DialogFragmentReplyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_reply_comment is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGRECHARGEREBATE: {
        if ("layout/dialog_recharge_rebate_0".equals(tag)) {
          return new DialogRechargeRebateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_rebate is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECTTRUMPET: {
        if ("layout/dialog_select_trumpet_0".equals(tag)) {
          return new DialogSelectTrumpetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_trumpet is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSHAREREWARD: {
        if ("layout/dialog_share_reward_0".equals(tag)) {
          return new DialogShareRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_reward is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPCOMMON: {
        if ("layout/fragment_app_common_0".equals(tag)) {
          return new FragmentAppCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_common is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPDETAILSCOMMENT: {
        if ("layout/fragment_app_details_comment_0".equals(tag)) {
          return new FragmentAppDetailsCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_details_comment is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPDETAILSCOMMUNITY: {
        if ("layout/fragment_app_details_community_0".equals(tag)) {
          return new FragmentAppDetailsCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_details_community is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPDETAILSGIFTTAB: {
        if ("layout/fragment_app_details_gift_tab_0".equals(tag)) {
          return new FragmentAppDetailsGiftTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_details_gift_tab is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPDETAILSSTRATEGY: {
        if ("layout/fragment_app_details_strategy_0".equals(tag)) {
          return new FragmentAppDetailsStrategyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_details_strategy is invalid. Received: " + tag);
      }
      // The constants LAYOUT_FRAGMENTAPPDETAILSTAIL and LAYOUT_FRAGMENTAPPDETAILSTRANSACTION
      // differ only from 'DETAILST' onward, because constant names drop the underscores. The tag
      // strings keep them, and the distinct index values 75 and 76 are what separate the two
      // layouts in this switch.
      case LAYOUT_FRAGMENTAPPDETAILSTAIL: {
        if ("layout/fragment_app_details_tail_0".equals(tag)) {
          return new FragmentAppDetailsTailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_details_tail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPDETAILSTRANSACTION: {
        if ("layout/fragment_app_details_transaction_0".equals(tag)) {
          return new FragmentAppDetailsTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_details_transaction is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPGIFT: {
        if ("layout/fragment_app_gift_0".equals(tag)) {
          return new FragmentAppGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_gift is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPRECHARGEGIFT: {
        if ("layout/fragment_app_recharge_gift_0".equals(tag)) {
          return new FragmentAppRechargeGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_recharge_gift is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPSEARCH: {
        if ("layout/fragment_app_search_0".equals(tag)) {
          return new FragmentAppSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPSHAREDETAILS: {
        if ("layout/fragment_app_share_details_0".equals(tag)) {
          return new FragmentAppShareDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_share_details is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPVIPGIFT: {
        if ("layout/fragment_app_vip_gift_0".equals(tag)) {
          return new FragmentAppVipGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_vip_gift is invalid. Received: " + tag);
      }
      // fragment_application_record is index 82 and comes after fragment_app_vip_gift (81) because
      // '_' sorts before 'l'. Its place in the switch follows its index, though the order of cases
      // inside a switch does not change which case runs, since matching is by value.
      case LAYOUT_FRAGMENTAPPLICATIONRECORD: {
        if ("layout/fragment_application_record_0".equals(tag)) {
          return new FragmentApplicationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_application_record is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBMHOMETAB: {
        if ("layout/fragment_bm_home_tab_0".equals(tag)) {
          return new FragmentBmHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bm_home_tab is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT: {
        if ("layout/fragment_classification_comment_0".equals(tag)) {
          return new FragmentClassificationCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classification_comment is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOMMONGAMECATEGORY: {
        if ("layout/fragment_common_game_category_0".equals(tag)) {
          return new FragmentCommonGameCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_game_category is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOMMONGAMELIST: {
        if ("layout/fragment_common_game_list_0".equals(tag)) {
          return new FragmentCommonGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_game_list is invalid. Received: " + tag);
      }
      // fragment_common_indicator (87) has a namesake, activity_common_indicator (15), in group 0.
      // The two build different BindingImpl classes, and their tags differ in the prefix. A view
      // inflated from one layout cannot be accepted as the other even though both contain
      // 'common_indicator'.
      case LAYOUT_FRAGMENTCOMMONINDICATOR: {
        if ("layout/fragment_common_indicator_0".equals(tag)) {
          return new FragmentCommonIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_indicator is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFINDGAMEMORE: {
        if ("layout/fragment_find_game_more_0".equals(tag)) {
          return new FragmentFindGameMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_game_more is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFREEGIFTONEYUAN: {
        if ("layout/fragment_free_gift_one_yuan_0".equals(tag)) {
          return new FragmentFreeGiftOneYuanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_gift_one_yuan is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGAMECLASSIFY: {
        if ("layout/fragment_game_classify_0".equals(tag)) {
          return new FragmentGameClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_classify is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGAMELIBRARY: {
        if ("layout/fragment_game_library_0".equals(tag)) {
          return new FragmentGameLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_library is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGAMERANK: {
        if ("layout/fragment_game_rank_0".equals(tag)) {
          return new FragmentGameRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_rank is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGAMESHORTVIDEO: {
        if ("layout/fragment_game_short_video_0".equals(tag)) {
          return new FragmentGameShortVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_short_video is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMEBOUTIQUE: {
        if ("layout/fragment_home_boutique_0".equals(tag)) {
          return new FragmentHomeBoutiqueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_boutique is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMECOLLECTION: {
        if ("layout/fragment_home_collection_0".equals(tag)) {
          return new FragmentHomeCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_collection is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMERECOMMEND: {
        if ("layout/fragment_home_recommend_0".equals(tag)) {
          return new FragmentHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYAPPOINTMENT: {
        if ("layout/fragment_my_appointment_0".equals(tag)) {
          return new FragmentMyAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_appointment is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYCOLLECT: {
        if ("layout/fragment_my_collect_0".equals(tag)) {
          return new FragmentMyCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_collect is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYGIFTCANRECEIVE: {
        if ("layout/fragment_my_gift_can_receive_0".equals(tag)) {
          return new FragmentMyGiftCanReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_gift_can_receive is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYGIFTRECEIVED: {
        if ("layout/fragment_my_gift_received_0".equals(tag)) {
          return new FragmentMyGiftReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_gift_received is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100, which getDataBinder never routes here. A direct
    // caller with such an index would get null rather than an exception.
    return null;
  }

  /**
   * Covers indices 101 to 150, chosen when (index - 1) / 50 = 2. fragment_my_share at 101 gives
   * 100 / 50 = 2, and view_app_details_header at 150 gives 149 / 50 = 2. The tag check and
   * exception message follow the same pattern as the other groups, so a wrong tag here also ends
   * in IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There are fifty case blocks, from LAYOUT_FRAGMENTMYSHARE (101) to
    // LAYOUT_VIEWAPPDETAILSHEADER (150) with none missing. They cover the include_, item_ and
    // thematic_ layouts along with the later fragment_ ones.
    switch(internalId) {
      case LAYOUT_FRAGMENTMYSHARE: {
        if ("layout/fragment_my_share_0".equals(tag)) {
          return new FragmentMyShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_share is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT: {
        if ("layout/fragment_new_game_appointment_0".equals(tag)) {
          return new FragmentNewGameAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_game_appointment is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWGAMESTART: {
        if ("layout/fragment_new_game_start_0".equals(tag)) {
          return new FragmentNewGameStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_game_start is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWGAMETOP: {
        if ("layout/fragment_new_game_top_0".equals(tag)) {
          return new FragmentNewGameTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_game_top is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWONLINEGAMES: {
        if ("layout/fragment_new_online_games_0".equals(tag)) {
          return new FragmentNewOnlineGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_online_games is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWTOUR: {
        if ("layout/fragment_new_tour_0".equals(tag)) {
          return new FragmentNewTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tour is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPENSERVICELIST: {
        if ("layout/fragment_open_service_list_0".equals(tag)) {
          return new FragmentOpenServiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_service_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOPENSERVICETODAY: {
        if ("layout/fragment_open_service_today_0".equals(tag)) {
          return new FragmentOpenServiceTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_service_today is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPLAYONLINECLASSIFY: {
        if ("layout/fragment_play_online_classify_0".equals(tag)) {
          return new FragmentPlayOnlineClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_online_classify is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPLAYONLINECOMMENT: {
        if ("layout/fragment_play_online_comment_0".equals(tag)) {
          return new FragmentPlayOnlineCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_online_comment is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPLAYONLINELIST: {
        if ("layout/fragment_play_online_list_0".equals(tag)) {
          return new FragmentPlayOnlineListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_online_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPLAYONLINERECOMMEND: {
        if ("layout/fragment_play_online_recommend_0".equals(tag)) {
          return new FragmentPlayOnlineRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_online_recommend is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTREBATEGIFTCODE: {
        if ("layout/fragment_rebate_gift_code_0".equals(tag)) {
          return new FragmentRebateGiftCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rebate_gift_code is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCHKEY: {
        if ("layout/fragment_search_key_0".equals(tag)) {
          return new FragmentSearchKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_key is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSINGLENEWPRODUCT: {
        if ("layout/fragment_single_new_product_0".equals(tag)) {
          return new FragmentSingleNewProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_new_product is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION: {
        if ("layout/fragment_three_level_classification_0".equals(tag)) {
          return new FragmentThreeLevelClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_three_level_classification is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTZEROYUANLIST: {
        if ("layout/fragment_zero_yuan_list_0".equals(tag)) {
          return new FragmentZeroYuanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zero_yuan_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTZEROYUANZONE: {
        if ("layout/fragment_zero_yuan_zone_0".equals(tag)) {
          return new FragmentZeroYuanZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zero_yuan_zone is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDEAPPDETAILBOTTOM: {
        if ("layout/include_app_detail_bottom_0".equals(tag)) {
          return new IncludeAppDetailBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_app_detail_bottom is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING: {
        if ("layout/include_app_detail_cloud_archiving_0".equals(tag)) {
          return new IncludeAppDetailCloudArchivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_app_detail_cloud_archiving is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION: {
        if ("layout/include_app_detail_internal_description_0".equals(tag)) {
          return new IncludeAppDetailInternalDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_app_detail_internal_description is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDEAPPDETAILRECOMMEND: {
        if ("layout/include_app_detail_recommend_0".equals(tag)) {
          return new IncludeAppDetailRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_app_detail_recommend is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDECOMMENTREPLYBOTTOM: {
        if ("layout/include_comment_reply_bottom_0".equals(tag)) {
          return new IncludeCommentReplyBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_comment_reply_bottom is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS: {
        if ("layout/include_detail_modification_characteristics_0".equals(tag)) {
          return new IncludeDetailModificationCharacteristicsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_detail_modification_characteristics is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDEDETAILWELFARETASK: {
        if ("layout/include_detail_welfare_task_0".equals(tag)) {
          return new IncludeDetailWelfareTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_detail_welfare_task is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMAPPDETAILSSTRATEGY: {
        if ("layout/item_app_details_strategy_0".equals(tag)) {
          return new ItemAppDetailsStrategyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_details_strategy is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMECOMMON: {
        if ("layout/item_game_common_0".equals(tag)) {
          return new ItemGameCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_common is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEHISTORICAL: {
        if ("layout/item_game_historical_0".equals(tag)) {
          return new ItemGameHistoricalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_historical is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMESEARCH: {
        if ("layout/item_game_search_0".equals(tag)) {
          return new ItemGameSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_search is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHISTORYVERSION: {
        if ("layout/item_history_version_0".equals(tag)) {
          return new ItemHistoryVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_version is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMONEYUANVIPGIFT: {
        if ("layout/item_one_yuan_vip_gift_0".equals(tag)) {
          return new ItemOneYuanVipGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_yuan_vip_gift is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPACKAGENUMBER: {
        if ("layout/item_package_number_0".equals(tag)) {
          return new ItemPackageNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_package_number is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECHARGEREBATE: {
        if ("layout/item_recharge_rebate_0".equals(tag)) {
          return new ItemRechargeRebateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_rebate is invalid. Received: " + tag);
      }
      // The five score-progress layouts share most of their names, but each tag is compared in
      // full. 'layout/item_score_progress_0' matches only the case for index 136, never the five,
      // four, three or two variants. Each variant gets its own BindingImpl class.
      case LAYOUT_ITEMSCOREFIVEPROGRESS: {
        if ("layout/item_score_five_progress_0".equals(tag)) {
          return new ItemScoreFiveProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_five_progress is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSCOREFOURPROGRESS: {
        if ("layout/item_score_four_progress_0".equals(tag)) {
          return new ItemScoreFourProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_four_progress is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSCOREPROGRESS: {
        if ("layout/item_score_progress_0".equals(tag)) {
          return new ItemScoreProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_progress is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSCORETHREEPROGRESS: {
        if ("layout/item_score_three_progress_0".equals(tag)) {
          return new ItemScoreThreeProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_three_progress is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSCORETWOPROGRESS: {
        if ("layout/item_score_two_progress_0".equals(tag)) {
          return new ItemScoreTwoProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_two_progress is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSELECTTRUMPET: {
        if ("layout/item_select_trumpet_0".equals(tag)) {
          return new ItemSelectTrumpetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_trumpet is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIPINTRODUCTION: {
        if ("layout/item_vip_introduction_0".equals(tag)) {
          return new ItemVipIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_introduction is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVOUCHERACQUISITION: {
        if ("layout/item_voucher_acquisition_0".equals(tag)) {
          return new ItemVoucherAcquisitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_acquisition is invalid. Received: " + tag);
      }
      // This layout's own name starts with 'layout', so its full tag reads
      // 'layout/layout_one_yuan_bought_fail_0'. The leading 'layout/' and the name are separate
      // parts, and both must be present for equals to succeed.
      case LAYOUT_LAYOUTONEYUANBOUGHTFAIL: {
        if ("layout/layout_one_yuan_bought_fail_0".equals(tag)) {
          return new LayoutOneYuanBoughtFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_one_yuan_bought_fail is invalid. Received: " + tag);
      }
      case LAYOUT_MYGIFTACTIVITY: {
        if ("layout/my_gift_activity_0".equals(tag)) {
          return new MyGiftActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_gift_activity is invalid. Received: " + tag);
      }
      case LAYOUT_REWARDLOADFAILURE: {
        if ("layout/reward_load_failure_0".equals(tag)) {
          return new RewardLoadFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_load_failure is invalid. Received: " + tag);
      }
      // The tag literal, the R.layout name and the LAYOUT_NAME_TO_ID key all use the spelling
      // reward_net_work_error. Changing one spelling without the others makes this check throw or
      // makes getLayoutId return 0 for the tag.
      case LAYOUT_REWARDNETWORKERROR: {
        if ("layout/reward_net_work_error_0".equals(tag)) {
          return new RewardNetWorkErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_net_work_error is invalid. Received: " + tag);
      }
      case LAYOUT_SHARECOMENAME: {
        if ("layout/share_come_name_0".equals(tag)) {
          return new ShareComeNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_come_name is invalid. Received: " + tag);
      }
      case LAYOUT_THEMATICCOMMENTFRAGMENT: {
        if ("layout/thematic_comment_fragment_0".equals(tag)) {
          return new ThematicCommentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thematic_comment_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_THEMATICDETAILSACTIVITY: {
        if ("layout/thematic_details_activity_0".equals(tag)) {
          return new ThematicDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thematic_details_activity is invalid. Received: " + tag);
      }
      case LAYOUT_THEMATICGAMEFRAGMENT: {
        if ("layout/thematic_game_fragment_0".equals(tag)) {
          return new ThematicGameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thematic_game_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWAPPDETAILSHEADER: {
        if ("layout/view_app_details_header_0".equals(tag)) {
          return new ViewAppDetailsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_details_header is invalid. Received: " + tag);
      }
    }
    // As in the other groups, null here means the index was outside this method's range of 101 to
    // 150.
    return null;
  }

  /**
   * Covers the last seven indices, 151 to 157, where (index - 1) / 50 = 3. It holds the two
   * remaining alphabetical entries, view_comment_header and view_game_select_tag, and the five
   * later ones that do not follow that order. Indices 158 to 200 would also be routed here, so any
   * layout numbered in that range needs a case in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There are seven case labels, for 151 to 157. An index from 158 to 200 reaching this switch
    // would find no label and yield null, not an exception.
    switch(internalId) {
      case  LAYOUT_VIEWCOMMENTHEADER: {
        if ("layout/view_comment_header_0".equals(tag)) {
          return new ViewCommentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_comment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGAMESELECTTAG: {
        if ("layout/view_game_select_tag_0".equals(tag)) {
          return new ViewGameSelectTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_select_tag is invalid. Received: " + tag);
      }
      // activity_task_center (153) and the cases after it check their tags exactly like the
      // earlier ones. They sit after the view_ names only because of their index values. Switch
      // matching is by value, so this position has no effect at run time.
      case  LAYOUT_ACTIVITYTASKCENTER: {
        if ("layout/activity_task_center_0".equals(tag)) {
          return new ActivityTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYTASK: {
        if ("layout/activity_daily_task_0".equals(tag)) {
          return new ActivityDailyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYSIGNTASK: {
        if ("layout/activity_daily_sign_task_0".equals(tag)) {
          return new ActivityDailySignTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_sign_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSIFYMAIN: {
        if ("layout/fragment_classify_main_0".equals(tag)) {
          return new FragmentClassifyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_main is invalid. Received: " + tag);
      }
      // This last case, index 157, builds BmNewhomeFragmentBindingImpl. Its tag literal
      // 'layout/bm_newhome_fragment_0' is also the final key of LAYOUT_NAME_TO_ID, so both tables
      // end on the same layout.
      case  LAYOUT_BMNEWHOMEFRAGMENT: {
        if ("layout/bm_newhome_fragment_0".equals(tag)) {
          return new BmNewhomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bm_newhome_fragment is invalid. Received: " + tag);
      }
    }
    // Returned for an index with no case above, which getDataBinder's grouping does not produce
    // for the current 157 indices.
    return null;
  }

  /**
   * Builds the binding for a single root view. The layout id becomes an index, the tag is
   * required, and the index selects one of four lookup methods that build the BindingImpl. It
   * returns null when the layout id is not in LAYOUT_RES_TO_INDEX or the group has no method. A
   * missing tag throws RuntimeException, and a present but wrong tag throws
   * IllegalArgumentException from the lookup method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an R.layout id from another module yields
    // 0 here. No index constant is 0, because all lie in 1 to 157, so 0 can only mean the layout
    // is unknown to this mapper.
    int localizedLayoutId = LAYOUT_RES_TO_INDEX.get(layoutId);
    // For an unknown layout the method skips straight to the final return null without reading the
    // tag. A view without a tag is therefore an error only for layouts this mapper owns. Other
    // layouts get null and no exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the chosen lookup method, so the case compares the same
      // object that was checked for null here.
      final Object tag = view.getTag();
      // A missing tag is reported with a RuntimeException before any group is chosen. This is
      // separate from the IllegalArgumentException thrown later, in a lookup method, for a tag
      // that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per lookup method
      switch((localizedLayoutId-1) / 50) {
        // Group 0 holds indices 1 to 50. For example, activity_add_tags has index 1 and (1 - 1) /
        // 50 = 0, and activity_update_sharing_app has 50 and 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 holds indices 51 to 100. Here (51 - 1) / 50 = 1, and (100 - 1) / 50 = 1.98,
        // truncated to 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Group 2 holds indices 101 to 150. For example, fragment_my_share at 101 gives 100 / 50 =
        // 2, and view_app_details_header at 150 gives 149 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Group 3 holds indices 151 to 200, of which only 151 to 157 exist. bm_newhome_fragment at
        // 157 gives 156 / 50 = 3. No index in use can yield a group above 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached if an index produced a group above 3. That cannot happen while the largest
    // index is 157, but it would for 201 or more.
    return null;
  }

  /**
   * This overload takes several root views for one layout. It returns null for a null or empty
   * array. Otherwise, for layouts of this mapper, it only checks the first view's tag. No branch
   * builds a binding, so every call either throws for a missing tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test protects the views[0] access below, which would throw
    // ArrayIndexOutOfBoundsException on an empty array. Null and length 0 are both answered with
    // null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload, where 0 means unknown. The index is not used
    // beyond the positive check.
    int localizedLayoutId = LAYOUT_RES_TO_INDEX.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // A null tag on the first view throws the same RuntimeException message as the single-view
      // path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known ones whose first view does carry a tag.
    return null;
  }

  /**
   * Maps a root tag string such as 'layout/activity_add_tags_0' back to its R.layout id, the
   * reverse of the tag checks in the switch methods. It returns 0 for a null tag and for any
   * string not in LAYOUT_NAME_TO_ID, so callers must treat 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before the lookup. HashMap.get(null) would also return null here,
    // since no null key is ever stored, so the result would be the same 0.
    if (tag == null) {
      return 0;
    }
    // The lookup goes through the nested class, so Java initialises LayoutIdLookup and fills its
    // 157 entries on the first access to LAYOUT_NAME_TO_ID. That happens on the first call that
    // reaches this line, not when this outer class is loaded.
    Integer tmpVal = LayoutIdLookup.LAYOUT_NAME_TO_ID.get(tag);
    // Unboxing a null Integer would throw NullPointerException. The conditional therefore returns
    // 0 on a miss and unboxes only a value that was found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a Br id; for example, 4 returns "data" and 7 returns
   * "viewModel". Any id outside 0 to 9, negatives included, is absent from BR_ID_TO_NAME.
   * SparseArray.get then returns null, and this method passes that on unchanged.
   */
  @Override
  public String convertBrIdToString(int id) {
    // As with LayoutIdLookup, BrIdLookup and its ten entries are initialised on the first access
    // to BR_ID_TO_NAME, here on the first call.
    String tmpVal = BrIdLookup.BR_ID_TO_NAME.get(id);
    return tmpVal;
  }

  /**
   * Returns mapper objects for four other packages so that callers can resolve the layouts and Br
   * ids those packages own, along with the ones here. Each call builds a new list holding new
   * mapper instances, and this class caches nothing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four add calls below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the data binding library's own base-adapters mapper, added ahead of the
    // three project packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The basecommons, webmodule and downloadframework mappers are written with their full package
    // names. All of them share this class's simple name, DataBinderMapperImpl, so an unqualified
    // name would refer to this class.
    result.add(new com.torvenix.bamenshenqi.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.bamenshenqi.webmodule.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout-id table, which among the code shown only getLayoutId reads. As a
   * static nested class it is initialised on first access, so the 157 string keys are not created
   * until a tag is first looked up.
   */
  public static class LayoutIdLookup {

    /**
     * HashMap rounds an initial capacity of 157 up to a 256-slot table, the next power of two. At
     * the default load factor of 0.75 its resize threshold is 192, so all 157 entries fit without
     * a rehash.
     */
    public static final HashMap<String, Integer> LAYOUT_NAME_TO_ID = new HashMap<String, Integer>(157);

    static {
      // The keys are the same strings the switch methods compare against, 'layout/<name>_0'. If a
      // key here differed from its case literal, getLayoutId would accept a tag that the binding
      // step then rejects with IllegalArgumentException.
      LAYOUT_NAME_TO_ID.put("layout/activity_add_tags_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_add_tags);
      LAYOUT_NAME_TO_ID.put("layout/activity_app_details_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_details);
      LAYOUT_NAME_TO_ID.put("layout/activity_app_list_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_list);
      LAYOUT_NAME_TO_ID.put("layout/activity_app_permissions_information_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_permissions_information);
      LAYOUT_NAME_TO_ID.put("layout/activity_app_report_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_report);
      LAYOUT_NAME_TO_ID.put("layout/activity_app_share_details_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_app_share_details);
      LAYOUT_NAME_TO_ID.put("layout/activity_billdetails_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_billdetails);
      LAYOUT_NAME_TO_ID.put("layout/activity_bm_more_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_bm_more);
      LAYOUT_NAME_TO_ID.put("layout/activity_bm_search_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_bm_search);
      LAYOUT_NAME_TO_ID.put("layout/activity_centeractivity_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_centeractivity);
      LAYOUT_NAME_TO_ID.put("layout/activity_column_template_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_column_template);
      LAYOUT_NAME_TO_ID.put("layout/activity_comment_details_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_comment_details);
      LAYOUT_NAME_TO_ID.put("layout/activity_comment_report_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_comment_report);
      LAYOUT_NAME_TO_ID.put("layout/activity_common_game_category_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_common_game_category);
      LAYOUT_NAME_TO_ID.put("layout/activity_common_indicator_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_common_indicator);
      LAYOUT_NAME_TO_ID.put("layout/activity_drafts_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_drafts);
      LAYOUT_NAME_TO_ID.put("layout/activity_edit_sharing_info_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_edit_sharing_info);
      LAYOUT_NAME_TO_ID.put("layout/activity_find_game_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_find_game);
      LAYOUT_NAME_TO_ID.put("layout/activity_game_browse_records_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_browse_records);
      LAYOUT_NAME_TO_ID.put("layout/activity_game_classify_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_classify);
      LAYOUT_NAME_TO_ID.put("layout/activity_game_historical_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_historical);
      LAYOUT_NAME_TO_ID.put("layout/activity_game_label_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_label);
      LAYOUT_NAME_TO_ID.put("layout/activity_game_mod_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_mod);
      LAYOUT_NAME_TO_ID.put("layout/activity_game_rank_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_rank);
      LAYOUT_NAME_TO_ID.put("layout/activity_game_short_video_library_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_short_video_library);
      LAYOUT_NAME_TO_ID.put("layout/activity_game_video_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_video);
      LAYOUT_NAME_TO_ID.put("layout/activity_game_video_list_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_game_video_list);
      LAYOUT_NAME_TO_ID.put("layout/activity_gift_details_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_gift_details);
      LAYOUT_NAME_TO_ID.put("layout/activity_good_game_push_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_good_game_push);
      LAYOUT_NAME_TO_ID.put("layout/activity_home_amway_wall_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_home_amway_wall);
      LAYOUT_NAME_TO_ID.put("layout/activity_home_h5_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_home_h5);
      LAYOUT_NAME_TO_ID.put("layout/activity_home_hot_classify_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_home_hot_classify);
      LAYOUT_NAME_TO_ID.put("layout/activity_mod_choose_game_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_mod_choose_game);
      LAYOUT_NAME_TO_ID.put("layout/activity_my_game_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_my_game);
      LAYOUT_NAME_TO_ID.put("layout/activity_mybill_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_mybill);
      LAYOUT_NAME_TO_ID.put("layout/activity_new_game_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_new_game);
      LAYOUT_NAME_TO_ID.put("layout/activity_new_game_appointment_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_new_game_appointment);
      LAYOUT_NAME_TO_ID.put("layout/activity_new_game_starting_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_new_game_starting);
      LAYOUT_NAME_TO_ID.put("layout/activity_new_tour_launch_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_new_tour_launch);
      LAYOUT_NAME_TO_ID.put("layout/activity_official_stand_alone_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_official_stand_alone);
      LAYOUT_NAME_TO_ID.put("layout/activity_one_yuan_bought_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_one_yuan_bought);
      LAYOUT_NAME_TO_ID.put("layout/activity_open_service_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_open_service);
      LAYOUT_NAME_TO_ID.put("layout/activity_post_comment_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_post_comment);
      LAYOUT_NAME_TO_ID.put("layout/activity_recent_updates_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_recent_updates);
      LAYOUT_NAME_TO_ID.put("layout/activity_reward_record_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_reward_record);
      LAYOUT_NAME_TO_ID.put("layout/activity_secure_payment_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_secure_payment);
      LAYOUT_NAME_TO_ID.put("layout/activity_sharing_application_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_sharing_application);
      LAYOUT_NAME_TO_ID.put("layout/activity_three_level_classification_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_three_level_classification);
      LAYOUT_NAME_TO_ID.put("layout/activity_time_limit_task_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_time_limit_task);
      LAYOUT_NAME_TO_ID.put("layout/activity_update_sharing_app_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_update_sharing_app);
      LAYOUT_NAME_TO_ID.put("layout/activity_vip_gift_details_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_vip_gift_details);
      LAYOUT_NAME_TO_ID.put("layout/activity_voucher_acquisition_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_voucher_acquisition);
      LAYOUT_NAME_TO_ID.put("layout/adapter_label_list_0", com.torvenix.bamenshenqi.appcenter.R.layout.adapter_label_list);
      LAYOUT_NAME_TO_ID.put("layout/all_topics_activity_0", com.torvenix.bamenshenqi.appcenter.R.layout.all_topics_activity);
      LAYOUT_NAME_TO_ID.put("layout/app_detail_recommend_0", com.torvenix.bamenshenqi.appcenter.R.layout.app_detail_recommend);
      LAYOUT_NAME_TO_ID.put("layout/bm_app_detail_cloud_archiving_0", com.torvenix.bamenshenqi.appcenter.R.layout.bm_app_detail_cloud_archiving);
      LAYOUT_NAME_TO_ID.put("layout/bm_share_progress_button_0", com.torvenix.bamenshenqi.appcenter.R.layout.bm_share_progress_button);
      LAYOUT_NAME_TO_ID.put("layout/comment_details_app_0", com.torvenix.bamenshenqi.appcenter.R.layout.comment_details_app);
      LAYOUT_NAME_TO_ID.put("layout/comment_head_view_0", com.torvenix.bamenshenqi.appcenter.R.layout.comment_head_view);
      LAYOUT_NAME_TO_ID.put("layout/comment_reply_head_0", com.torvenix.bamenshenqi.appcenter.R.layout.comment_reply_head);
      LAYOUT_NAME_TO_ID.put("layout/dialog_app_remove_0", com.torvenix.bamenshenqi.appcenter.R.layout.dialog_app_remove);
      LAYOUT_NAME_TO_ID.put("layout/dialog_appointment_reminder_0", com.torvenix.bamenshenqi.appcenter.R.layout.dialog_appointment_reminder);
      LAYOUT_NAME_TO_ID.put("layout/dialog_cloud_game_0", com.torvenix.bamenshenqi.appcenter.R.layout.dialog_cloud_game);
      LAYOUT_NAME_TO_ID.put("layout/dialog_comment_illuminate_0", com.torvenix.bamenshenqi.appcenter.R.layout.dialog_comment_illuminate);
      LAYOUT_NAME_TO_ID.put("layout/dialog_fragment_illuminate_comment_0", com.torvenix.bamenshenqi.appcenter.R.layout.dialog_fragment_illuminate_comment);
      LAYOUT_NAME_TO_ID.put("layout/dialog_fragment_reply_comment_0", com.torvenix.bamenshenqi.appcenter.R.layout.dialog_fragment_reply_comment);
      LAYOUT_NAME_TO_ID.put("layout/dialog_recharge_rebate_0", com.torvenix.bamenshenqi.appcenter.R.layout.dialog_recharge_rebate);
      LAYOUT_NAME_TO_ID.put("layout/dialog_select_trumpet_0", com.torvenix.bamenshenqi.appcenter.R.layout.dialog_select_trumpet);
      LAYOUT_NAME_TO_ID.put("layout/dialog_share_reward_0", com.torvenix.bamenshenqi.appcenter.R.layout.dialog_share_reward);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_common_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_common);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_details_comment_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_comment);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_details_community_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_community);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_details_gift_tab_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_gift_tab);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_details_strategy_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_strategy);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_details_tail_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_tail);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_details_transaction_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_details_transaction);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_gift_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_gift);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_recharge_gift_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_recharge_gift);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_search_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_search);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_share_details_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_share_details);
      LAYOUT_NAME_TO_ID.put("layout/fragment_app_vip_gift_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_vip_gift);
      LAYOUT_NAME_TO_ID.put("layout/fragment_application_record_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_application_record);
      LAYOUT_NAME_TO_ID.put("layout/fragment_bm_home_tab_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_bm_home_tab);
      LAYOUT_NAME_TO_ID.put("layout/fragment_classification_comment_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_classification_comment);
      LAYOUT_NAME_TO_ID.put("layout/fragment_common_game_category_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_common_game_category);
      LAYOUT_NAME_TO_ID.put("layout/fragment_common_game_list_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_common_game_list);
      LAYOUT_NAME_TO_ID.put("layout/fragment_common_indicator_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_common_indicator);
      LAYOUT_NAME_TO_ID.put("layout/fragment_find_game_more_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_find_game_more);
      LAYOUT_NAME_TO_ID.put("layout/fragment_free_gift_one_yuan_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_free_gift_one_yuan);
      LAYOUT_NAME_TO_ID.put("layout/fragment_game_classify_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_game_classify);
      LAYOUT_NAME_TO_ID.put("layout/fragment_game_library_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_game_library);
      LAYOUT_NAME_TO_ID.put("layout/fragment_game_rank_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_game_rank);
      LAYOUT_NAME_TO_ID.put("layout/fragment_game_short_video_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_game_short_video);
      LAYOUT_NAME_TO_ID.put("layout/fragment_home_boutique_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_home_boutique);
      LAYOUT_NAME_TO_ID.put("layout/fragment_home_collection_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_home_collection);
      LAYOUT_NAME_TO_ID.put("layout/fragment_home_recommend_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_home_recommend);
      LAYOUT_NAME_TO_ID.put("layout/fragment_my_appointment_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_appointment);
      LAYOUT_NAME_TO_ID.put("layout/fragment_my_collect_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_collect);
      LAYOUT_NAME_TO_ID.put("layout/fragment_my_gift_can_receive_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_gift_can_receive);
      LAYOUT_NAME_TO_ID.put("layout/fragment_my_gift_received_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_gift_received);
      LAYOUT_NAME_TO_ID.put("layout/fragment_my_share_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_my_share);
      LAYOUT_NAME_TO_ID.put("layout/fragment_new_game_appointment_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_game_appointment);
      LAYOUT_NAME_TO_ID.put("layout/fragment_new_game_start_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_game_start);
      LAYOUT_NAME_TO_ID.put("layout/fragment_new_game_top_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_game_top);
      LAYOUT_NAME_TO_ID.put("layout/fragment_new_online_games_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_online_games);
      LAYOUT_NAME_TO_ID.put("layout/fragment_new_tour_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_new_tour);
      LAYOUT_NAME_TO_ID.put("layout/fragment_open_service_list_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_open_service_list);
      LAYOUT_NAME_TO_ID.put("layout/fragment_open_service_today_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_open_service_today);
      LAYOUT_NAME_TO_ID.put("layout/fragment_play_online_classify_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_play_online_classify);
      LAYOUT_NAME_TO_ID.put("layout/fragment_play_online_comment_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_play_online_comment);
      LAYOUT_NAME_TO_ID.put("layout/fragment_play_online_list_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_play_online_list);
      LAYOUT_NAME_TO_ID.put("layout/fragment_play_online_recommend_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_play_online_recommend);
      LAYOUT_NAME_TO_ID.put("layout/fragment_rebate_gift_code_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_rebate_gift_code);
      LAYOUT_NAME_TO_ID.put("layout/fragment_search_key_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_search_key);
      LAYOUT_NAME_TO_ID.put("layout/fragment_single_new_product_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_single_new_product);
      LAYOUT_NAME_TO_ID.put("layout/fragment_three_level_classification_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_three_level_classification);
      LAYOUT_NAME_TO_ID.put("layout/fragment_zero_yuan_list_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_zero_yuan_list);
      LAYOUT_NAME_TO_ID.put("layout/fragment_zero_yuan_zone_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_zero_yuan_zone);
      LAYOUT_NAME_TO_ID.put("layout/include_app_detail_bottom_0", com.torvenix.bamenshenqi.appcenter.R.layout.include_app_detail_bottom);
      LAYOUT_NAME_TO_ID.put("layout/include_app_detail_cloud_archiving_0", com.torvenix.bamenshenqi.appcenter.R.layout.include_app_detail_cloud_archiving);
      LAYOUT_NAME_TO_ID.put("layout/include_app_detail_internal_description_0", com.torvenix.bamenshenqi.appcenter.R.layout.include_app_detail_internal_description);
      LAYOUT_NAME_TO_ID.put("layout/include_app_detail_recommend_0", com.torvenix.bamenshenqi.appcenter.R.layout.include_app_detail_recommend);
      LAYOUT_NAME_TO_ID.put("layout/include_comment_reply_bottom_0", com.torvenix.bamenshenqi.appcenter.R.layout.include_comment_reply_bottom);
      LAYOUT_NAME_TO_ID.put("layout/include_detail_modification_characteristics_0", com.torvenix.bamenshenqi.appcenter.R.layout.include_detail_modification_characteristics);
      LAYOUT_NAME_TO_ID.put("layout/include_detail_welfare_task_0", com.torvenix.bamenshenqi.appcenter.R.layout.include_detail_welfare_task);
      LAYOUT_NAME_TO_ID.put("layout/item_app_details_strategy_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_app_details_strategy);
      LAYOUT_NAME_TO_ID.put("layout/item_game_common_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_game_common);
      LAYOUT_NAME_TO_ID.put("layout/item_game_historical_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_game_historical);
      LAYOUT_NAME_TO_ID.put("layout/item_game_search_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_game_search);
      LAYOUT_NAME_TO_ID.put("layout/item_history_version_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_history_version);
      LAYOUT_NAME_TO_ID.put("layout/item_one_yuan_vip_gift_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_one_yuan_vip_gift);
      LAYOUT_NAME_TO_ID.put("layout/item_package_number_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_package_number);
      LAYOUT_NAME_TO_ID.put("layout/item_recharge_rebate_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_recharge_rebate);
      LAYOUT_NAME_TO_ID.put("layout/item_score_five_progress_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_score_five_progress);
      LAYOUT_NAME_TO_ID.put("layout/item_score_four_progress_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_score_four_progress);
      LAYOUT_NAME_TO_ID.put("layout/item_score_progress_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_score_progress);
      LAYOUT_NAME_TO_ID.put("layout/item_score_three_progress_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_score_three_progress);
      LAYOUT_NAME_TO_ID.put("layout/item_score_two_progress_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_score_two_progress);
      LAYOUT_NAME_TO_ID.put("layout/item_select_trumpet_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_select_trumpet);
      LAYOUT_NAME_TO_ID.put("layout/item_vip_introduction_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_vip_introduction);
      LAYOUT_NAME_TO_ID.put("layout/item_voucher_acquisition_0", com.torvenix.bamenshenqi.appcenter.R.layout.item_voucher_acquisition);
      LAYOUT_NAME_TO_ID.put("layout/layout_one_yuan_bought_fail_0", com.torvenix.bamenshenqi.appcenter.R.layout.layout_one_yuan_bought_fail);
      LAYOUT_NAME_TO_ID.put("layout/my_gift_activity_0", com.torvenix.bamenshenqi.appcenter.R.layout.my_gift_activity);
      LAYOUT_NAME_TO_ID.put("layout/reward_load_failure_0", com.torvenix.bamenshenqi.appcenter.R.layout.reward_load_failure);
      LAYOUT_NAME_TO_ID.put("layout/reward_net_work_error_0", com.torvenix.bamenshenqi.appcenter.R.layout.reward_net_work_error);
      LAYOUT_NAME_TO_ID.put("layout/share_come_name_0", com.torvenix.bamenshenqi.appcenter.R.layout.share_come_name);
      LAYOUT_NAME_TO_ID.put("layout/thematic_comment_fragment_0", com.torvenix.bamenshenqi.appcenter.R.layout.thematic_comment_fragment);
      LAYOUT_NAME_TO_ID.put("layout/thematic_details_activity_0", com.torvenix.bamenshenqi.appcenter.R.layout.thematic_details_activity);
      LAYOUT_NAME_TO_ID.put("layout/thematic_game_fragment_0", com.torvenix.bamenshenqi.appcenter.R.layout.thematic_game_fragment);
      LAYOUT_NAME_TO_ID.put("layout/view_app_details_header_0", com.torvenix.bamenshenqi.appcenter.R.layout.view_app_details_header);
      LAYOUT_NAME_TO_ID.put("layout/view_comment_header_0", com.torvenix.bamenshenqi.appcenter.R.layout.view_comment_header);
      LAYOUT_NAME_TO_ID.put("layout/view_game_select_tag_0", com.torvenix.bamenshenqi.appcenter.R.layout.view_game_select_tag);
      LAYOUT_NAME_TO_ID.put("layout/activity_task_center_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_task_center);
      LAYOUT_NAME_TO_ID.put("layout/activity_daily_task_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_daily_task);
      LAYOUT_NAME_TO_ID.put("layout/activity_daily_sign_task_0", com.torvenix.bamenshenqi.appcenter.R.layout.activity_daily_sign_task);
      LAYOUT_NAME_TO_ID.put("layout/fragment_classify_main_0", com.torvenix.bamenshenqi.appcenter.R.layout.fragment_classify_main);
      // The last entry pairs bm_newhome_fragment with its R.layout id. With the 156 above it,
      // there is one key for each index constant, so getLayoutId and getDataBinder recognise the
      // same 157 layouts.
      LAYOUT_NAME_TO_ID.put("layout/bm_newhome_fragment_0", com.torvenix.bamenshenqi.appcenter.R.layout.bm_newhome_fragment);
    }
  }

  /**
   * Holds the Br id to name table read by convertBrIdToString. Like LayoutIdLookup, it is
   * initialised on first access, not when the outer class loads.
   */
  public static class BrIdLookup {

    /**
     * A capacity of 10 equals the ten put calls below, for ids 0 to 9 inclusive.
     */
    public static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<String>(10);

    static {
      // Id 0 maps to '_all'. The names for ids 1 to 9 run in ASCII order, from appCommonVM to
      // webViewVM.
      BR_ID_TO_NAME.put(0, "_all");
      // A put on an id already present replaces its name, so each name stays reachable only while
      // its id is not used by another entry.
      BR_ID_TO_NAME.put(1, "appCommonVM");
      BR_ID_TO_NAME.put(2, "appDetailVM");
      BR_ID_TO_NAME.put(3, "appSearchVM");
      BR_ID_TO_NAME.put(4, "data");
      BR_ID_TO_NAME.put(5, "item");
      BR_ID_TO_NAME.put(6, "trumpet");
      BR_ID_TO_NAME.put(7, "viewModel");
      BR_ID_TO_NAME.put(8, "vm");
      // webViewVM has id 9, the largest, so convertBrIdToString(10) or any higher id returns null.
      BR_ID_TO_NAME.put(9, "webViewVM");
    }
  }
}
