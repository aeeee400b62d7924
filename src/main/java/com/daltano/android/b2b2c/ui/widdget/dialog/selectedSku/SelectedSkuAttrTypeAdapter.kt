/*
 * Recycler adapter with one row per product attribute, showing its name and its options. Each row
 * gets a wrapping flexbox list of options. When the attribute's isShowImage is true, the row also
 * gets a horizontal list over the same optionList and buttons to switch between the two lists. A
 * tap in either list updates the other one, then passes the attribute and the tapped option to
 * listener.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.selectedSku

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.daltano.android.b2b2c.databinding.ItemProductDetailAttrTypeBinding
import com.daltano.android.b2b2c.module.order.aftersales.apply.AftersalesApplyCallback
import com.quanoto.street.deps.service.model.response.ProductAttr
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible

class SelectedSkuAttrTypeAdapter(val listener: AftersalesApplyCallback) :
    KLBaseAdapter<ProductAttr, KLVBViewHolder<ItemProductDetailAttrTypeBinding>>() {

    override fun onBindViewHolder(
        holder: KLVBViewHolder<ItemProductDetailAttrTypeBinding>,
        position: Int,
        item: ProductAttr?
    ) {
        val attr = item ?: return
        with(holder.binding) {
            tvType.text = attr.attributeName

            // Declared before the flexbox callback so that callback can reach the horizontal
            // adapter, which is created later and stays null when images are off. The lambda reads
            // the variable at tap time, so it sees the later assignment.
            var gridAdapter: RecyclerView.Adapter<*>? = null


            val flexboxLayoutManager = FlexboxLayoutManager(context)
            rvAttr.layoutManager = flexboxLayoutManager
            // The index is a position in attr.optionList, which both lists are given.
            val flexAdapter = SelectedSkuAttrValueAdapter(attr.isShowImage) { index ->
                gridAdapter?.notifyDataSetChanged()
                listener(attr, attr.optionList[index])
            }


            rvAttr.adapter = flexAdapter
            flexAdapter.submitList(attr.optionList)

            // isShowImage is compared with true, so null counts as false. The horizontal list
            // starts visible, with llSwitchFlex shown as the way to the flexbox view.
            if (attr.isShowImage == true) {
                llSwitchGrid.gone()
                llSwitchFlex.visible()
                flSwitchLayout.visible()

                val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rvAttr2.layoutManager = linearLayoutManager
                val gridAdapter2 = SelectedSkuAttrValueAdapter2 { index ->
                    flexAdapter.selectPosition(index)
                    listener(attr, attr.optionList[index])
                }
                gridAdapter = gridAdapter2
                gridAdapter2.submitList(attr.optionList)
                rvAttr2.adapter = gridAdapter
                rvAttr.gone()
                rvAttr2.visible()


                // Each switch button hides itself and shows the other one, so one list and one
                // button are visible at a time.
                llSwitchGrid.clickNoRepeat {
                    llSwitchGrid.gone()
                    llSwitchFlex.visible()
                    rvAttr.gone()
                    rvAttr2.visible()
                }
                llSwitchFlex.clickNoRepeat {
                    llSwitchFlex.gone()
                    llSwitchGrid.visible()
                    rvAttr2.gone()
                    rvAttr.visible()
                }
            } else {
                // Without images only the flexbox list shows, and all switch controls are hidden.
                flSwitchLayout.gone()
                llSwitchGrid.gone()
                llSwitchFlex.gone()
                rvAttr2.gone()
                rvAttr.visible()
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KLVBViewHolder<ItemProductDetailAttrTypeBinding> {
        val item = ItemProductDetailAttrTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(item)
    }
}
