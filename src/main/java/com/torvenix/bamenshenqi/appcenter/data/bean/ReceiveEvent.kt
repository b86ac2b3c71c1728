package com.torvenix.bamenshenqi.appcenter.data.bean

/** The count shown on the my-gifts tab [type] (1: received records). */
class ReceiveEvent(val type: Int, val count: Int)
