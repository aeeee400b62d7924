/*
 * Checks the review text, then hands the fragment's lifecycleScope, the star rating and the text
 * to the view model.
 */
package com.daltano.android.b2b2c.module.order.reply.reply

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentReplyProductBinding
import com.quanoto.street.infra.base.ui.toast.showToast

/** Sends the review (stars and text) once text is written; picked photos are uploaded first. */
class SubmitClickAction(
    private val binding: FragmentReplyProductBinding,
    private val fragment: ReplyProductFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The text is trimmed, so text made only of spaces counts as empty.
        val comment = binding.etComment.text.toString().trim()
        if (comment.isEmpty()) {
            showToast(fragment.getString(R.string.write_review))
            return
        }
        // The rating is truncated to an int, so 4.5 stars becomes 4.
        fragment.viewModel.checkUploadImage(fragment.lifecycleScope, binding.starRatingView.rating.toInt(), comment)
    }
}
