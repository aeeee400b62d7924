/*
 * Lists three image fill modes for a view, each carrying an integer code from 1 to 3.
 */
package com.quanoto.street.infra.common.utils

/// 图片铺满的方式
enum class WanXiangScaleType(val value: Int) {
    WanXiangScaleTypeAspectFill(1), //对原图片等比缩放，保证图片的短边全部铺满View，需按图片比例剪裁长边
    WanXiangScaleTypeAspectFit(2),  //对原图片等比缩放制约束在给定的视图内，不需要剪裁，短边也不会全部铺满View
    WanXiangScaleTypeCenterOutSize(3),//拉伸图片，使图片铺满整个View，长短边拉伸的比例不同
}
