/*
 * Declares a class with no fields, so instances carry nothing.
 */
package com.torvenix.bamenshenqi.usercenter.bean

class MyAchievementEntity
