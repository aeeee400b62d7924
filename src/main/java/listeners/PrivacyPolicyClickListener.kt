package listeners

import android.view.View
import com.daltano.android.b2b2c.ui.widdget.dialog.PrivacyPolicyPopup

/**
 * Click handler of the privacy policy popup's texts: 2 cancel closes the popup, 3 confirm closes it and
 * hands the agreement to the popup's callback. 0 (user agreement) and 1 (privacy policy) name documents
 * the app does not hold.
 */
class PrivacyPolicyClickListener(private val popup: PrivacyPolicyPopup, private val code: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (code) {
            2 -> popup.dismiss()
            3 -> {
                popup.dismiss()
                popup.callback(view)
            }
            else -> {}
        }
    }
}
