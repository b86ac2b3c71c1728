/*
 * Holds one node of a menu tree: its name, icon, jump link and code, plus child nodes of the same
 * type.
 */
package com.torvenix.bamenshenqi.usercenter.bean;

import java.util.Collections;
import java.util.List;

/** A group of the mine tab's server menu, or one entry of it. */
public class ContentBean {
    private String name;
    private String icon;
    private String jumpUrl;
    private String code;
    private List<ContentBean> childs;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getCode() {
        return code;
    }

    public List<ContentBean> getChilds() {
        // A missing child list reads as an immutable empty list, so callers can loop without a
        // null check but cannot add to it.
        return childs == null ? Collections.<ContentBean>emptyList() : childs;
    }
}
