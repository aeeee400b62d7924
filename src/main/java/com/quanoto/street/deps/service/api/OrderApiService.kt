package com.quanoto.street.deps.service.api

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestCreateOrder
import com.quanoto.street.deps.service.model.request.RequestOrderComputedPrice
import com.quanoto.street.deps.service.model.request.RequestOrderPayment
import com.quanoto.street.deps.service.model.request.RequestPreOrder
import com.quanoto.street.deps.service.model.request.RequestRefundApply
import com.quanoto.street.deps.service.model.request.RequestReplyProduct
import com.quanoto.street.deps.service.model.request.RequestReturningGoods
import com.quanoto.street.deps.service.model.response.Cashier
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.Express
import com.quanoto.street.deps.service.model.response.LogisticsInfo
import com.quanoto.street.deps.service.model.response.MerAddress
import com.quanoto.street.deps.service.model.response.OrderComputedPrice
import com.quanoto.street.deps.service.model.response.OrderDetail
import com.quanoto.street.deps.service.model.response.OrderPayment
import com.quanoto.street.deps.service.model.response.OrderPendingReply
import com.quanoto.street.deps.service.model.response.PayConfig
import com.quanoto.street.deps.service.model.response.PreOrderInfo
import com.quanoto.street.deps.service.model.response.RefundOrder
import com.quanoto.street.deps.service.model.response.RefundOrderDetail
import com.quanoto.street.deps.service.model.response.RespOrder
import com.quanoto.street.deps.service.model.response.ShippingRecords
import com.quanoto.street.deps.service.model.response.StatusOrder
import com.quanoto.street.deps.service.model.response.SupportRefundOrder
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 描述：订单
 */
interface OrderApiService {

    /**
     *  买家取消订单
     *  @param  orderNo 订单号
     */
    @POST("api/front/order/cancel/{orderNo}")
    suspend fun cancelOrder(@Path("orderNo") orderNo: String): ApiResponse<Any>

    /**
     * 预下单
     */
    @POST("api/front/order/pre/order")
    suspend fun preOrder(@Body request: RequestPreOrder): ApiResponse<RespOrder>

    /**
     *  创造订单
     */
    @POST("api/front/order/create")
    suspend fun createOrder(@Body request: RequestCreateOrder): ApiResponse<RespOrder>

    /**
     *  根据pre-order-no 查询最新的订单计算价格
     *  @param preOrderNo 订单号
     */
    @GET("api/front/order/load/pre/{preOrderNo}")
    suspend fun loadPreOrder(@Path("preOrderNo") preOrderNo: String): ApiResponse<PreOrderInfo>

    /**
     * 计算订单价格
     */
    @POST("api/front/order/computed/price")
    suspend fun orderComputedPrice(@Body request: RequestOrderComputedPrice): ApiResponse<OrderComputedPrice>

    /**
     *  获取支付配置
     */
    @GET("api/front/pay/get/config")
    suspend fun getPayConfig(): ApiResponse<PayConfig>

    /**
     *  订单付款
     */
    @POST("api/front/pay/payment")
    suspend fun orderPayment(@Body request: RequestOrderPayment): ApiResponse<OrderPayment>

    /**
     *  查询微信支付结果
     */
    @GET("api/front/pay/query/wechat/pay/result/{orderNo}")
    suspend fun wechatPayResult(@Path("orderNo") orderNo: String): ApiResponse<Boolean>

    /**
     *  查询支付宝支付结果
     *  @param  orderNo 订单号
     */
    @GET("api/front/pay/query/ali/pay/result/{orderNo}")
    suspend fun aliPayResult(@Path("orderNo") orderNo: String): ApiResponse<Boolean>

    /**
     *  删除订单
     *  @param  orderNo 订单号
     */
    @POST("api/front/order/delete/{orderNo}")
    suspend fun deleteOrder(@Path("orderNo") orderNo: String): ApiResponse<Any>

