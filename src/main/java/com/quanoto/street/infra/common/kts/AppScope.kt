/*
 * Process-wide scope on the main thread that is never cancelled; SupervisorJob keeps one child's
 * failure from cancelling the others.
 */
package com.quanoto.street.infra.common.kts

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/***
 * AppScope.launch, AppScope.async.
 */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()
}
