/*
 * Banner view holder for String items that carries a banner item binding, which must be assigned
 * before it is read.
 */
package com.daltano.android.b2b2c.module.product.detail

import android.view.View
import com.daltano.android.b2b2c.databinding.ItemProductDetailBannerBinding
import com.zhpan.bannerview.BaseViewHolder

class ViewBindingViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
    lateinit var binding: ItemProductDetailBannerBinding


}
