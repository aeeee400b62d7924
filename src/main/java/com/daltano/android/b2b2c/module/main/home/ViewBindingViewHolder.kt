/*
 * Banner view holder for NewLaunchProduct items, and its binding must be assigned after
 * construction before anything reads it, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.daltano.android.b2b2c.module.main.home

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.daltano.android.b2b2c.databinding.ItemHomePageProductBinding
import com.quanoto.street.deps.service.model.response.NewLaunchProduct
import com.zhpan.bannerview.BaseViewHolder

@StabilityInferred(parameters = 0)
class ViewBindingViewHolder(view: View) : BaseViewHolder<NewLaunchProduct>(view){
    lateinit var binding: ItemHomePageProductBinding
}
