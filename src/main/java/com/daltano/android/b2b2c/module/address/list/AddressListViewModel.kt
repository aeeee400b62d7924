/*
 * Holds the state of the address list screen. On creation it requests the default address and
 * loads the address list into addressLiveData as either a success or an error Resource. Deleting
 * an address and setting the default each show loading, call a new AddressRepository and close
 * loading whatever the outcome; on success they reload the list so the screen shows the server's
 * state. topics() subscribes the ViewModel to the add-or-update event, and onEvent reloads the
 * list when that event arrives.
 */
package com.daltano.android.b2b2c.module.address.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.model.response.Address
import com.quanoto.street.deps.service.repository.AddressRepository
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.event.bus.EventObtain
import kotlinx.coroutines.launch

class AddressListViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {
    /**
     * This is a nullable Boolean that is read once; it is null when the "selectedMode" key was not
     * passed in.
     */
    val selectedMode = savedStateHandle.get<Boolean>("selectedMode")

    /**
     * Observers get either the fetched addresses or the repository's exception, never a loading
     * Resource.
     */
    val addressLiveData = MutableLiveData<Resource<List<Address>>>()

    init {

        // The default address is requested, but its result is not used
        viewModelScope.launch {
            when(val result = AddressRepository().defaultAddress()){
                is Result.Success -> {

                }
                is Result.Error -> {

                }
            }
        }
        // launch returns at once, so this load runs alongside the default-address request and does
        // not wait for it.
        loadAddressList()
    }

    /**
     * 加载地址列表
     */
    fun loadAddressList() {
        viewModelScope.launch {
            showLoading()
            val repository = AddressRepository()
            when (val result = repository.addressList()) {
                is Result.Success -> {
                    // Both branches close loading before posting, so the indicator hides on
                    // success and on failure.
                    closeLoading()
                    addressLiveData.value = Resource.success(result.data)
                }
                is Result.Error -> {
                    closeLoading()
                    addressLiveData.value = Resource.error(result.exception)
                    showToast(result.exception.message)

                }
            }
        }
    }

    /**
     * 删除地址
     */
    fun deleteAddress(addressId: Int) {
        viewModelScope.launch {
            showLoading()
            val repository = AddressRepository()
            when (val result = repository.deleteAddress(addressId)) {
                is Result.Success -> {
                    closeLoading()
                    // The list is reloaded instead of the row being removed locally. This starts
                    // its own coroutine, which shows loading again.
                    loadAddressList()
                    showToast("删除成功")

                }
                is Result.Error -> {
                    closeLoading()
                    showToast(result.exception.message)
                }
            }
        }

    }

    /**
     * 设置默认地址
     */
    fun setDefaultAddress(addressId: Int) {
        viewModelScope.launch {
            showLoading()
            val repository = AddressRepository()
            when (val result = repository.setDefaultAddress(addressId)) {
                is Result.Success -> {
                    closeLoading()
                    // The reload brings back fresh isDefault flags, so the old and new default
                    // rows both restyle.
                    loadAddressList()
                    showToast("设置成功")
                }
                is Result.Error -> {
                    closeLoading()
                    showToast(result.exception.message)
                }
            }
        }

    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        when (event.name) {
            "ADD_OR_UPDATE_ADDRESS_SUCCESS" -> {
                loadAddressList()
            }
        }
    }

    override fun topics(): Array<String> {
        // The base class's topics are extended rather than replaced, so its own subscriptions are
        // kept.
        val topicList = super.topics().toMutableList()
        topicList.add("ADD_OR_UPDATE_ADDRESS_SUCCESS")
        return topicList.toTypedArray()
    }

    companion object

}
