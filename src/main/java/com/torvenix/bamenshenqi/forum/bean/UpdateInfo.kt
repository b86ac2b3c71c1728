package com.torvenix.bamenshenqi.forum.bean

/** Posted when the signed-in user's details changed. */
class UpdateInfo
