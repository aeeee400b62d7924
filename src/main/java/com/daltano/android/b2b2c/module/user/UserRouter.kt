package com.daltano.android.b2b2c.module.user

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.daltano.android.b2b2c.ui.widdget.dialog.BusinessCooperationPopup
import com.lxj.xpopup.XPopup
import com.daltano.android.b2b2c.module.account.login.DefaultLoginActivity
import com.daltano.android.b2b2c.module.account.profile.PersonalProfileActivity
import com.daltano.android.b2b2c.module.order.confirm.MyAddressActivity
import com.daltano.android.b2b2c.module.settings.SettingsActivity

/**
 * Screens the Me tab opens for the user's own data. Each opens its screen once that screen is in the
 * build; until then the call does nothing.
 */
object UserRouter {

    fun toWxLoginPage(context: Context, flag: Boolean) {
        DefaultLoginActivity.start(context as ContextWrapper)
    }

    fun toSettingPersonalInfoUI(context: Context) {
        context.startActivity(Intent(context, PersonalProfileActivity::class.java))
    }

    fun toReceivingAddressUI(context: Context, selectMode: Boolean, country: CountriesBean) {
        context.startActivity(Intent(context, MyAddressActivity::class.java))
    }

    fun toContactUsUI(context: Context) {
        XPopup.Builder(context).asCustom(BusinessCooperationPopup(context)).show()
    }

    fun toSettingsUI(context: Context) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }
}
