/*
 * Shows the order confirmation page, built from LiveData in OrderConfirmViewModel: the merchant
 * list, the recipient address and the amount to pay. Tapping either address panel opens
 * MyAddressActivity in select mode, passing the current address id and the merchant ids. When that
 * screen returns OK, the AddressVo it sends back has its id passed to setSelectedAddress, and the
 * selectedAddress observer then fills in the address views. Each preOrderInfo emission refills the
 * merchant adapter and gives the adapter a listener through which the rows reach this fragment's
 * view model.
 */
package com.daltano.android.b2b2c.module.order.confirm

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.FragmentConfirmOrderBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.common.utils.dp2px

class OrderConfirmFragment : KLBaseVBFragment<ViewBinding>() {

    private val viewModelLazy = viewModels<OrderConfirmViewModel>()
    /**
     * This returns the same lazily created instance that every observer here uses, so
     * OrderConfirmSubDataListener and the rows share the fragment's state.
     */
    override fun getViewModel(): OrderConfirmViewModel = viewModelLazy.value

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // onViewCreated casts the binding back to FragmentConfirmOrderBinding, so this must keep
        // returning that type.
        return FragmentConfirmOrderBinding.inflate(layoutInflater, group, false)
    }

    private val subData by lazy {
        PreOrderMerInfoRcvAdapter()
    }

    /**
     * 获取选择地址
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, saveState: Bundle?) {
        super.onViewCreated(view, saveState)

        statusBarTransparent()

        with(binding as FragmentConfirmOrderBinding) {
            val statusHeight = statusBarHeight()
            if (statusHeight > 0) {
                clTitle.setPadding(0, statusHeight, 0, 0)
                // The title bar grows by the status bar height. For example, on a 3x screen
                // dp2px(41) gives 123px, and a 72px status bar makes the bar 195px tall.
                clTitle.layoutParams.height = dp2px(41) + statusHeight
            }

            // The launcher is registered in onViewCreated, before either address panel can be
            // tapped, so launch at the address click always has a registered launcher.
            resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            )
            { result ->
                // 选择地址
                if (result.resultCode == RESULT_OK) {
                    val parcelable = result.data?.getParcelableExtra<Parcelable>(
                        MyAddressActivity.selectAddressBack
                    )
                    if (parcelable != null) {
                        // The picked address is applied only if preOrderInfo has loaded, and the
                        // extra is cast to AddressVo.
                        viewModelLazy.value.preOrderInfo.value?.run {
                            (parcelable as AddressVo).let {
                                viewModelLazy.value.setSelectedAddress(it.id.toInt())
                            }
                        }
                    }
                }
            }

            rvMer.adapter = subData

            ivBack.clickNoRepeat {
                requireActivity().finish()
            }

            // 选择地址
            clNoAddress.clickNoRepeat {
                // The empty-address panel forwards its tap to clAddress, so both panels start the
                // same picker intent.
                clAddress.callOnClick()
            }

            clAddress.clickNoRepeat {
                Intent(requireContext(), MyAddressActivity::class.java).apply {
                    putExtra(MyAddressActivity.KEY_MODE, MyAddressActivity.MODE_SELECT_ORDER)
                    putExtra(MyAddressActivity.KEY_ADDRESS_ID, viewModelLazy.value.addressId)
                    val merIdList = arrayListOf<Int>()
                    // The merchant id list is attached only once preOrderInfo has loaded.
                    // Merchants with merId 7 and 9 give the list [7, 9].
                    viewModelLazy.value.preOrderInfo.value?.run {
                        merchantInfoList?.forEach {
                            merIdList.add(it.merId)
                        }
                        putExtra("merchantIdList", merIdList)
                    }
                    resultLauncher.launch(this)
                }
            }

            // 提交订单
            tvSubmitOrder.clickNoRepeat {
                // Submitting does nothing until preOrderInfo has loaded. The order is created, then
                // the cashier opens.
                viewModelLazy.value.preOrderInfo.value?.run {
                    viewModelLazy.value.createOrder()
                }
            }

            viewModelLazy.value.placeholderLiveData.observe(viewLifecycleOwner) {
                // A true value means there is no delivery address: the merchants are added to the
                // adapter and the empty-address panel replaces the address card. A false value
                // changes nothing.
                if (it) { // 无收货地址
                    viewModelLazy.value.preOrderInfo.value?.run {
                        merchantInfoList?.forEach {
                            subData.items.add(it)
                        }
                        subData.notifyItemInserted(1)
                        tvPayWaysTitle.visible()
                        rcVwWaysPay.visible()
                    }
                    clNoAddress.visible()
                    clAddress.gone()
                }
            }

            viewModelLazy.value.selectedAddress.observe(viewLifecycleOwner) {
                // A null address leaves the panels and texts as they were.
                if (it != null) {
                    clNoAddress.gone()
                    clAddress.visible()
                    tvRecipientName.text = it.realName + " " + it.phone
                    tvAddressStreet.text = it.province + " " + it.city + " " + it.district + " " + it.street
                    tvAddressDetail.text = it.detail
                }
            }

            viewModelLazy.value.preOrderInfo.observe(viewLifecycleOwner) {
                if (null == it) {
                    return@observe
                }
                // The host is set on every emission before the rows are refilled, so bound rows
                // can reach the view model.
                subData.host = OrderConfirmSubDataListener(this@OrderConfirmFragment)
                // The list is cleared before addAll, so the items are replaced rather than
                // appended, and a null merchant list leaves the adapter empty.
                subData.items.clear()
                subData.items.addAll(it.merchantInfoList.orEmpty())
                subData.notifyDataSetChanged()

                // 支付方式
                tvPayWaysTitle.visible()
                rcVwWaysPay.visible()
            }

            viewModelLazy.value.computedPrice.observe(viewLifecycleOwner) {
                if (null == it) {
                    return@observe
                }
                // payFee is shown after a yuan sign as it stands, so a payFee of 12.5 reads
                // "¥12.5".
                tvPayPrice.text = "¥${it.payFee}"
            }
        }
    }
}
