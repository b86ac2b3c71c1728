/*
 * Serializable class with no fields or members of its own.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.appsharedetails

import java.io.Serializable

class ShareSuccess : Serializable
