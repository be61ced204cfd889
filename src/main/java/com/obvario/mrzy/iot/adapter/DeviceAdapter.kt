/*
 * Binds each DeviceItem into an item_device row by writing its equipment name and IoT name into
 * two text views, with no click handling of its own.
 */
package com.obvario.mrzy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import model.DeviceItem

class DeviceAdapter : BaseQuickAdapter<DeviceItem, BaseViewHolder>(R.layout.item_device) {
    override fun convert(holder: BaseViewHolder, item: DeviceItem) {
        holder.setText(R.id.tvEquipmentName, item.equipmentName)
        holder.setText(R.id.tvIotName, item.iotName)

    }
}
