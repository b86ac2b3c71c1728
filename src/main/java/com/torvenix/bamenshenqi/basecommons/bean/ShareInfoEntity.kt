/*
 * An empty Serializable class; there are no fields to fill.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class ShareInfoEntity : Serializable
