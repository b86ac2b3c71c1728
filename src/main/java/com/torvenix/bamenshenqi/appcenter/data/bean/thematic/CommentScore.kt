/*
 * Serializable class with no fields or methods.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.thematic

import java.io.Serializable

class CommentScore : Serializable
