package com.torvenix.bamenshenqi.appcenter.data.event

/** Posted when a comment or a reply was sent: comment lists reload their first page. */
class ReplySuccessEvent
