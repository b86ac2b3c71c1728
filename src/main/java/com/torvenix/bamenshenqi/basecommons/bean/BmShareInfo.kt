/*
 * An empty Serializable class; with no fields, it holds nothing.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class BmShareInfo : Serializable
