/*
 * Declares product-related HTTP endpoints as a Retrofit interface of suspend GET calls, each
 * returning its payload wrapped in ApiResponse, with paged results in DataList. The calls cover
 * new-launch listings and reservation reminders, product detail, home product lists by cid, and
 * review configuration, review lists and single-review detail. newLaunchProducts and indexProducts
 * page through limit and page query parameters, while productReplyList takes its filters and
 * paging as a free-form map.
 */
package com.quanoto.street.deps.service.api

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.HomeProduct
import com.quanoto.street.deps.service.model.response.NewLaunchProduct
import com.quanoto.street.deps.service.model.response.ProductDetail
import com.quanoto.street.deps.service.model.response.ProductDetailReply
import com.quanoto.street.deps.service.model.response.ProductReply
import com.quanoto.street.deps.service.model.response.ProductReplyInfo
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProductApiService {

    /**
     * 新品上市列表
     */
    @GET("api/front/newLaunch/product/list")
    suspend fun newLaunchProducts(
            @Query("activityType") activityType: Int = 1,
            @Query("limit") limit: Int = 20,
            @Query("page") page: Int = 1
    ): ApiResponse<DataList<NewLaunchProduct>>

    /**
     * 新品预约提醒
     */
    @GET("api/front/newLaunch/product/reserve")
    suspend fun newLaunchReserve(@Query("productId") productId: Int): ApiResponse<Any>

    /**
     *  产品详情
     *  @param  id 产品id
     *  @param  type 类型
     */
    @GET("api/front/product/detail")
    suspend fun productDetail(
            @Query("groupActivityId") groupActivityId: Int?,
            @Query("groupBuyRecordId") groupBuyRecordId: Int?,
            @Query("id") id: Int,
            @Query("marketingType") marketingType: Int?,
            @Query("type") type: Int = 0
    ): ApiResponse<ProductDetail>

    /**
     *  获取首页产品类称
     *  @param  cid Int
     *  @param  page Int
     */
    @GET("api/front/index/product/list")
    suspend fun indexProducts(
            @Query("cid") cid: Int,
            @Query("limit") limit: Int = 20,
            @Query("page") page: Int = 1
    ): ApiResponse<DataList<HomeProduct>>


    /**
     * 获取产品评价配置属性
     */
    @GET("api/front/product/reply/config/{id}")
    suspend fun productReplyInfo(@Path("id") id: Int): ApiResponse<ProductReplyInfo>

    /**
     * 获取产品评论列表
     */

    @GET("api/front/product/reply/list/{id}")
    suspend fun productReplyList(
            @Path("id") id: Int,
            @QueryMap params: HashMap<String, String>
    ): ApiResponse<DataList<ProductReply>>

    /**
     * 获取评论详情
     */
    @GET("api/front/product/reply/detail/{id}")
    suspend fun detailReply(@Path("id") id: Int): ApiResponse<ProductDetailReply>
}
