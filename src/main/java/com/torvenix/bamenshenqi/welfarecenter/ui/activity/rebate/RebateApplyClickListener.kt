/*
 * Handles the OK button of the rebate calendar dialog: it turns the day picked in
 * SimpleCalendarDialogFragment into a pair of indexes into the host activity's rebate data.
 * Control runs from the fragment's stored selectedDay, through the view model's list of games
 * filtered by the current child user, to that game's rebate applications matched by date. A match
 * hands the game and day indexes to the view model. A matching game with no matching date shows a
 * toast instead. Nothing happens without a selected day, or when the host is not a
 * RebateApplySubmitActivity.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate

import android.content.DialogInterface
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.threeten.bp.LocalDate
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils

/**
 * 功能描述：弹窗提交的点击事件处理
 */
class RebateApplyClickListener( activity: FragmentActivity, fragment: SimpleCalendarDialogFragment): DialogInterface.OnClickListener{

    /**
     * Held for the dialog's lifetime; the host must be a RebateApplySubmitActivity for any click
     * to do something.
     */
    private val activity: FragmentActivity
    /**
     * Source of selectedDay, which the fragment's date listener fills in before OK is pressed.
     */
    private val fragment: SimpleCalendarDialogFragment

    init {
        this.activity = activity
        this.fragment = fragment
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {

        // No day picked yet means the click is ignored with no message.
        if (null != fragment.selectedDay) {
            if (activity is RebateApplySubmitActivity) {
                // 当前全部游戏
                if (activity.getRebateViewModel().getRebateInfos().isNullOrEmpty()) {
                    return
                }

                // 全部游戏
                val allGamesData = activity.getRebateViewModel().getRebateInfos()
                if (allGamesData != null) {

                    for (gameInfosBean in allGamesData) {
                        // Entries without a child user are skipped, and so is every entry when the
                        // view model has no current child user.
                        if (gameInfosBean.childUserInfo == null || activity.getRebateViewModel().getCurrentChildUser() == null) {
                            continue
                        }

                        val gameId: Int? = gameInfosBean.childUserInfo?.childUserId

                        val roleId: Int? = activity.getRebateViewModel().getCurrentChildUser()?.childUserId

                        // Only games of the current child user go on to the date search.
                        if (gameId == roleId) {
                            // 点击游戏在集合的索引
                            val gameIndex = allGamesData.indexOf(gameInfosBean)
                            // 获取返利日历对象信息
                            val rebateCalendarList =
                                allGamesData[gameIndex].rebateApplications

                            if (rebateCalendarList != null) {
                                for (rebateBean in rebateCalendarList) {
                                    // rebateDate is parsed with LocalDate.parse, so it must be in
                                    // ISO form such as yyyy-MM-dd, or parsing throws.
                                    if (!TextUtils.isEmpty(rebateBean.rebateDate)
                                        && fragment.selectedDay == CalendarDay.from(
                                            LocalDate.parse(rebateBean.rebateDate)
                                        )
                                    ) {
                                        // 点击年月日在集合的索引
                                        val dayIndex = rebateCalendarList.indexOf(rebateBean)

                                        // Both view model calls get the same game and day index,
                                        // first updateSelectedDay and then handleSelectedDay.
                                        activity.getRebateViewModel().updateSelectedDay(allGamesData, gameIndex, dayIndex)
                                        activity.getRebateViewModel().handleSelectedDay(allGamesData, gameIndex, dayIndex)
                                        // Returning here stops the search at the first date match
                                        // and skips the toast below.
                                        return
                                    }
                                }
                            }

                            // Reached once for each matching game whose applications hold no entry
                            // for the picked day.
                            ToastUtils.show(activity, "当前日期无返利信息")
                        }
                    }
                }
            }
        }
    }
}
