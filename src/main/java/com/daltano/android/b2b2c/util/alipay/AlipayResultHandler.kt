package com.daltano.android.b2b2c.util.alipay

import android.os.Handler
import android.os.Message

/**
 * The no-argument Handler constructor binds this handler to the looper of the thread that creates
 * it.
 */
class AlipayResultHandler : Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // Only what == 1 is examined; every other message is ignored.
            MSG_SDK_PAY_FLAG -> {
                if (msg.obj is Map<*, *>) {
                    // Any pay result map ends in a NullPointerException
                    throw NullPointerException()
                }
            }
        }
    }

    companion object {
        private const val MSG_SDK_PAY_FLAG = 1
    }
}
