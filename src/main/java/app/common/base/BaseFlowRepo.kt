/*
 * Wraps one API call in a cold flow: each collection runs block through callChecked and emits the
 * answer's data once, possibly null. flowOn moves the call onto Dispatchers.IO while collectors
 * receive on their own context.
 */
package app.common.base

import com.torvenix.bamenshenqi.basecommons.base.callChecked
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Base of the repositories whose flows may carry no content: a cold flow of the answer's content,
 * which may be null; errors fail the flow with ApiException.
 */
open class BaseFlowRepo {

    fun <T> request(block: suspend () -> ApiResponse<T>): Flow<T?> = flow<T?> {
        emit(callChecked(block).data)
    }.flowOn(Dispatchers.IO)
}
