/*
 * Serializable class that has no fields or members.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean

import java.io.Serializable

class NoticeDetails : Serializable
