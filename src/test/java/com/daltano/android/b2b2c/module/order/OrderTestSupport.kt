package com.daltano.android.b2b2c.module.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.AppTestSupport
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A signed-in user's own orders made through the shop stand-in, and the clicks the after-sales screens need. */
object OrderTestSupport {

    private val store get() = AppTestSupport.server.store()

    /** A paid and shipped order of user 1 for one [productId]/[skuId]; its order number. */
    fun shippedOrder(productId: Int, skuId: Int): String {
        val uid = store.userByPhone("13800000001").get("id").asInt
        val pre = store.preOrder(uid, JsonParser.parseString(
            """{"preOrderType":"buyNow","orderDetails":[{"productId":$productId,"attrValueId":$skuId,"productNum":1}]}"""
        ).asJsonObject).get("orderNo").asString
        val orderNo = store.createOrder(uid, JsonParser.parseString("""{"preOrderNo":"$pre"}""").asJsonObject)
            .get("orderNo").asString
        store.markPaid(orderNo, "yue")
        store.ship(orderNo, "SF", "SF$orderNo")
        return orderNo
    }

    fun <T : Fragment> fragment(activity: FragmentActivity, cls: Class<T>): T {
        var found: Fragment? = null
        AppTestSupport.idleUntil {
            found = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { cls.isInstance(it) && it.view != null }
            found != null
        }
        return cls.cast(found)!!
    }

    fun list(fragment: Fragment, id: Int): RecyclerView = fragment.requireView().findViewById(id)

    /** Clicks the view [id], then lets the half second pass in which a view takes no second click. */
    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppTestSupport.idleFor(600)
    }

    fun text(activity: Activity, id: Int, value: String) = activity.findViewById<TextView>(id).setText(value)

    /** Picks row [index] of the list a picker shows. */
    fun pick(index: Int) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        AppTestSupport.idleFor(100)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** A photo file as the gallery hands it back. */
    fun photo(activity: Activity, name: String) = com.luck.picture.lib.entity.LocalMedia().apply {
        realPath = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
    }
}
