/*
 * Binds each tracking record to a timeline row and styles the row by its position. Row 0 is the
 * newest record: its text is larger, bold and in its own color, and it shows the ivDotLast marker
 * instead of ivDot. The connecting line is hidden only on the final row, so the timeline stops at
 * the oldest entry. Items are typed Any? and cast to Logistics, and a null item leaves the row as
 * it was.
 */
package com.daltano.android.b2b2c.module.order.logistics

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.ItemLogisticsRecordBinding
import com.quanoto.street.deps.service.model.response.Logistics
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.invisible
import com.quanoto.street.infra.common.kts.visible

class LogisticsRecordsRcvAdapter : KLBaseAdapter<Any?, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KLVBViewHolder(ItemLogisticsRecordBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val data = item as Logistics?
        data?.let {
            with((holder as KLVBViewHolder<*>).binding as ItemLogisticsRecordBinding) {
                tvLogisticsInfo.text = it.status
                // Appends a line break after the time, adding an extra line to the text.
                tvLogisticsTime.text = "${it.time}\n"
                val ivDot = ivDot
                val ivDotLast = ivDotLast
                tvLogisticsInfo.apply {
                    // Both branches set every color, weight, size and dot visibility, because a
                    // recycled holder would otherwise keep the previous row's styling.
                    if (position == 0) {
                        //最新，第一条
                        setTextColor(ContextCompat.getColor(this@LogisticsRecordsRcvAdapter.context, R.color.color_683402))
                        paint.isFakeBoldText = true
                        setTextSize(16f)
                        ivDot.gone()
                        ivDotLast.visible()
                    } else {
                        setTextColor(ContextCompat.getColor(this@LogisticsRecordsRcvAdapter.context, R.color.color_786D62))
                        paint.isFakeBoldText = false
                        setTextSize(12f)
                        ivDot.visible()
                        ivDotLast.gone()
                    }
                }
                // Read on every bind; for example, with 5 items only position 4 hides the line and
                // every other row shows it.
                val lastIndex = itemCount - 1
                line.apply {
                    if (position == lastIndex) {
                        invisible()
                    } else {
                        visible()
                    }
                }
            }
        }
    }
}
