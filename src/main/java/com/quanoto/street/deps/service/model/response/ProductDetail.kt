/*
 * Holds a product detail response: attributes, SKU items keyed by string, product and merchant
 * info, timestamps and sales counters.
 */
package com.quanoto.street.deps.service.model.response

data class ProductDetail(
    val productAttr: List<ProductAttr>,
    val productValue: Map<String, SkuItem>,
    val productInfo: ProductInfo,
    val merchantInfo: MerchantInfo,
    val userCollect:Boolean,
    val guaranteeList: List<Guarantee>?,
    val masterProductId:Int,
    val oneQuota:Int,
    val startTimeStamp:Long,
    val endTimeStamp:Long,
    val couponList:List<Any>?,
    val groupBuyActivityResponse:Any?,
    val showNewBadge:Boolean,
    val shipTimeStamp:Long,
    val supportNUm:Int,
    val totalSales: String,
    val progressPercentage:Float,
    val appointmentNum:Int
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copies start at
     * false.
     */
    var hasReserved: Boolean = false;//是否预约过
}
