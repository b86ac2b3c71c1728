/*
 * Holds the member center header's texts, icons and visibilities behind getX methods, which data
 * binding reads as properties such as userName. Each setter stores its value and calls
 * notifyChange, which reports every property as changed. There is no equality check, so setting
 * the same value still rebinds. Texts and drawables start as null.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel.observable

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.BaseObservable

/** What the member center's header shows; the layout rebinds on every change. */
class MemberCenterObservable : BaseObservable() {
    private var mUserName: String? = null
    fun getUserName(): String? = mUserName
    fun setUserName(value: String?) { mUserName = value; notifyChange() }

    private var mShowUpgrade: CharSequence? = null
    fun getShowUpgrade(): CharSequence? = mShowUpgrade
    /**
     * A CharSequence, so styled text can be set here, unlike the plain String fields.
     */
    fun setShowUpgrade(value: CharSequence?) { mShowUpgrade = value; notifyChange() }

    private var mUpgradeNeeds: String? = null
    fun getUpgradeNeeds(): String? = mUpgradeNeeds
    fun setUpgradeNeeds(value: String?) { mUpgradeNeeds = value; notifyChange() }

    private var mGrowthValue: String? = null
    fun getGrowthValue(): String? = mGrowthValue
    fun setGrowthValue(value: String?) { mGrowthValue = value; notifyChange() }

    private var mVipLabel: Drawable? = null
    fun getVipLabel(): Drawable? = mVipLabel
    fun setVipLabel(value: Drawable?) { mVipLabel = value; notifyChange() }

    /**
     * The visibility fields hold View visibility constants. INVISIBLE, their starting value, hides
     * the view but keeps its space.
     */
    private var mVipLabelVisibility: Int = View.INVISIBLE
    fun getVipLabelVisibility(): Int = mVipLabelVisibility
    fun setVipLabelVisibility(value: Int) { mVipLabelVisibility = value; notifyChange() }

    private var mCurrentLevelIcon: Drawable? = null
    fun getCurrentLevelIcon(): Drawable? = mCurrentLevelIcon
    fun setCurrentLevelIcon(value: Drawable?) { mCurrentLevelIcon = value; notifyChange() }

    private var mCurrentLevelVisibility: Int = View.INVISIBLE
    fun getCurrentLevelVisibility(): Int = mCurrentLevelVisibility
    fun setCurrentLevelVisibility(value: Int) { mCurrentLevelVisibility = value; notifyChange() }

    private var mNextLevelIcon: Drawable? = null
    fun getNextLevelIcon(): Drawable? = mNextLevelIcon
    fun setNextLevelIcon(value: Drawable?) { mNextLevelIcon = value; notifyChange() }

    private var mNextLevelVisibility: Int = View.INVISIBLE
    fun getNextLevelVisibility(): Int = mNextLevelVisibility
    fun setNextLevelVisibility(value: Int) { mNextLevelVisibility = value; notifyChange() }
}
