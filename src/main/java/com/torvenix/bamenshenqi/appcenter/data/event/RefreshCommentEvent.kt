package com.torvenix.bamenshenqi.appcenter.data.event

/** Posted sticky by the comment details: the row at [position] gained [addCommentSize] replies, and a praise when [isHostStar]. */
class RefreshCommentEvent(val position: Int, val addCommentSize: Int, val isHostStar: Boolean)
