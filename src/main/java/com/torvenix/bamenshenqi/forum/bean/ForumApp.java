/*
 * All fields are public strings, so the whole object travels as Serializable.
 */
package com.torvenix.bamenshenqi.forum.bean;

import java.io.Serializable;

/** An app a forum topic links to; sysflag "1" while the app is on sale. */
public class ForumApp implements Serializable {
    public String app_id;
    public String name;
    public String icon;
    public String downloadCount;
    public String sizeName;
    public String sysflag;
}
