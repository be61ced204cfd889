/*
 * Shows device groups, each as a titled row holding its own nested device list built with
 * PrintItemDeviceAdapter. A tap on any nested device clears isDefault on every device in every
 * group and sets it on the tapped one. It then reports that device through onClick and rebinds all
 * groups so every nested list redraws its highlight.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.ListHeaderBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.uimodel.ui.BaseBindAdapter
import discovery.DeviceGroup

class DeviceAdapter(val onClick: (DeviceInfo) -> Unit) :
    BaseBindAdapter<DeviceGroup, ListHeaderBinding>(R.layout.item_device_layout, 16) {


    override fun convert(holder: BaseDataBindingHolder<ListHeaderBinding>, item: DeviceGroup) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            // A group named exactly "local" gets a fixed title, and any other name is formatted
            // into the smart-devices title.
            titleView.text = if (item.devicesName == "local") {
                context.getString(R.string.textLocalDevices)
            } else {
                context.getString(R.string.textSmartDevices, item.devicesName)
            }
            val array = item.devices
            if (array.isNullOrEmpty()) {
                this.listView.visibility = View.GONE
            } else {
                this.listView.visibility = View.VISIBLE
                val adapter = PrintItemDeviceAdapter {
                    data.forEach { group ->
                        group.devices?.forEach { deviceInfo ->
                            deviceInfo.isDefault = false
                        }
                    }
                    it.isDefault = true
                    onClick(it)
                    // Rebinding every group builds each nested adapter again, which is how
                    // highlights in the other groups get cleared.
                    notifyItemRangeChanged(0, data.size)
                }
                adapter.addData(array)
                this.listView.adapter = adapter
            }


        }

    }
}
