/*
 * Holds one menu entry's icon, section title, name, jump link and code, all as strings.
 */
package com.torvenix.bamenshenqi.usercenter.bean.mine;

/** One entry of the mine tab's menu grid. */
public class MyMenuItem {
    private String icon;
    private String title;
    private String name;
    private String jumpUrl;
    private String code;

    /**
     * Leaves every field null.
     */
    public MyMenuItem() {
    }

    /**
     * All five parameters are strings, so arguments in the wrong order still compile but land in
     * the wrong fields. The order is icon, title, name, jumpUrl, code.
     */
    public MyMenuItem(String icon, String title, String name, String jumpUrl, String code) {
        this.icon = icon;
        this.title = title;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    /** The section the entry is in. */
    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getCode() {
        return code;
    }
}
