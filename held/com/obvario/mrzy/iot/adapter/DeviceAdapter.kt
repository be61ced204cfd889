package com.obvario.mrzy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import res.LayoutIds
import res.ViewIds
import model.DeviceItem

/**
 * Each row shows the device's equipment name and IoT name, the two values later passed on when the
 * row is tapped.
 */
class DeviceAdapter : BaseQuickAdapter<DeviceItem, BaseViewHolder>(LayoutIds.itemDevice) {
    override fun convert(holder: BaseViewHolder, item: DeviceItem) {
        holder.setText(ViewIds.tvEquipmentName, item.equipmentName)
        holder.setText(ViewIds.tvIotName, item.iotName)

    }
}
