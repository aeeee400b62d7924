/*
 * Hosts the login screen: the container activity supplies a DefaultLoginFragment as its content,
 * returns false from needFinishToReLogin, and offers a start helper that can launch it from any
 * ContextWrapper.
 */
package com.daltano.android.b2b2c.module.account.login

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

@StabilityInferred(parameters = 1)
class DefaultLoginActivity : KLBaseContainerActivity() {

    override fun createFragment(): KLBaseFragment {
        return DefaultLoginFragment()
    }

    override fun needFinishToReLogin(): Boolean {
        return false
    }

    companion object{
        fun start(context:ContextWrapper){
            val intent = Intent(context,DefaultLoginActivity::class.java)
            // A context that is not an Activity has no task to join, so the intent needs
            // FLAG_ACTIVITY_NEW_TASK to start there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
