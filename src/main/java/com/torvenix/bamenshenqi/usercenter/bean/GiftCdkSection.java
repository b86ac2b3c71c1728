/*
 * Wraps either a header row or a code row for a sectioned list, with a flag that each row can
 * toggle.
 */
package com.torvenix.bamenshenqi.usercenter.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.torvenix.bamenshenqi.welfarecenter.bean.GiftCdkEntity;

/** A row of the gift-code dialog: a day's header, or one code with whether it was copied (flag). */
public class GiftCdkSection extends JSectionEntity {
    private final boolean header;
    public String headerText;
    public GiftCdkEntity.Reward cdkItem;
    public boolean flag;

    /**
     * Header form: cdkItem stays null, and isHeader follows the first argument.
     */
    public GiftCdkSection(boolean isHeader, String header, boolean flag) {
        this.header = isHeader;
        this.headerText = header;
        this.flag = flag;
    }

    /**
     * Code form: always a non-header row, with headerText left null.
     */
    public GiftCdkSection(GiftCdkEntity.Reward cdkItem, boolean flag) {
        this.header = false;
        this.cdkItem = cdkItem;
        this.flag = flag;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    public String getHeader() {
        return headerText;
    }

    public GiftCdkEntity.Reward getCdkItem() {
        return cdkItem;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Only flag changes after construction through a setter; whether the row is a header stays
     * fixed.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
