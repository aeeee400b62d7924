/*
 * Checks the Me tab's business-cooperation popup: it opens, its shown email is copied to the
 * system clipboard, and its QR image is saved into the media store. The email is read from the
 * popup's own text view, so the clipboard must match whatever the screen shows. The saved file is
 * found as the only row of external images and checked by its first bytes.
 */
package com.daltano.android.b2b2c.module.user

import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.widget.TextView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.SignedInUserSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BusinessCooperationTest {

    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun meTabOpensCooperationPopupCopiesEmailAndSavesQrCode() {
        val me = SignedInUserSupport.meTab()
        me.requireViewById<android.view.View>(R.id.sl_business).performClick()
        // The popup appears after the click, so the test idles briefly before looking up its
        // views.
        AppTestSupport.idleFor(100)
        val email = me.requireViewById<TextView>(R.id.tv_email).text.toString()
        me.requireViewById<android.view.View>(R.id.tv_copy_email).performClick()
        val clipboard = me.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(email, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // "Save QR code" stores the QR image in the album (the media store) and says so.
        me.requireViewById<android.view.View>(R.id.tv_save_qr_code).performClick()
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val saved = me.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!
            .use { assertEquals(1, it.count); it.moveToFirst(); ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)) }
        val bytes = me.contentResolver.openInputStream(saved)!!.use { it.readBytes() }
        // The two leading bytes, masked to 0..255, must be the JPEG start marker FF D8, so the
        // image was written as JPEG.
        assertEquals(listOf(0xFF, 0xD8), bytes.take(2).map { it.toInt() and 0xFF })
    }
}
