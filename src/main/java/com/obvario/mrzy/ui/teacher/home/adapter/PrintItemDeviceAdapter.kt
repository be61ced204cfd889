/*
 * Lists devices and forwards the tapped device to onClick; marking the default is left to the
 * caller, and this adapter only draws it.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.AbstractDeviceBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.uimodel.ui.BaseBindAdapter

class PrintItemDeviceAdapter(private val onClick: (DeviceInfo) -> Unit) :
    BaseBindAdapter<DeviceInfo, AbstractDeviceBinding>(R.layout.item_scan_devices, 16) {

    init {
        setOnItemClickListener { _, _, position ->
            onClick(data[position])
        }
    }

    override fun convert(holder: BaseDataBindingHolder<AbstractDeviceBinding>, item: DeviceInfo) {
        super.convert(holder, item)
        // Both branches are needed because holders are reused: the default device gets the rounded
        // background, and any other row has a leftover background cleared.
        if (item.isDefault) {
            holder.dataBinding?.root?.setBackgroundResource(R.drawable.shape_corner_20_ddf3ff)
        } else {
            holder.dataBinding?.root?.background = null
        }
    }
}
