package actions

import android.view.View
import com.daltano.android.b2b2c.module.order.aftersales.list.RefundListFragment

/** Title-bar clicks of the after-sales lists, picked by [code]: 0 back, 1 search with the typed keyword. */
class TabClickAction(private val fragment: RefundListFragment, private val code: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (code) {
            0 -> fragment.activity?.finish()
            1 -> fragment.applySearchKeyword()
        }
    }
}
