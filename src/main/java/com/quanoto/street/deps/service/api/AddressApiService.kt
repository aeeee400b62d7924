package com.quanoto.street.deps.service.api

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestAddAddress
import com.quanoto.street.deps.service.model.response.Address
import com.quanoto.street.deps.service.model.response.Region
import com.quanoto.street.deps.service.model.response.RegionTree
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 描述：地址
 */
interface AddressApiService {


    /**
     *  新增/保存地址
     */
    @POST("api/front/address/add")
    suspend fun addAddress(@Body request: RequestAddAddress): ApiResponse<Any>

    /**
     *  编辑保存地址
     */
    @POST("api/front/address/edit")
    suspend fun editAddress(@Body request: RequestAddAddress): ApiResponse<Any>

    /**
     *  删除地址
     *  @param id 地址id
     */
    @POST("api/front/address/delete/{id}")
    suspend fun deleteAddress(@Path("id") id: Int): ApiResponse<Any>

    /**
     *  收货地址列表
     */
    @GET("api/front/address/list")
    suspend fun addressList(): ApiResponse<List<Address>>

    /**
     *  获取默认地址
     */
    @GET("api/front/address/get/default")
    suspend fun defaultAddress(): ApiResponse<Address>

    /**
     *  设置默认地址
     *  @param  id 地址id
     */
    @POST("api/front/address/set/default/{id}")
    suspend fun setDefaultAddress(@Path("id") id: Int): ApiResponse<Any>

    /**
     *  获取省份列表
     */
    @GET("api/front/city/province/list")
    suspend fun provinceList(): ApiResponse<List<Region>>

    /**
     *  获取城市列表
     *  @param  parentId 省份id
     */
    @GET("api/front/city/city/list")
    suspend fun cityList(@Query("parentId") parentId: Int): ApiResponse<List<Region>>

    /**
     *  获取区域列表
     * @param  parentId 城市列表id
     */
    @GET("api/front/city/district/list")
    suspend fun districtList(@Query("parentId") parentId: Int): ApiResponse<List<Region>>

    /**
     *  获取街道列表
     *  @param  parentId 区域id
     */
    @GET("api/front/city/street/list")
    suspend fun streetList(@Query("parentId") parentId: Int): ApiResponse<List<Region>>

    /**
     * 获取地区数据tree结构
     */
    @GET("api/front/city/list/tree")
    suspend fun cityTreeList(): ApiResponse<List<RegionTree>>

}
