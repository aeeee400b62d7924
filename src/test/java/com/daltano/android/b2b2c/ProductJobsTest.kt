/*
 * Exercises the product details screen and the flows that start from it: entry from the banner and
 * from the list, the guarantees popup, choosing an SKU through to order confirmation, review
 * filters, image previews, sharing the poster and reserving an upcoming launch. Most tests reach
 * the details screen through openDetail. Popups are driven by laying the window out at a fixed
 * size and tapping rows found by their text. Tests that need a user call
 * SignedInUserSupport.signIn before they open any screen. Results are checked on screen and, where
 * an order or a reservation is made, in the server's store.
 */
package com.daltano.android.b2b2c

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.module.main.MainActivity
import com.daltano.android.b2b2c.module.product.detail.ProductDetailsActivity
import com.google.android.material.tabs.TabLayout
import android.view.ViewGroup
import android.widget.TextView
import com.daltano.android.b2b2c.module.account.login.DefaultLoginActivity
import com.daltano.android.b2b2c.module.order.confirm.OrderConfirmActivity
import com.daltano.android.b2b2c.module.preview.PreviewImagesActivity
import com.daltano.android.b2b2c.module.product.detail.preview.PreviewSkuItemsActivity
import com.daltano.android.b2b2c.module.product.reply.ProductReplyListActivity
import com.daltano.android.b2b2c.module.product.reply.ProductReplyListFragment
import com.daltano.android.b2b2c.ui.widdget.dialog.selectedSku.ProductDetailSelectedSkuPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /**
     * Only TextViews that are shown count, so text in hidden views or in closed popups does not
     * appear in the result.
     */
    private fun texts(activity: Activity) = AppTestSupport.visibleTexts(activity.window.decorView)

    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // Takes the next recorded start request, so each call uses up one request; the screen is
        // then started with that same intent and sees its extras.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component?.className)
        return AppTestSupport.start(type, next)
    }

    /** Product tab → tap the first ongoing new launch → its details screen. */
    private fun openDetail(): ProductDetailsActivity {
        val main = AppTestSupport.start(MainActivity::class.java)
        main.requireViewById<TabLayout>(R.id.tab_main).getTabAt(1)!!.view.performClick()
        val list = main.requireViewById<RecyclerView>(R.id.rv_in_crowdfunding)
        AppTestSupport.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the list by hand makes RecyclerView create row views; without
        // them, findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = follow(main, ProductDetailsActivity::class.java)
        // The title comes from the server's data for the tapped product, so seeing it means the
        // details request was answered.
        AppTestSupport.idleUntil { texts(detail).contains("New Launch Alpha Speaker") }
        return detail
    }

    @Test
    fun detailShowsTheTappedProduct() {
        val detail = openDetail()
        assertTrue(texts(detail).contains("Room-filling sound in a palm-sized body"))
        // The launch price its order charges, with the regular price as the original (as the tabs show them).
        assertEquals("149.00", detail.requireViewById<TextView>(R.id.tv_product_price).text.toString())
        assertTrue(texts(detail).contains("￥199.00"))
    }

    @Test
    fun homeBannerTapOpensTheDetail() {
        val main = AppTestSupport.start(MainActivity::class.java)
        AppTestSupport.idleUntil { main.findViewById<android.widget.TextView>(R.id.tv_product_name)?.text?.isNotEmpty() == true }
        // The click is made only once the name is filled in, so the banner has a product to open.
        main.requireViewById<View>(R.id.cl_product_info).performClick()
        val detail = follow(main, ProductDetailsActivity::class.java)
        AppTestSupport.idleUntil { texts(detail).contains("New Launch Alpha Speaker") }
    }

    @Test
    fun guaranteesPopupListsTheShopGuarantees() {
        val detail = openDetail()
        detail.requireViewById<View>(R.id.ll_guarantee).performClick()
        AppTestSupport.idleFor(100)
        assertTrue(texts(detail).containsAll(listOf("正品保障", "七天无理由退货")))
        // Confirming closes the popup; because texts only collects views that are shown, the
        // guarantee text disappearing proves the popup is gone.
        detail.requireViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(texts(detail).contains("正品保障"))
    }

    /** Lays the window out at phone size, so list rows exist to be tapped. */
    private fun layout(activity: Activity): View = activity.window.decorView.also {
        // EXACTLY specs force a size of 1080 by 1920 whatever size the views ask for.
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    /** The popup on top of [activity]'s content. */
    private inline fun <reified T : View> popup(activity: Activity): T =
        activity.requireViewById<ViewGroup>(android.R.id.content).let { c -> c.getChildAt(c.childCount - 1) as T }

    /**
     * Searches depth-first for the first shown TextView with this text, then clicks it or its
     * nearest ancestor that has a click listener, since row labels are often not clickable
     * themselves; a missing text fails at the !!.
     */
    private fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(root)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        AppTestSupport.idleFor(100)
    }

    @Test
    fun chooseSkuAndQuantityThenBuyOpensOrderConfirmation() {
        SignedInUserSupport.signIn()
        val store = AppTestSupport.server.store()
        // The test treats index 1 of product 101's SKUs as the White option, whose stock the
        // popup's stock line must show.
        val whiteStock = store.product(101).getAsJsonArray("skus")[1].asJsonObject.get("stock").asInt
        val detail = openDetail()
        detail.requireViewById<View>(R.id.tv_buy).performClick()
        AppTestSupport.idleFor(100)
        val sku = popup<ProductDetailSelectedSkuPopup>(detail)
        // Layout has to come after the popup opens, so that the popup's rows exist when click
        // searches them.
        layout(detail)
        click(sku, "White")
        assertEquals("库存：$whiteStock", sku.requireViewById<TextView>(R.id.tv_stock).text.toString())
        assertEquals("已选：White x1", sku.requireViewById<TextView>(R.id.tv_select_info).text.toString())
        assertEquals("149.00", sku.requireViewById<TextView>(R.id.tv_new_product_price).text.toString())
        // One press of the increase button raises the quantity from 1 to 2.
        sku.requireViewById<View>(R.id.iv_increase).performClick()
        assertEquals("2", sku.requireViewById<TextView>(R.id.et_selected_num).text.toString())

        sku.requireViewById<View>(R.id.tv_buy).performClick()
        val confirm = SignedInUserSupport.follow(detail, OrderConfirmActivity::class.java)
        val preOrderNo = confirm.intent.getStringExtra("preOrderNo")!!
        // The first order line of the first merchant in the pre-order that the server stored under
        // this number holds the chosen SKU and quantity.
        val line = store.loadPreOrder(1, preOrderNo).getAsJsonArray("merchantInfoList")[0].asJsonObject
            .getAsJsonArray("orderInfoList")[0].asJsonObject
        assertEquals(1012, line.get("attrValueId").asInt)
        assertEquals(2, line.get("payNum").asInt)
        // The total is quantity times the launch price: 2 × 149.00 = 298.00.
        assertEquals("298.00", store.loadPreOrder(1, preOrderNo).get("proTotalFee").asString)
    }

    @Test
    fun reviewsListFiltersByRating() {
        val detail = openDetail()
        // The heading with (2) shows that both reviews have loaded before the list is opened.
        AppTestSupport.idleUntil { texts(detail).contains("评价(2)") }
        detail.requireViewById<View>(R.id.ll_reply).performClick()
        val replies = SignedInUserSupport.follow(detail, ProductReplyListActivity::class.java)
        val loading = (replies.fragment as ProductReplyListFragment).viewModel.isLoadingLiveData
        // Shows the list, lets it ask for its next page, and waits for the answers.
        fun shown(): List<String> {
            // Each round lays out again, so that newly bound rows are placed and the list can ask
            // for its next page, then waits until loading reports false.
            AppTestSupport.idleUntil { layout(replies); AppTestSupport.idleFor(50); loading.value == false }
            return texts(replies)
        }
        val good = "Alpha review: loud and clear"
        val middle = "Alpha review: fine but a bit heavy"
        // A filter tapped as the shown list asks for its next page replaces the list with the filter's rows.
        val list = replies.requireViewById<RecyclerView>(R.id.rv_content)
        AppTestSupport.idleUntil { list.adapter!!.itemCount == 2 }
        layout(replies)
        replies.requireViewById<View>(R.id.tv_reply_good).performClick()
        AppTestSupport.idleUntil { shown().let { good in it && middle !in it } }
        // Lets any late page answer arrive first, so the check below shows that no answer brought
        // the middle review back into the filtered list.
        AppTestSupport.idleUntilAnswered()
        assertEquals(listOf(good), shown().filter { it == good || it == middle })
        replies.requireViewById<View>(R.id.tv_reply_all).performClick()
        AppTestSupport.idleUntil { shown().containsAll(listOf(good, middle)) }

        replies.requireViewById<View>(R.id.tv_reply_in).performClick()
        AppTestSupport.idleUntil { shown().let { middle in it && good !in it } }
        // The selected state marks which filter is active.
        assertTrue(replies.requireViewById<View>(R.id.tv_reply_in).isSelected)

        replies.requireViewById<View>(R.id.tv_reply_poor).performClick()
        AppTestSupport.idleUntil { middle !in shown() }
        // When the filter leaves no rows, the list view itself is hidden.
        assertFalse(replies.requireViewById<View>(R.id.rv_content).isShown)
    }

    @Test
    fun skuImagesPreviewFullScreenAndCloseOnTap() {
        val detail = openDetail()
        detail.requireViewById<View>(R.id.tv_buy).performClick()
        AppTestSupport.idleFor(100)
        val sku = popup<ProductDetailSelectedSkuPopup>(detail)
        layout(detail)
        click(sku, "White")
        sku.requireViewById<View>(R.id.riv_selected_sku_cover).performClick()
        val preview = SignedInUserSupport.follow(detail, PreviewSkuItemsActivity::class.java)
        layout(preview)
        // Opens on the chosen SKU, the second of two.
        assertEquals("2 / 2", preview.requireViewById<TextView>(R.id.tv_current_position).text.toString())
        assertTrue(texts(preview).containsAll(listOf("White", "￥149.00")))

        val pager = preview.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_image_viewer)
        // Without animation, the position label updates at once.
        pager.setCurrentItem(0, false)
        assertEquals("1 / 2", preview.requireViewById<TextView>(R.id.tv_current_position).text.toString())
        // Tapping the page whose text reads Black closes the preview.
        click(pager, "Black")
        assertTrue(preview.isFinishing)
    }

    @Test
    fun sharePosterNeedsLoginThenWechatFailsQuietlyAndSaveGoesToTheAlbum() {
        openDetail().requireViewById<View>(R.id.ll_share).performClick()
        AppTestSupport.idleFor(100)
        assertEquals("未获取到用户信息，请先登录", ShadowToast.getTextOfLatestToast())
        // With no user, the share tap starts the login screen; the test reads that start request
        // from the application's shadow.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(DefaultLoginActivity::class.java.name, app.nextStartedActivity.component?.className)
        // Empties the shared queue of start requests, so the follow inside the second openDetail
        // reads only the new start.
        while (app.nextStartedActivity != null) continue

        SignedInUserSupport.signIn()
        val detail = openDetail()
        detail.requireViewById<View>(R.id.ll_share).performClick()
        AppTestSupport.idleUntil { texts(detail).containsAll(listOf("微信好友", "朋友圈", "保存海报")) }
        val share = popup<View>(detail)
        layout(detail)
        // No WeChat on this device: nothing is opened and the poster stays up.
        click(share, "微信好友")
        AppTestSupport.idleFor(500)
        // No start request and the popup still shown are what this test counts as failing quietly.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
        assertTrue(share.isShown)

        val album = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
        // Counts the files in the public Pictures folder before saving; saving must add exactly
        // one.
        val before = album.list()?.size ?: 0
        click(share, "保存海报")
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "海报已保存到相册" }
        assertEquals(before + 1, album.list()!!.size)
    }

    @Test
    fun reviewPhotoPreviewFullScreenThenDragDownCloses() {
        val detail = openDetail()
        AppTestSupport.idleUntil { texts(detail).contains("评价(2)") }
        detail.requireViewById<View>(R.id.ll_reply).performClick()
        val replies = SignedInUserSupport.follow(detail, ProductReplyListActivity::class.java)
        var row: View? = null
        // Retries until the list has bound the row that holds this review text.
        AppTestSupport.idleUntil { row = SignedInUserSupport.row(replies.requireViewById(R.id.rv_content), "loud and clear"); row != null }
        val photos = row!!.findViewById<RecyclerView>(R.id.rv_attach_images)
        AppTestSupport.idleUntil { layout(replies); photos.childCount == 2 }
        // Taps the second photo, so the preview opens at 2 / 2.
        photos.getChildAt(1).findViewById<View>(R.id.iv_upload_attach).performClick()

        val preview = SignedInUserSupport.follow(replies, PreviewImagesActivity::class.java)
        assertEquals("2 / 2", preview.requireViewById<TextView>(R.id.tv_current_position).text.toString())
        preview.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_image_viewer).setCurrentItem(0, false)
        assertEquals("1 / 2", preview.requireViewById<TextView>(R.id.tv_current_position).text.toString())

        // Drag the page down by half the screen and let go.
        layout(preview)
        // Events go to the activity, which passes them to its window as a real touch would; each
        // one is recycled after it is sent.
        fun touch(action: Int, y: Float) = android.view.MotionEvent.obtain(0, 0, action, 500f, y, 0)
            .also { preview.dispatchTouchEvent(it); it.recycle() }
        touch(android.view.MotionEvent.ACTION_DOWN, 500f)
        touch(android.view.MotionEvent.ACTION_MOVE, 900f)
        // The finger ends 1000 pixels below where it went down, more than half of the 1920-pixel
        // layout height.
        touch(android.view.MotionEvent.ACTION_MOVE, 1500f)
        touch(android.view.MotionEvent.ACTION_UP, 1500f)
        AppTestSupport.idleFor(100)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun reserveAnUpcomingLaunchNeedsAWechatLinkedUser() {
        SignedInUserSupport.signIn()
        val main = AppTestSupport.start(MainActivity::class.java)
        main.requireViewById<TabLayout>(R.id.tab_main).getTabAt(1)!!.view.performClick()
        SignedInUserSupport.clickRow(main.requireViewById(R.id.rv_in_crowdfunding), "New Launch Beta Headphones")
        val detail = follow(main, ProductDetailsActivity::class.java)
        val reserve = detail.requireViewById<View>(R.id.tv_new_launch_reserve)
        AppTestSupport.idleUntil { reserve.isShown }
        // For this upcoming launch, the reserve button shows instead of the buy button.
        assertFalse(detail.requireViewById<View>(R.id.tv_buy).isShown)

        // Signed in by phone only: the reservation asks for a login first.
        reserve.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(DefaultLoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)

        // Marks the current user as WeChat-linked by storing a copy with hasAuthWechat set to
        // true; the 600 ms idle lets the work this queues run before the next tap.
        com.daltano.android.b2b2c.common.UserAccountManager.run { updateLoginUserInfo(getUserInfo()!!.copy(hasAuthWechat = true)) }
        AppTestSupport.idleFor(600)
        reserve.performClick()
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "预约成功" }
        assertFalse(reserve.isShown)
        // The store must list uid 1 among product 102's reservations; the test treats that uid as
        // the signed-in user.
        assertTrue(AppTestSupport.server.store().product(102).getAsJsonObject("newLaunch").getAsJsonArray("reservedUids").any { it.asInt == 1 })
    }
}
