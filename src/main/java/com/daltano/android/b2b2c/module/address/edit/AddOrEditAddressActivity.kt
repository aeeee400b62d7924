/*
 * Hosts the screen for adding or editing an address: the base container activity takes its content
 * from createFragment, and start launches it from any FragmentActivity. The address to edit
 * travels as the string extra "editAddress".
 */
package com.daltano.android.b2b2c.module.address.edit

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

/**
 * 新增或编辑地址页
 */
class AddOrEditAddressActivity : KLBaseContainerActivity() {

    /**
     * Builds a new AddOrEditAddressFragment on every call, so no fragment state is kept here.
     */
    override fun createFragment(): KLBaseFragment {
        return AddOrEditAddressFragment()
    }

    companion object {

        /**
         * @param editAddress 要编辑的地址数据, 为空时不放入 Intent.
         */
        fun start(activity: FragmentActivity, editAddress: String?) {
            val intent = Intent(activity, AddOrEditAddressActivity::class.java)
            // 编辑地址
            if (!editAddress.isNullOrEmpty()) {
                intent.putExtra("editAddress", editAddress)
            }
            activity.startActivity(intent)
        }
    }
}
