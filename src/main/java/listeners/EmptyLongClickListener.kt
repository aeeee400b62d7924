package listeners

import android.view.View

/** Swallows long clicks (a tab shows no tooltip). */
class EmptyLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean = true
}
