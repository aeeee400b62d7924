package com.daltano.android.b2b2c.k7

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BusinessCooperationTest {

    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun meTabOpensCooperationPopupAndCopiesEmail() {
        val me = K7Support.meTab()
        me.requireViewById<android.view.View>(R.id.sl_business).performClick()
        AppTestSupport.idleFor(100)
        val email = me.requireViewById<TextView>(R.id.tv_email).text.toString()
        me.requireViewById<android.view.View>(R.id.tv_copy_email).performClick()
        val clipboard = me.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(email, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
