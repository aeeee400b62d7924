package com.daltano.android.b2b2c.module.order.confirm

import com.daltano.android.b2b2c.module.address.list.AddressListFragment
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

/**
 * 我的收货地址: the address list screen. Opened with [KEY_MODE] = [MODE_SELECT_ORDER] it lets the user pick
 * an address and hands it back under [selectAddressBack].
 */
class MyAddressActivity : KLBaseContainerActivity() {

    override fun createFragment(): KLBaseFragment = AddressListFragment()

    companion object {
        /** Read by AddressListViewModel as its selection mode. */
        const val KEY_MODE = "selectedMode"
        const val MODE_SELECT_ORDER = true
        const val KEY_ADDRESS_ID = "addressId"
        const val selectAddressBack = "selectAddressBack"
    }
}
