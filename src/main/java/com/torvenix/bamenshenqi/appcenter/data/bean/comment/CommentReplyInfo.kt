/*
 * Empty Serializable class with no fields or behavior.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.comment

import java.io.Serializable

class CommentReplyInfo : Serializable
