/*
 * Process-wide scope on the IO dispatcher that is never cancelled; SupervisorJob keeps one child's
 * failure from cancelling its siblings.
 */
package com.quanoto.street.infra.common.kts

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/***
 * IOScope.launch, IOScope.async.
 */
object IOScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
}
