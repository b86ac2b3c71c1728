/*
 * A data-binding model for the mine header. It holds five visibility flags, the VIP label drawable
 * and three display strings. Every setter stores its value and calls notifyChange, so every
 * binding expression on this model is re-evaluated, even when only one field changed or the new
 * value equals the old one. Nothing here loads data; callers fill the model in and the layout
 * reads it through the getters.
 */
package com.torvenix.bamenshenqi.usercenter.vm;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;

/** What the mine tab's header shows beyond the user's name: counts, VIP label and red points. */
public class MineHeadModel extends BaseObservable {
    /**
     * All indicators start as View.GONE and stay hidden until a caller sets a visibility constant.
     */
    private int vipRedPointVisibility = View.GONE;
    private int redPointVisibility = View.GONE;
    private int bindPhoneTipVisibility = View.GONE;
    private int vipLabelVisibility = View.GONE;
    private int settingRedPointVisibility = View.GONE;
    /**
     * Stays null until setVipLabel is called.
     */
    private Drawable vipLabel;
    /**
     * The counts are held as display strings and read "0" before any data is set.
     */
    private String bmbAmount = "0";
    private String cardCount = "0";
    private String userPoint = "0";

    public int getVipRedPointVisibility() {
        return vipRedPointVisibility;
    }

    public void setVipRedPointVisibility(int visibility) {
        vipRedPointVisibility = visibility;
        // notifyChange invalidates the whole model rather than one property, and it fires even
        // when the value is unchanged.
        notifyChange();
    }

    public int getRedPointVisibility() {
        return redPointVisibility;
    }

    public void setRedPointVisibility(int visibility) {
        redPointVisibility = visibility;
        notifyChange();
    }

    public int getBindPhoneTipVisibility() {
        return bindPhoneTipVisibility;
    }

    public void setBindPhoneTipVisibility(int visibility) {
        bindPhoneTipVisibility = visibility;
        notifyChange();
    }

    public int getVipLabelVisibility() {
        return vipLabelVisibility;
    }

    public void setVipLabelVisibility(int visibility) {
        vipLabelVisibility = visibility;
        notifyChange();
    }

    public int getSettingRedPointVisibility() {
        return settingRedPointVisibility;
    }

    public void setSettingRedPointVisibility(int visibility) {
        settingRedPointVisibility = visibility;
        notifyChange();
    }

    public Drawable getVipLabel() {
        return vipLabel;
    }

    public void setVipLabel(Drawable label) {
        vipLabel = label;
        notifyChange();
    }

    public String getBmbAmount() {
        return bmbAmount;
    }

    public void setBmbAmount(String amount) {
        bmbAmount = amount;
        notifyChange();
    }

    public String getCardCount() {
        return cardCount;
    }

    public void setCardCount(String count) {
        cardCount = count;
        notifyChange();
    }

    public String getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(String point) {
        userPoint = point;
        notifyChange();
    }
}
