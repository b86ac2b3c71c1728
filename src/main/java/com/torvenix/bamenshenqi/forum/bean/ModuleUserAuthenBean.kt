/*
 * A Serializable type with no fields.
 */
package com.torvenix.bamenshenqi.forum.bean

import java.io.Serializable

class ModuleUserAuthenBean : Serializable
