package listeners

import android.content.Intent
import android.view.View
import com.daltano.android.b2b2c.module.welcome.SplashScreenActivity
import com.daltano.android.b2b2c.ui.widdget.dialog.PrivacyPolicyPopup
import net.selrozo.b2b2c.android.ui.mine.AgreementActivity
import net.selrozo.b2b2c.android.ui.mine.PolicyActivity

/**
 * Click handler of the privacy policy popup's texts: 0 opens the user agreement, 1 the privacy policy,
 * 2 cancel closes the popup (on the splash it closes the app, as the Java part's consent dialog does on "no"),
 * 3 confirm closes it and hands the agreement to the popup's callback.
 */
class PrivacyPolicyClickListener(private val popup: PrivacyPolicyPopup, private val code: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (code) {
            0 -> view.context.startActivity(Intent(view.context, AgreementActivity::class.java))
            1 -> view.context.startActivity(Intent(view.context, PolicyActivity::class.java))
            2 -> {
                popup.dismiss()
                (popup.context as? SplashScreenActivity)?.finish()
            }
            3 -> {
                popup.dismiss()
                popup.callback(view)
            }
            else -> {}
        }
    }
}
