/*
 * Loads one product's detail and exposes the results as LiveData fields for the screen to observe.
 * The product id and marketing type come from the saved state handle, and init starts loading at
 * once. A successful detail load stores the detail, settles masterProductId and then chains into
 * detailReply. Reserving and fetching the QR code are separate calls. Each wraps its repository
 * call in showLoading and closeLoading and logs failures.
 */
package com.daltano.android.b2b2c.module.product.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.StreetApplication
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.account.login.DefaultLoginActivity
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.RequestQrCode
import com.quanoto.street.deps.service.model.response.ProductDetail
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.log.KLLog
import kotlinx.coroutines.launch

class ProductDetailsViewModel(
    savedStateHandle: SavedStateHandle
) : KLBaseViewModel() {
    /**
     * Missing keys fall back to 0, which init treats as an unknown product.
     */
    public var productId: Int = savedStateHandle["productId"] ?: 0 //商品Id
    /**
     * Starts equal to productId and is replaced only when a loaded detail reports a positive
     * master id. Replies are fetched by this id.
     */
    public var masterProductId: Int = productId //主商品Id
    /**
     * Sent with the detail request and the QR-code scene, and read by preOder to pick the order
     * type.
     */
    public var marketingType: Int = savedStateHandle["marketingType"] ?: 0 //营销类型
    val productDetail = MutableLiveData<ProductDetail?>()

    var status: Int = 1
    val detailReply = MutableLiveData<Any>()
    val reserved = MutableLiveData<Boolean>() //预约
    val qrCode = MutableLiveData<String>()
    val errorMessage = MutableLiveData<Any>()
    /**
     * The purchase count that preOder sends, starting at 1.
     */
    val quantity = MutableLiveData(1) //购买数量

    init {
        if (productId <= 0) {
            showToast("未知商品ID")
            finish()
        }
        loadProductDetail(productId)
    }

    fun loadProductDetail(productId: Int) {
        showLoading()
        viewModelScope.launch {
            val productRepository = RepositoryFactory.productRepository
            val result = productRepository.productDetail(id = productId, marketingType = marketingType)
            closeLoading()
            when (result) {
                is Result.Success -> {
                    productDetail.value = result.data
                    // For example, productId 15 with a response masterProductId of 0 keeps 15,
                    // while a response value of 9 switches replies to product 9.
                    if (result.data.masterProductId > 0) {
                        masterProductId = result.data.masterProductId
                    }
                    // Replies are requested only after a successful detail load, so a failed load
                    // leaves detailReply unset.
                    detailReply(masterProductId)

                }

                is Result.Error -> {
                    showKLToast(result.exception.message ?: "")
                    KLLog.d(result.exception.message)
                }

            }

        }
    }

    fun detailReply(masterProductId: Int) {
        viewModelScope.launch {
            showLoading()
            val productRepository = RepositoryFactory.productRepository
            val result = productRepository.detailReply(masterProductId)
            closeLoading()
            when (result) {
                is Result.Success -> {
                    detailReply.value = result.data
                }

                is Result.Error -> {
                    // Reply failures are only logged, with no toast.
                    KLLog.d(result.exception.message)
                }

            }
        }
    }

    fun newLaunchReserve() {
        // Without WeChat authorisation no request is sent. The login screen opens only when an
        // activity is attached.
        if (!UserAccountManager.isAuthWechat) {
            activity?.let {
                showToast("请先登录")
                DefaultLoginActivity.start(it)
            }
            return
        }
        viewModelScope.launch {
            showLoading()
            val productRepository = RepositoryFactory.productRepository
            val result = productRepository.newLaunchReserve(productId)
            closeLoading()
            when (result) {
                is Result.Success -> {
                    // Changing the cached detail in place does not notify productDetail observers,
                    // so reserved carries the change.
                    productDetail.value?.hasReserved = true
                    reserved.value = true
                }

                is Result.Error -> {
                    showKLToast(result.exception.message ?: "")
                    KLLog.d(result.exception.message)
                }

            }
        }
    }

    /**
     * 获取商品详情二维码
     * sd 参数为当前用户 id，未登录时跳转登录
     */
    fun getQrCode() {

        var userCode: String? = null
        val userInfo = UserAccountManager.getUserInfo()
        // A missing user or id logs out, posts LOGIN_OUT and opens login from the application
        // context. userCode then stays null and no request is sent.
        if (userInfo != null && userInfo?.id != null) {
            val userId = userInfo?.id
            userCode = "${userId}"
        } else {
            showToast("未获取到用户信息，请先登录")
            UserAccountManager.logout(true)
            postEvent("LOGIN_OUT")
            DefaultLoginActivity.start(StreetApplication.instance)


        }

        userCode?.let {
            viewModelScope.launch {
                showLoading()
                // For example, product 12, user 34 and type 3 give the scene id=12&sd=34&mt=3.
                val params = StringBuilder().append("id=")
                    .append(productId)
                    .append("&sd=")
                    .append(userCode)
                    .append("&mt=$marketingType")
                    .toString()
                val requestQrCode = RequestQrCode(
                    page = "pages/goods/goods_details/index", scene = params
                )
                val commonRepository = RepositoryFactory.commonRepository
                val result = commonRepository.getQrCode(requestQrCode)
                closeLoading()
                when (result) {
                    is Result.Success -> {
                        qrCode.value = result.data.code
                    }

                    is Result.Error -> {
                        showKLToast(result.exception.message ?: "")
                        KLLog.d(result.exception.message)
                    }
                }
            }
        }
    }


    companion object {
    }
}
