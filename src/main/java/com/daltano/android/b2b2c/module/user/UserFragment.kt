/*
 * Shows the user's profile header, order counts by status, and shortcuts to orders, after-sales,
 * addresses, customer service, contact and settings. Order counts come from the user repository
 * and go into the view model's orderCountLiveData, which the view observes to redraw the root
 * view. A logged-out user gets all-zero counts and no request is made. Refreshes run when the view
 * is created and when any of three event-bus topics arrives, one of which the view model posts
 * itself after reloading the profile. The customer-service entry needs platform info that the view
 * model loads on creation.
 */
package com.daltano.android.b2b2c.module.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.databinding.FragmentUserBinding
import com.daltano.android.b2b2c.module.settings.debug.DebugActivity
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.response.StateOrderCount
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.event.bus.EventObtain
import kotlinx.coroutines.launch

class UserFragment: KLBaseVBFragment<ViewBinding>() {
    private val viewModelLazy = viewModels<UserViewModel>()
    override fun getViewModel(): KLBaseViewModel {
        return viewModelLazy.value
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentUserBinding.inflate(layoutInflater,container,false)
    }

    /**
     * Adds three names to the base class's topics. They must match the strings posted elsewhere,
     * as UserViewModel posts UPDATE_USER_INFO.
     */
    override fun topics(): Array<String> {
        val topics = super.topics().toMutableList()
        topics.add("UPDATE_USER_INFO")
        topics.add("LOGIN_OUT")
        topics.add("ORDER_PAY_RESULT")
        return topics.toTypedArray()
    }

    /**
     * Profile updates and logout both go through refreshOrderNum, which also redraws the header. A
     * payment result only reloads the counts and leaves the header unchanged.
     */
    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        if(event.name == "UPDATE_USER_INFO") {
            refreshOrderNum()
        }else if(event.name == "LOGIN_OUT"){
            refreshOrderNum()
        }else if(event.name == "ORDER_PAY_RESULT"){
            viewModelLazy.value.viewModelScope.launch {
                if (UserAccountManager.getUserInfo() == null) {
                    viewModelLazy.value.orderCountLiveData.value = StateOrderCount(0,0,0,0,0,0)
                } else {
                    when (val result = RepositoryFactory.getUserRepository().orderNum()) {
                        is Result.Success -> {
                            viewModelLazy.value.orderCountLiveData.value = result.data
                        }
                        is Result.Error -> {
                            showToast(result.exception.message)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Reloads the counts in viewModelScope, so the request belongs to the view model rather than
     * the view. The header redraw is posted separately and does not wait for the request, so it
     * uses whatever user info is cached at that moment.
     */
    private fun refreshOrderNum() {
        viewModelLazy.value.viewModelScope.launch {
            if (UserAccountManager.getUserInfo() == null) {
                viewModelLazy.value.orderCountLiveData.value = StateOrderCount(0,0,0,0,0,0)
            } else {
                when (val result = RepositoryFactory.getUserRepository().orderNum()) {
                    is Result.Success -> {
                        viewModelLazy.value.orderCountLiveData.value = result.data
                    }
                    is Result.Error -> {
                        showToast(result.exception.message)
                    }
                    else -> {}
                }
            }
        }
        activity?.runOnUiThread {
            (binding as FragmentUserBinding).clUser.refreshContent(UserAccountManager.getUserInfo())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        val statusHeight = statusBarHeight()
        (binding as FragmentUserBinding).apply {
            // The title bar is pushed down by the status bar height and made taller by the same
            // amount. For example, a 72px status bar over a title whose 41dp converts to 123px
            // gives a 195px title.
            if (statusHeight > 0) {
                clTitle.setPadding(0, statusHeight, 0, 0)
                clTitle.layoutParams.height = 41.dp2px() + statusHeight

            }
            // isSeparatePage comes from the view model's saved state, and without that flag the
            // back button stays hidden.
            ivBack.visibility = if (viewModelLazy.value.isSeparatePage) View.VISIBLE else View.GONE
            // This runs before the observer below is attached. LiveData still hands its latest
            // value to an observer when it attaches, so a count set first is not lost.
            refreshOrderNum()
            viewDebug.setOnLongClickListener {
                startActivity(Intent(requireContext(), DebugActivity::class.java))
                // Returning false leaves the long press unconsumed.
                false
            }
            ivBack.clickNoRepeat { requireActivity().finish() }
            clUser.clickNoRepeat {
                // Users without WeChat authorization go to the WeChat login page instead of the
                // personal info screen.
                if (UserAccountManager.isAuthWechat) {
                    UserRouter.toSettingPersonalInfoUI(requireContext())
                } else {
                    UserRouter.toWxLoginPage(requireContext(), false)
                }
            }
            llAllOrders.clickNoRepeat {
                OrderRouter.toMyOrderUI(requireContext(), OrderListType.ALL_ORDERS)
            }
            clAwaitPay.clickNoRepeat {
                OrderRouter.toMyOrderUI(requireContext(), OrderListType.AWAIT_PAY)
            }
            clAwaitShipped.clickNoRepeat {
                OrderRouter.toMyOrderUI(requireContext(), OrderListType.AWAIT_SHIPPED)
            }
            clReceipt.clickNoRepeat {
                OrderRouter.toMyOrderUI(requireContext(), OrderListType.WAIT_RECEIPT)
            }
            clAwaitReply.clickNoRepeat {
                OrderRouter.toMyOrderUI(requireContext(), OrderListType.WAIT_REPLY)
            }
            clRefund.clickNoRepeat {
                OrderRouter.toAfterSaleUI(requireContext(), AfterSaleListType.All)
            }
            slAddress.clickNoRepeat {
                // Fetches the supported countries on every tap, then opens the address list with
                // the first country's name and id.
                lifecycleScope.launch {
                    when (val result = RepositoryFactory.createManagerRepository().getSupportedCountries()) {
                        is Result.Success -> {
                            UserRouter.toReceivingAddressUI(requireContext(), true,
                                CountriesBean(result.data[0].areaName,result.data[0].areaId.toString()))
                        }
                        is Result.Error -> {
                            showToast(result.exception.message)
                        }
                    }
                }
            }
            slCs.clickNoRepeat {
                // Does nothing until the view model has loaded platform customer-service info,
                // because the value stays null before then and after a failed load.
                viewModelLazy.value.platformCSInfoLiveData.value?.hyInvokeMethod<Unit>("entry", requireActivity())
            }
            slBusiness.clickNoRepeat {
                UserRouter.toContactUsUI(requireContext())
            }
            slSettings.clickNoRepeat {
                UserRouter.toSettingsUI(requireContext())
            }
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, even
            // though the view model lives on.
            viewModelLazy.value.orderCountLiveData.observe(viewLifecycleOwner) {
                rootView.refreshContent(it)
            }
        }

    }
}
