package actions

import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltano.android.b2b2c.module.order.aftersales.list.RefundListFragment
import com.daltano.android.b2b2c.module.order.list.OrderListFragment

/** The keyboard's search/done action on a list's search field applies the keyword to the list. */
class SearchEditorActionListener(private val fragment: Fragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (fragment) {
            is OrderListFragment -> fragment.applySearchKeyword()
            is RefundListFragment -> fragment.applySearchKeyword()
            else -> return false
        }
        return true
    }
}
