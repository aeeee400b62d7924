/*
 * Parses pay-result Messages on the looper of the thread that created it and forwards them to
 * AlipayManager.instance's payCallback.
 */
package com.daltano.android.b2b2c.util.alipay

import android.os.Handler
import android.os.Message

class AlipayResultHandler : Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_SDK_PAY_FLAG -> {
                // Other payloads, or a null instance or callback, drop the result silently.
                if (msg.obj is Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    val result = AlipayManager.parseResult(msg.obj as Map<String, Any>)
                    AlipayManager.instance?.payCallback?.invoke(result)
                }
            }
        }
    }

    companion object {
        private const val MSG_SDK_PAY_FLAG = 1
    }
}
