package com.daltano.android.b2b2c.k8

import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.k7.K7Support
import com.daltano.android.b2b2c.k8.K8Support.click
import com.daltano.android.b2b2c.module.order.reply.list.OrderReplyListActivity
import com.daltano.android.b2b2c.module.order.reply.list.OrderReplyListFragment
import com.daltano.android.b2b2c.module.order.reply.reply.ImagePickerResultListener
import com.daltano.android.b2b2c.module.order.reply.reply.ReplyProductActivity
import com.daltano.android.b2b2c.module.order.reply.reply.ReplyProductFragment
import com.daltano.android.b2b2c.ui.components.StarRatingView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        K7Support.signIn()
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun aReceivedOrderIsReviewedWithStarsTextAndAPhoto() {
        val store = AppTestSupport.server.store()
        val orderNo = K8Support.shippedOrder(204, 2041)
        store.takeDelivery(store.userByPhone(K7Support.PHONE).get("id").asInt, orderNo)

        val main = K7Support.meTab()
        click(main, R.id.cl_await_reply)
        val list = K7Support.follow(main, OrderReplyListActivity::class.java)
        val rows = K8Support.list(K8Support.fragment(list, OrderReplyListFragment::class.java), R.id.rv_content)
        K7Support.clickRow(rows, "Final Sale Gift Card Sleeve", R.id.tv_go_reply)
        val reply = K7Support.follow(list, ReplyProductActivity::class.java)

        reply.requireViewById<StarRatingView>(R.id.starRatingView).setRating(4f, false)
        click(reply, R.id.tv_reply_product)
        assertEquals("请输入评价内容", K8Support.toast())
        assertFalse(reply.isFinishing)

        K8Support.text(reply, R.id.et_comment, "Sturdy and neat")
        ImagePickerResultListener(K8Support.fragment(reply, ReplyProductFragment::class.java))
            .onResult(arrayListOf(K8Support.photo(reply, "review.png")))
        click(reply, R.id.tv_reply_product)
        AppTestSupport.idleUntil { reply.isFinishing }
        val review = store.product(204).getAsJsonArray("replies").map { it.asJsonObject }.last()
        assertEquals("Sturdy and neat", review.get("comment").asString)
        assertEquals(4, review.get("star").asInt)
        assertEquals(1, review.getAsJsonArray("pics").size())
        // The list drops the reviewed item.
        AppTestSupport.idleUntil { K7Support.row(rows, "Final Sale Gift Card Sleeve") == null }
    }
}
