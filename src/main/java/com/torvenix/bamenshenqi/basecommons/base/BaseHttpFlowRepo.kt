/*
 * requestFlow wraps a service call in a flow whose one emission is the answer's content.
 * callChecked runs the call and turns an HTTP failure into ApiException with the same code and
 * message. Only then does checkError look at the answer's own status.
 */
package com.torvenix.bamenshenqi.basecommons.base

import com.torvenix.bamenshenqi.basecommons.network.ApiException
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * Base of the repositories: turns a service call into a cold flow of its content. Each collection
 * sends the request again, on the IO dispatcher.
 */
open class BaseHttpFlowRepo {

    /** Emits the content of the answer; an error status or HTTP error fails the flow with [ApiException]. */
    fun <T> requestFlow(block: suspend () -> ApiResponse<T>): Flow<T> = flow {
        emit(callChecked(block).data)
    }.flowOn(Dispatchers.IO)

    /**
     * Another name for requestFlow, with the same behaviour.
     */
    fun <T> flowRequest(block: suspend () -> ApiResponse<T>): Flow<T> = requestFlow(block)
}

/**
 * Exceptions other than HttpException, such as an IOException from the network, pass through
 * unchanged.
 */
internal suspend fun <T> callChecked(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
    val response = try {
        block()
    } catch (e: HttpException) {
        throw ApiException(e.code(), e.message())
    }
    // Checked after a successful HTTP call, so an answer that arrives fine but carries an error
    // status also fails.
    response.checkError()
    return response
}
