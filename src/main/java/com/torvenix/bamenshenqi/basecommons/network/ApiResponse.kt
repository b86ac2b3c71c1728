package com.torvenix.bamenshenqi.basecommons.network

import com.google.gson.annotations.SerializedName

/**
 * The server's answer: `{"status": 1, "msg": "...", "content": ...}`. Status [SUCCESS] means the call
 * succeeded and [data] holds the content; any other status is an error described by [msg].
 */
class ApiResponse<T>(
    val status: Int = 0,
    val msg: String? = null,
    @SerializedName("content", alternate = ["data"])
    val data: T
) {
    fun data(): T = data

    fun isSuccess(): Boolean = status == SUCCESS

    /** Throws [ApiException] when the server reported an error. */
    fun checkError() {
        if (!isSuccess()) throw ApiException(status, msg)
    }

    companion object {
        const val SUCCESS = 1
    }
}
