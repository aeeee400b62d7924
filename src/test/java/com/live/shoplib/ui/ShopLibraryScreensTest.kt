/*
 * Opens the live goods picker, ticks the first goods on its waiting page and commits. It then
 * expects the live-room page of the same screen to list exactly that goods. Both pages are
 * fragments the screen holds at once, so the test takes each one's view up front and switches
 * pages through the ViewPager.
 */
package com.live.shoplib.ui

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.hn.library.HnBaseApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import com.live.shoplib.ui.frag.SelGoodsFromLiveFrag
import com.live.shoplib.ui.frag.SelGoodsWaitAddFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The goods picker used while live adds a goods to the live room, which the room's goods tab then lists. */
@RunWith(RobolectricTestRunner::class)
class ShopLibraryScreensTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun pickerAddsGoodsToTheLiveRoom() {
        val screen = AppTestSupport.start(HnLiveSelGoodsAct::class.java)
        val frags = screen.supportFragmentManager.fragments
        val room = frags.filterIsInstance<SelGoodsFromLiveFrag>().single().requireView()
        val waiting = frags.filterIsInstance<SelGoodsWaitAddFrag>().single().requireView()
        // Page 1 of the pager is the waiting list, whose rows load asynchronously.
        screen.requireViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val list = waiting.requireViewById<RecyclerView>(R.id.mRecycler)
        AppTestSupport.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the list makes it create its rows, so getChildAt returns one.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        val name = row.requireViewById<TextView>(R.id.mTvGoodsName).text.toString()
        row.requireViewById<CheckBox>(R.id.mBoxItem).performClick()
        waiting.requireViewById<TextView>(R.id.mTvCommit).performClick()

        val roomList = room.requireViewById<RecyclerView>(R.id.mRecycler)
        // After the commit, the room list must hold a single row whose name is the one picked.
        AppTestSupport.idleUntil { roomList.adapter?.itemCount == 1 }
        roomList.measure(0, 0); roomList.layout(0, 0, 1080, 1920)
        assertEquals(name, roomList.getChildAt(0).requireViewById<TextView>(R.id.mTvGoodsName).text.toString())
    }
}
