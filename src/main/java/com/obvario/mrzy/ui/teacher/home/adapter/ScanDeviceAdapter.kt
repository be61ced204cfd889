/*
 * Lists discovered devices with a brand icon chosen from each device name, highlighting the row at
 * selectedPosition, which is initially the first row. A click on a different row moves the
 * highlight and rebinds every row; each click then hands the clicked DeviceInfo to the
 * constructor's callback.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.uimodel.ui.BaseBindAdapter
import databinding.ItemDevicesLayoutBinding

class ScanDeviceAdapter(private val onItemClick: (DeviceInfo) -> Unit) :
    BaseBindAdapter<DeviceInfo, ItemDevicesLayoutBinding>(R.layout.item_devices_layout, 13) {

    var selectedPosition = 0
    private val hpKeyword = "HP"
    private val canonKeyword = "Canon"
    private val deliKeyword = "Deli"

    init {
        setOnItemClickListener { _, _, position ->
            if (position != selectedPosition) {
                selectedPosition = position
                notifyItemRangeChanged(0, data.size)
            }
            val item = data[position]
            // 调用原始点击事件
            onItemClick(item)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemDevicesLayoutBinding>, item: DeviceInfo) {
        super.convert(holder, item)
        val binding = holder.dataBinding

        if (selectedPosition == holder.absoluteAdapterPosition) {
            binding?.root?.setBackgroundResource(R.drawable.shape_corner_20_ddf3ff)
        } else {
            // Rows that are not selected must drop any highlight left over from view recycling.
            binding?.root?.background = null
        }

        // 设置设备图标
        binding?.ivDevice?.setImageResource(
            when {
                // Matching is a case-sensitive substring test and the first match wins in the
                // order HP, Canon, Deli. For example, "HP Deli" gets the HP icon, while "hp
                // LaserJet" matches nothing and gets the generic icon.
                item.deviceName.contains(hpKeyword) -> R.drawable.hp
                item.deviceName.contains(canonKeyword) -> R.drawable.cannal
                item.deviceName.contains(deliKeyword) -> R.drawable.deli
                else -> R.drawable.other_devices
            }
        )
    }
}