    /**
     *  待回复列表
     *  @param  params 查询参数（page、limit）
     */
    @GET("api/front/order/reply/list")
    suspend fun orderReplyList(@QueryMap params: HashMap<String, String>): ApiResponse<DataList<OrderPendingReply>>

    /**
     * 回复产品
     */
    @POST("api/front/order/reply/product")
    suspend fun replyProduct(@Body request: RequestReplyProduct): ApiResponse<Any>

    /**
     *  订单列表
     *  @param  params 查询参数（type、page）
     */
    @GET("api/front/order/list")
    suspend fun orderList(@QueryMap params: HashMap<String, String>): ApiResponse<DataList<StatusOrder>>


    /**
     *  订单详情
     *  @param orderNo 订单号
     */
    @GET("api/front/order/detail/{orderNo}")
    suspend fun orderDetail(@Path("orderNo") orderNo: String): ApiResponse<OrderDetail>

    /**
     *  获取商户退货地址
     */
    @GET("api/front/merchant/get/address/{id}")
    suspend fun getMerAddress(@Path("id") id: Int): ApiResponse<MerAddress>

    /**
     * 获取收银台信息
     * @param orderNo 订单号
     */
    @GET("api/front/pay/get/cashier/{orderNo}")
    suspend fun getCashier(@Path("orderNo") orderNo: String): ApiResponse<Cashier>

    /**
     *  物流公司列表
     */
    @GET("api/front/express/all")
    suspend fun expressAll(): ApiResponse<List<Express>>

    /**
     *  退款列表
     *  @param  params 查询参数（type 类型、page 页码）
     */
    @GET("api/front/refund/list")
    suspend fun refundList(@QueryMap params: HashMap<String, String>): ApiResponse<DataList<RefundOrder>>

    /**
     *  退款详情
     *  @param  refundOrderNo   String 退款订单号
     */
    @GET("api/front/refund/detail/{refundOrderNo}")
    suspend fun refundDetail(@Path("refundOrderNo") refundOrderNo: String): ApiResponse<RefundOrderDetail>

    /**
     *  撤销退款
     *  @param refundOrderNo 退款单号
     */
    @POST("api/front/refund/revoke/{refundOrderNo}")
    suspend fun revokeRefund(@Path("refundOrderNo") refundOrderNo: String): ApiResponse<Any>

    /**
     *  自主确认收货
     *  @param  orderNo String  订单号
     */
    @POST("api/front/order/take/delivery/{orderNo}")
    suspend fun takeDelivery(@Path("orderNo") orderNo: String): ApiResponse<Any>

    /**
     *  退款原因列表
     */
    @GET("api/front/refund/reason")
    suspend fun refundReason(): ApiResponse<List<String>>

    /**
     *  申请退款
     */
    @POST("api/front/refund/apply")
    suspend fun refundApply(@Body request: RequestRefundApply): ApiResponse<Any>

    /**
     *  售后申请列表
     *  @param  params 查询参数（type 类型、page 页码）
     */
    @GET("api/front/refund/after/sale/apply/list")
    suspend fun supportApplyList(@QueryMap params: HashMap<String, String>): ApiResponse<DataList<SupportRefundOrder>>

    /**
     *  发货记录列表
     *  @param  orderNo 订单号
     */
    @GET("api/front/order/{orderNo}/invoice/list")
    suspend fun invoiceList(@Path("orderNo") orderNo: String): ApiResponse<ShippingRecords>

    /**
     *  查看物流动态
     */
    @GET("api/front/order/logistics/{invoiceId}")
    suspend fun logisticsInfo(@Path("invoiceId") invoiceId: Int): ApiResponse<LogisticsInfo>

    /**
     *  退货物流
     */
    @POST("api/front/refund/returning/goods")
    suspend fun returningGoods(@Body request: RequestReturningGoods): ApiResponse<Any>

}
