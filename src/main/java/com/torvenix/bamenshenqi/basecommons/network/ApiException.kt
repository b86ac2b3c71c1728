package com.torvenix.bamenshenqi.basecommons.network

/**
 * An error the server answered with: the status of its answer (or the HTTP code when it answered
 * with an HTTP error) and its message.
 */
class ApiException(val statusCode: Int, val errorMsg: String?) : RuntimeException(errorMsg)
