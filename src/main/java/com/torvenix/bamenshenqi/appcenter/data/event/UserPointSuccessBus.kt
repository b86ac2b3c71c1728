package com.torvenix.bamenshenqi.appcenter.data.event

/** The user's points changed; subscribers read the new count from the user store. */
class UserPointSuccessBus
