/*
 * Supplies the pages of the home product carousel. Each page inflates item_home_page_product and
 * is wrapped in a ViewBindingViewHolder that keeps its binding, and bindData loads the product's
 * cover image into that binding.
 */
package com.daltano.android.b2b2c.module.main.home

import android.view.View
import android.view.ViewGroup
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.ItemHomePageProductBinding
import com.quanoto.street.deps.service.model.response.NewLaunchProduct
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomePageProductListAdapter : BaseBannerAdapter<NewLaunchProduct>() {
    override fun bindData(holder: BaseViewHolder<NewLaunchProduct>, data: NewLaunchProduct?, position: Int, pageSize: Int) {
        // Only holders made by createViewHolder are bound; null data leaves the page's current
        // image unchanged.
        if (holder is ViewBindingViewHolder && data != null) {
            ImageLoadUtil.loadImage(data.image, holder.binding.ivProductCover)
        }
    }

    override fun createViewHolder(parent: ViewGroup?, itemView: View, viewType: Int): BaseViewHolder<NewLaunchProduct> {
        val binding = ItemHomePageProductBinding.bind(itemView)
        // The binding is attached right after construction, so bindData can reach the cover view
        // through the holder.
        return ViewBindingViewHolder(binding.root).apply { this.binding = binding }
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_home_page_product
}
