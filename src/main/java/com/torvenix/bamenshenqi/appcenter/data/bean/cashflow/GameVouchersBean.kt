/*
 * Serializable class that declares no properties or methods.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.cashflow

import java.io.Serializable

class GameVouchersBean : Serializable
