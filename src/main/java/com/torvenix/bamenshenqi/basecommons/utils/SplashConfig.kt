package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import com.torvenix.bamenshenqi.R

object SplashConfig {
    fun getSplashImageRes(context: Context): Int = R.drawable.bg_splash

    fun getSplashLogoRes(context: Context): Int = R.drawable.ic_splash_logo

    fun getFilingsText(context: Context): String = context.getString(R.string.splash_filings)
}
