package com.daltano.android.b2b2c.module.order.reply.reply

import android.view.View
import androidx.lifecycle.Observer
import com.luck.picture.lib.entity.LocalMedia

/**
 * Actions of the review screen, picked by [code]: 0 back; 1 the picked photos changed (they are shown,
 * followed by the "add photo" slot).
 */
class ReplyProductCallback(private val fragment: ReplyProductFragment, private val code: Int) :
    (View) -> Unit, Observer<List<LocalMedia>?> {

    override fun invoke(view: View) {
        if (code == 0) fragment.activity?.finish()
    }

    override fun onChanged(value: List<LocalMedia>?) {
        fragment.getAttachImageAdapter().submitList(value.orEmpty() + LocalMedia())
    }
}
