package com.quanoto.street.deps.service.model.response

/**
 * @param proTotalFee 商品总价格（通过计算订单价格接口算出来的）
 * @param payFee 应付总金额（包含商品总价格、优惠券优惠、积分优惠）
 * @param couponFee 优惠总金额（包含所有优惠券的总优惠金额）
 * @param merOrderResponseList 商品列表
 */
data class OrderComputedPrice(
    val couponFee: Int, // 优惠总金额（包含所有优惠券的总优惠金额）
    val deductionPrice: Int, // 优惠后的所需商品价格（需要支付的金额）
    val freightFee: Int, // svip运费
    val integralDeductionSwitch: Boolean, // SVIP积分消耗开关
    val isUseIntegral: Boolean, // SVIP积分消耗开关
    val merCouponFee: String?, // 商家优惠券优惠总金额
    val merOrderResponseList: List<MerOrderResponse>,
    val payFee: String, // 应付总金额（包含商品总价格、优惠券优惠、积分优惠）
    val platCouponFee: String?, // 平台优惠券优惠总金额
    val platCouponUserList: List<PlatCouponUser>,
    val proTotalFee: String, // 商品总价格
    val surplusIntegral: Int, // 用户剩余积分
    val svipDiscountPrice: String, // svip会员专享折扣
    val usedIntegral: Int // 四舍五入积分抵扣金额
)
