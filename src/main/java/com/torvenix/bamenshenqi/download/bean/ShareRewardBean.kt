/*
 * A Serializable type with no fields, so it can travel in a Bundle.
 */
package com.torvenix.bamenshenqi.download.bean

import java.io.Serializable

class ShareRewardBean : Serializable
