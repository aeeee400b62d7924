package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.api.OrderApiService
import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestReplyProduct
import com.quanoto.street.deps.service.model.request.RequestReturningGoods
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.SupportRefundOrder

class OrderRepository {

    /**
     * The service is read once, when this repository is constructed. Through the factory, every
     * call uses that single service.
     */
    private val apiService: OrderApiService = ApiFactory.orderApi

    /**
     * Every method delegates through suspendCall, so callers always receive an ApiResponse.
     */
    suspend fun refundReason():ApiResponse<List<String>>{
        return suspendCall { apiService.refundReason() }
    }

    suspend fun wechatPayResult(orderNo:String):ApiResponse<Boolean>{
        return suspendCall { apiService.wechatPayResult(orderNo) }
    }

    suspend fun takeDelivery(orderNo: String):ApiResponse<Any>{
        return suspendCall { apiService.takeDelivery(orderNo) }
    }

    /**
     * The map is handed to the service unchanged, so its keys must match what the endpoint
     * expects.
     */
    suspend fun supportApplyList(map:HashMap<String,String>):ApiResponse<DataList<SupportRefundOrder>>{
        return suspendCall { apiService.supportApplyList(map) }
    }

    suspend fun replyProduct(replyProduct:RequestReplyProduct):ApiResponse<Any>{
        return suspendCall { apiService.replyProduct(replyProduct) }
    }

    suspend fun revokeRefund(refundOrderNo: String):ApiResponse<Any>{
        return suspendCall { apiService.revokeRefund(refundOrderNo) }
    }

    suspend fun returningGoods(returningGoods:RequestReturningGoods):ApiResponse<Any>{
        return suspendCall { apiService.returningGoods(returningGoods) }
    }
}
