/*
 * Bottom sheet for choosing a product variant and its quantity. initView marks the options already
 * chosen, fills the attribute list and calls updateSelectedSku. Option taps go through
 * selectOption, which keeps selectedValues in attribute order, so joining the option names with
 * commas gives the key into productValue. updateSelectedSku then shows that variant's price,
 * stock, image and buy state and clamps the quantity, and every quantity change is reported
 * through onSelectionChanged. The cover image opens a preview of each existing variant, built from
 * every combination of options.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.selectedSku

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.DialogProductDetailSelectedSkuBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltano.android.b2b2c.module.order.aftersales.apply.AftersalesApplyCallback
import com.daltano.android.b2b2c.module.product.detail.SkuPreviewCallback
import com.daltano.android.b2b2c.module.product.detail.SkuSelectionCallback
import com.daltano.android.b2b2c.module.product.detail.preview.PreviewSkuItemsActivity
import com.quanoto.street.deps.service.model.response.Option
import com.quanoto.street.deps.service.model.response.ProductAttr
import com.quanoto.street.deps.service.model.response.ProductInfo
import com.quanoto.street.deps.service.model.response.SkuItem
import com.quanoto.street.infra.base.ui.popup.BindingBottomPopup
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.onAfterTextChanged
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.quanoto.street.infra.log.KLLog

@SuppressLint("ViewConstructor")
class ProductDetailSelectedSkuPopup(
    context: Context,
    private val maxCount: Int,
    private val productId: Long,
    private val singleSelect: Boolean,
    private val stockLimit: Int,
    private val productInfo: ProductInfo,
    private val productAttr: List<ProductAttr>,
    private val productValue: Map<String, SkuItem>,
    private val selectedValues: LinkedHashMap<String, Option>,
    private var quantity: Int,
    private val onSelectionChanged: SkuSelectionCallback,
    private val listener: SkuPreviewCallback
) : BindingBottomPopup<DialogProductDetailSelectedSkuBinding>(context) {

    /**
     * Holds the last variant whose key matched productValue; it keeps that value when the current
     * combination has no entry.
     */
    var lastSelectedProduct: SkuItem? = null
    /**
     * Only the value 1 lets updateSelectedSku switch the reserve, buy and sold-out views; any
     * other value leaves them as they are.
     */
    var status: Int = 1


    override fun getImplLayoutId(): Int = R.layout.dialog_product_detail_selected_sku

    override fun getViewBinding() = DialogProductDetailSelectedSkuBinding.bind(popupImplView)

    override fun initData() {
        with(binding) {
            // Posting delays registration until after the current message, and the listener
            // removes itself on its first callback, so the height is pinned only once.
            rootView.post {
                rootView.viewTreeObserver.addOnGlobalLayoutListener(SkuGlobalLayoutListener(this))
            }
        }
    }

    override fun initView() = with(binding) {
        // Options already chosen start checked; each tap on an option comes back through selectOption.
        productAttr.forEach { attr -> attr.optionList.forEach { it.isChecked = selectedValues[attr.attributeName]?.id == it.id } }
        attrTypeList.layoutManager = LinearLayoutManager(context)
        attrTypeList.adapter = SelectedSkuAttrTypeAdapter(AftersalesApplyCallback(this@ProductDetailSelectedSkuPopup, 1)).also {
            it.submitList(productAttr)
        }
        // Called once at start so price, stock and the summary line match the preselected options
        // before any tap.
        updateSelectedSku()

        selectedSkuCover.clickNoRepeat {
            previewSelectedSkus(it)
        }

        selectedNumEdit.setText("$quantity")
        selectedNumEdit.onAfterTextChanged {
            // Blank or non-numeric text counts as 0 and is then raised to 1. For example, typing
            // 50 with stockLimit 20 and maxCount 99 gives 20.
            val currentNumber = it.toIntOrNull() ?: 0
            quantity = maxOf(1, minOf(currentNumber, stockLimit, maxCount))
            onSelectionChanged.invoke(selectedValues, quantity)

            // Rewriting the text fires this listener again, but then the number already equals
            // quantity, so the loop stops after one round; the cursor goes to the end.
            if (currentNumber != quantity) {
                selectedNumEdit.setText("$quantity")
                selectedNumEdit.setSelection("$quantity".length)
            }
        }
        closeImage.clickNoRepeat {
            dismiss()
        }
        decreaseImage.clickNoRepeat {
            // Never goes below 1.
            quantity = maxOf(quantity - 1, 1)
            onSelectionChanged.invoke(selectedValues, quantity)

            selectedNumEdit.setText("$quantity")
            selectedNumEdit.setSelection("$quantity".length)
        }
        increaseImage.clickNoRepeat {
            // Capped by both maxCount and stockLimit; for example, quantity 5 with maxCount 5
            // stays at 5.
            quantity = minOf(maxCount, quantity + 1, stockLimit)
            onSelectionChanged.invoke(selectedValues, quantity)

            selectedNumEdit.setText("$quantity")
            selectedNumEdit.setSelection("$quantity".length)
        }
        // Both buttons pass the clicked view to the same listener.
        buyText.clickNoRepeat {
            listener(it)
        }

        newLaunchReserveText.clickNoRepeat {
            listener(it)
        }
    }

    /**
     * Builds every option-name combination in productAttr order, starting from one empty string.
     * With Color [Red, Blue] and Size [S, M] the result is Red,S, Red,M, Blue,S and Blue,M. With
     * no attributes the result is a single empty string; an attribute with no options empties the
     * list.
     */
    private fun getProductSkuList(): List<String> {
        var skuList = listOf("")
        productAttr.forEach { sku ->
            skuList = skuList.flatMapIndexed { index, skuName ->
                sku.optionList.map {
                    if (skuName.isEmpty()) it.optionName else {
                        "$skuName,${it.optionName}"
                    }
                }
            }
        }
        KLLog.d("skuList:--------size: ${skuList.size}\n${skuList.toJson()}")
        return skuList
    }

    /** The option tapped in an attribute row becomes that attribute's choice. */
    fun selectOption(attr: ProductAttr, option: Option) {
        selectedValues[attr.attributeName] = option
        // A map keeps insertion order, but productValue keys list option names in productAttr
        // order, so the entries are re-sorted. For example, picking Size M before Color Red stores
        // Size first, and after sorting the key becomes Red,M. A name that is not in productAttr
        // gets index -1 and sorts first.
        val ordered = selectedValues.entries
            .sortedBy { entry -> productAttr.indexOfFirst { it.attributeName == entry.key } }
            .map { it.toPair() }
        // Refilling the same map instead of replacing it keeps the instance that was passed in and
        // is handed to onSelectionChanged.
        selectedValues.clear()
        selectedValues.putAll(ordered)
        updateSelectedSku()
    }

    fun updateSelectedSku() {
        // This is the productValue key, such as Red,M; the summary line uses the same names joined
        // by spaces after a fixed prefix.
        val selectedSkuNo = selectedValues.values.joinToString(",") { it.optionName }
        val selectedInfo = "已选：" + selectedValues.values.joinToString(" ") { it.optionName }

        if (selectedInfo.isNotEmpty()) {
            // A key with no entry skips every update below except the summary text.
            val skuItem = productValue[selectedSkuNo]
            if (skuItem != null) {
                lastSelectedProduct = skuItem
                binding.newProductPriceText.text = skuItem.price

                binding.stockText.text = "库存：${skuItem.stock}"

                ImageLoadUtil.loadImage(skuItem.image, binding.selectedSkuCover)

                if (status == 1) {
                    binding.newLaunchReserveText.gone()
                    val count = skuItem.stock
                    // A stock of zero swaps the buy button for the sold-out label.
                    if (count == 0) {
                        binding.buyText.gone()
                        binding.endText.visible()
                        binding.endText.text = "已售罄"
                    } else {
                        binding.endText.gone()
                        binding.buyText.visible()
                    }
                }
                // A quantity above this variant's stock drops to that stock but never below 1:
                // quantity 8 with stock 3 becomes 3, and stock 0 gives 1. The field is rewritten
                // only if its number differs.
                if (quantity > skuItem.stock) {
                    quantity = maxOf(1, skuItem.stock)
                    if (binding.selectedNumEdit.text.toString().isNotEmpty()) {
                        val inputNumber = binding.selectedNumEdit.text.toString().toInt()
                        if (inputNumber != quantity) {
                            binding.selectedNumEdit.setText(quantity.toString())
                        }
                    }
                }
                // Reported whenever a matching variant is found, even if the quantity did not
                // change.
                onSelectionChanged.invoke(selectedValues, quantity)
            }
        }

        // Set in every case, whether or not a variant matched.
        binding.selectInfoText.text = "$selectedInfo x${quantity}"
    }

    /**
     * 预览选择的Sku
     */
    fun previewSelectedSkus(view: View) {
        // Scans every combination but keeps only those with a productValue entry, and initPos
        // counts positions within that kept list. For example, with Red,S, Red,M and Blue,S, where
        // Red,M has no entry and Blue,S is current, initPos is 1.
        getProductSkuList().also { skuList ->
            if (skuList.isNotEmpty()) {
                val currentSkuNo = selectedValues.values.joinToString(",") { it.optionName }
                var initPos = 0
                val skuItemList = mutableListOf<SkuItem>()
                skuList.forEachIndexed { index, skuNo ->
                    productValue[skuNo]?.let {
                        skuItemList.add(it)
                        if (skuNo == currentSkuNo) {
                            initPos = skuItemList.size - 1
                        }
                    }
                }
                KLLog.d("skuList:--------skuItemList size: ${skuItemList.size}")
                // When activity is null, nothing is started.
                activity?.let {
                    // The items travel as one JSON string, with the start index under a second
                    // extra key.
                    val skuItemsJson = skuItemList.toJson()
                    val intent = Intent(it, PreviewSkuItemsActivity::class.java)
                    intent.putExtra("KEY_SKU_ITEMS_JSON", skuItemsJson)
                    intent.putExtra("KEY_INIT_POS", initPos)
                    it.startActivity(intent)
                }
            }
        }
    }

}
