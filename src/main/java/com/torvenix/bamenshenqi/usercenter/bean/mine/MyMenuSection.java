/*
 * Wraps a header title or one menu item, so the sectioned grid adapter can tell the two apart
 * through isHeader.
 */
package com.torvenix.bamenshenqi.usercenter.bean.mine;

import com.chad.library.adapter.base.entity.SectionEntity;

/** A row of the menu grid: a section header, or an entry. */
public class MyMenuSection implements SectionEntity {
    private final boolean isHeader;
    private final String header;
    private final MyMenuItem myMenuItem;

    /** A header row; the third argument is unused by the grid. */
    public MyMenuSection(boolean isHeader, String header, boolean more) {
        // Keeps isHeader as given, but never an item, so passing false yields a row with neither a
        // header nor an item.
        this.isHeader = isHeader;
        this.header = header;
        this.myMenuItem = null;
    }

    /**
     * Entry rows are always non-headers with a null header.
     */
    public MyMenuSection(MyMenuItem item) {
        this.isHeader = false;
        this.header = null;
        this.myMenuItem = item;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public String getHeader() {
        return header;
    }

    public MyMenuItem getMyMenuItem() {
        return myMenuItem;
    }
}
