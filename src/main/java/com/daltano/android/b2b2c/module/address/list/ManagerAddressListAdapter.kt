/*
 * Shows Address items as rows inflated from ItemManagerAddressBinding, with one view type for
 * every row. The base adapter passes each item as Any?, and binding casts it to Address. A null
 * item skips binding, so a recycled row keeps whatever it last showed. The isDefault flag chooses
 * one of two pairs of label text and color, plus the matching icon.
 */
package com.daltano.android.b2b2c.module.address.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.ItemManagerAddressBinding
import com.quanoto.street.deps.service.model.response.Address
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder

/**
 * 地址列表适配器
 */
class ManagerAddressListAdapter : KLBaseAdapter<Any?, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflation passes false for attaching to parent, because the RecyclerView attaches the
        // row itself.
        return KLVBViewHolder(
            ItemManagerAddressBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        itemData: Any?
    ) {
        (holder as KLVBViewHolder<*>).apply {
            (itemData as Address?)?.let { addressInfo ->
                (binding as ItemManagerAddressBinding).apply {

                    // The four location parts are joined with single spaces; for example, province
                    // "A", city "B", district "C" and street "D" give "A B C D".
                    addressStreet.text =
                        addressInfo.province + " " + addressInfo.city + " " + addressInfo.district + " " + addressInfo.street

                    addressDetail.text = addressInfo.detail
                    // Name and phone share one line, separated by a space.
                    recipientName.text = addressInfo.realName + " " + addressInfo.phone
                    // Both branches set the text, the color and the icon, so a recycled row never
                    // keeps styling from the other state.
                    val isDefault = addressInfo.isDefault
                    if (isDefault) {
                        defaultState.text = "已设为默认"
                        defaultState.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_FF7E00
                            )
                        )
                        ivSetDefault.setImageResource(R.drawable.ic_product_detail_guarantee_tag)
                    } else {
                        defaultState.text = "设为默认"
                        defaultState.setTextColor(
                            ContextCompat.getColor(context, R.color.color_786D62)
                        )
                        ivSetDefault.setImageResource(R.drawable.ic_un_checked)
                    }
                }
            }
        }
    }
}
