/*
 * Drives the review flow from a delivered order to a stored review. The signed-in user's shipped
 * order is marked delivered in the server store. The Me tab's awaiting-review entry then leads to
 * the reply list, and a row's review button opens the product reply screen. That screen first
 * refuses a review with stars only, then sends stars, text and one picked photo. The test reads
 * the product's stored replies and waits for the list row to go away. setUp prepares the app
 * before signing in, and tearDown closes every activity.
 */
package com.daltano.android.b2b2c.module.order.reply

import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.SignedInUserSupport
import com.daltano.android.b2b2c.module.order.OrderTestSupport
import com.daltano.android.b2b2c.module.order.OrderTestSupport.click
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
        SignedInUserSupport.signIn()
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun aReceivedOrderIsReviewedWithStarsTextAndAPhoto() {
        val store = AppTestSupport.server.store()
        val orderNo = OrderTestSupport.shippedOrder(204, 2041)
        // Delivery is recorded under the user id found by the signed-in phone, which is what puts
        // the order into the awaiting-review list.
        store.takeDelivery(store.userByPhone(SignedInUserSupport.PHONE).get("id").asInt, orderNo)

        val main = SignedInUserSupport.meTab()
        click(main, R.id.cl_await_reply)
        val list = SignedInUserSupport.follow(main, OrderReplyListActivity::class.java)
        val rows = OrderTestSupport.list(OrderTestSupport.fragment(list, OrderReplyListFragment::class.java), R.id.rv_content)
        SignedInUserSupport.clickRow(rows, "Final Sale Gift Card Sleeve", R.id.tv_go_reply)
        val reply = SignedInUserSupport.follow(list, ReplyProductActivity::class.java)

        reply.requireViewById<StarRatingView>(R.id.starRatingView).setRating(4f, false)
        click(reply, R.id.tv_reply_product)
        // Stars alone are not enough: with an empty comment, submitting only shows a toast and
        // leaves the screen open.
        assertEquals("请输入评价内容", OrderTestSupport.toast())
        assertFalse(reply.isFinishing)

        OrderTestSupport.text(reply, R.id.et_comment, "Sturdy and neat")
        // The fragment's picker listener is handed one photo directly, which is why exactly one
        // picture is expected in the stored reply.
        ImagePickerResultListener(OrderTestSupport.fragment(reply, ReplyProductFragment::class.java))
            .onResult(arrayListOf(OrderTestSupport.photo(reply, "review.png")))
        click(reply, R.id.tv_reply_product)
        // Submitting is asynchronous, so the stored replies are read only once the screen has
        // finished; the newest reply is the last one in the array.
        AppTestSupport.idleUntil { reply.isFinishing }
        val review = store.product(204).getAsJsonArray("replies").map { it.asJsonObject }.last()
        assertEquals("Sturdy and neat", review.get("comment").asString)
        assertEquals(4, review.get("star").asInt)
        assertEquals(1, review.getAsJsonArray("pics").size())
        // The list drops the reviewed item.
        AppTestSupport.idleUntil { SignedInUserSupport.row(rows, "Final Sale Gift Card Sleeve") == null }
    }
}
