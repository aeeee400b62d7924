/*
 * Runs a suspend request inside a coroutine launched on the caller's scope and reports through
 * callbacks: onStart first, then onSuccess with the result, or onError when a StatusCodeException
 * is thrown.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.infra.log.KLLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseRepository {

    suspend fun <T> executeRequest(
        scope: CoroutineScope,
        onStart: (() -> Unit)? = null,
        onError: ((StatusCodeException)->Unit)? = null,
        onSuccess: (Result<out T>) -> Unit,
        request: suspend () -> Result<out T>
    ) {
        // The function returns as soon as this launch is made, so results arrive later through the
        // callbacks.
        scope.launch {
            try {
                onStart?.invoke()
                val response = request.invoke()
                onSuccess.invoke(response)
            } catch (e: CancellationException) {
                // Cancellation is only logged, so no callback fires for it.
                KLLog.d( "Repository","Request cancelled: ${e.message}")
            } catch (error: StatusCodeException) {
                // With no onError given, the failure is dropped.
                onError?.invoke(error)
            }
        }
    }
}
