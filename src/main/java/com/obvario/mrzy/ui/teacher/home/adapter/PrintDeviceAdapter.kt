/*
 * Lists discovered devices and highlights the row at selectedPosition, which starts at the first
 * row. A click on a different row moves selectedPosition and redraws every row so the old
 * highlight clears. Every click then passes the clicked DeviceInfo to the constructor's callback.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.AbstractDeviceBinding

class PrintDeviceAdapter(private val onItemClick: (DeviceInfo) -> Unit) :
    BaseBindAdapter<DeviceInfo, AbstractDeviceBinding>(R.layout.item_scan_devices, 13) {

    var selectedPosition = 0

    init {
        setOnItemClickListener { _, _, position ->
            if (position != selectedPosition) {
                selectedPosition = position
                // All rows are rebound because the previously highlighted position is not kept.
                notifyItemRangeChanged(0, data.size)
            }
            val item = data[position]
            // 调用原始点击事件
            onItemClick(item)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<AbstractDeviceBinding>, item: DeviceInfo) {
        super.convert(holder, item)

        if (selectedPosition == holder.absoluteAdapterPosition) {
            holder.dataBinding?.root?.setBackgroundResource(R.drawable.shape_corner_20_ddf3ff)
        } else {
            // The background is cleared explicitly because a recycled view may still carry an
            // earlier row's highlight.
            holder.dataBinding?.root?.background = null
        }
    }
}
