/*
 * Shows a bottom popup listing text operations. OperationAdapter fills a list with dividers from
 * operationList. Tapping a row reports its position and text to clickPos and then closes the
 * popup, while the cancel button closes it without reporting anything.
 */
package com.quanoto.street.infra.base.ui.popup

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.quanoto.street.infra.base.ui.R
import com.quanoto.street.infra.base.ui.adapter.DividerItemDecoration
import com.quanoto.street.infra.base.ui.databinding.DialogBottomOperationBinding
import com.quanoto.street.infra.common.kts.clickNoRepeat

@StabilityInferred(parameters = 0)
class BottomOperationPopup(
    context: Context,
    private val operationList: List<String>,
    private val clickPos: (pos: Int, text: String) -> Unit
) : BindingBottomPopup<DialogBottomOperationBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_operation
    }

    override fun initView() {
        binding.apply {
            // The divider is added only if the drawable resolves; otherwise the list is shown
            // without separators.
            ContextCompat.getDrawable(activity, R.drawable.divider_line_border_weak_left15_right15)
                ?.let {
                    rvOperation.addItemDecoration(
                        DividerItemDecoration(
                            it,
                            LinearLayout.VERTICAL
                        )
                    )
                }
            val mAdapter = OperationAdapter(operationList)
            // The position indexes operationList, the same list the adapter was given, so with
            // ["Copy", "Delete"] a tap on the second row reports 1 and "Delete"; the callback runs
            // before the popup is dismissed.
            mAdapter.setOnItemClickListener { _, _, position ->
                clickPos.invoke(position, operationList[position])
                dialog.dismiss()
            }
            rvOperation.adapter = mAdapter
            tvCancel.clickNoRepeat {
                dismiss()
            }
        }
    }

    override fun getViewBinding(): DialogBottomOperationBinding {
        return DialogBottomOperationBinding.bind(popupImplView)
    }

    companion object {
        fun create(
            context: Context,
            operationList: List<String>,
            clickPos: (pos: Int, text: String) -> Unit
        ): BottomOperationPopup {
            return BottomOperationPopup(context, operationList, clickPos)
        }
    }
}
