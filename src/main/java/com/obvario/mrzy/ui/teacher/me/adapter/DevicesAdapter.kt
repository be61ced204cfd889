/*
 * Lists device groups, the local one and each smart device group, and gives each group a nested
 * DevicesItemAdapter for its devices. One foundDevices set is handed to every nested adapter, so
 * the same names decide availability across all groups. A device tapped in a nested list comes
 * back here, is checked against the default device and foundDevices, and only then is passed to
 * invoke. Group names are edited in a dialog and renamed through SmartDeviceManager.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import android.view.View
import app.databinding.PhotoPickerBinding
import app.dbhelper.DbHelp
import app.util.showToastRes
import app.util.showToastText
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.mrzy.ui.teacher.me.activity.MyDeviceActivity
import com.obvario.uimodel.ui.BaseBindAdapter
import dialog2.DeviceNameDialog
import discovery.DeviceGroup
import smartdevice.SmartDeviceManager

class DevicesAdapter(
    private val myDeviceActivity: MyDeviceActivity,
    val invoke: (DeviceInfo) -> Unit
) :
    BaseBindAdapter<DeviceGroup, PhotoPickerBinding>(R.layout.item_devices_list_layout, 16) {

    /**
     * Shared by reference with every nested adapter; this class only reads it.
     */
    val foundDevices = HashSet<String>()

    init {
        animationEnable = false
        addChildClickViewIds(R.id.editName)
        // Only the group's editName view is registered for child clicks, so it is the only branch
        // handled.
        setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            when (id) {
                R.id.editName -> {
                    val group = getItem(position)
                    val remarkDialog = DeviceNameDialog(
                        initialValue = group.remark,
                        title = "修改设备名字"
                    ) { remark, dialog ->
                        SmartDeviceManager.getInstance()
                            .reNameDevices(position, group.devicesName, remark) { index, success, desc ->
                                if (success) {
                                    dialog.dismiss()
                                    data[position].remark = remark
                                    adapter.notifyItemChanged(index)
                                } else {
                                    context.showToastText(desc)
                                }
                            }
                    }
                    remarkDialog.show(this@DevicesAdapter.myDeviceActivity.supportFragmentManager)
                }
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<PhotoPickerBinding>,
        item: DeviceGroup
    ) {
        super.convert(holder, item)
        val binding = holder.dataBinding ?: return
        binding.iconView.setImageResource(
            if (item.devicesName == "local") {
                binding.checkView.setVisibility(View.GONE)
                binding.textView.setText(context.getString(R.string.textLocalDevices))
                R.mipmap.icon_devices_local
            } else {
                binding.checkView.setVisibility(View.VISIBLE)
                binding.textView.setText(context.getString(R.string.textSmartDevices,item.remark))
                R.mipmap.icon_devices_smart
            }
        )
        val devices = item.devices
        // A null and an empty device list both hide the nested list.
        if (devices == null || devices.isEmpty()) {
            binding.recycler.visibility = View.GONE
        } else {
            // A fresh nested adapter is built on every bind, so its callback always captures the
            // group this row now shows.
            val devicesItemAdapter = DevicesItemAdapter(foundDevices) { selectDeviceInfo ->
                val info = DbHelp.getDeviceInfo()
                // The current default device, matched by name and source against DbHelp.getDeviceInfo(), is
                // passed on directly. Any other device must be in foundDevices, and its group then
                // becomes the only checked one.
                if (info?.deviceName == selectDeviceInfo.deviceName &&
                    info?.fromWhere == selectDeviceInfo.fromWhere
                ) {
                    invoke.invoke(selectDeviceInfo)
                } else if (foundDevices.contains(selectDeviceInfo.deviceName)) {
                    for (info in data) {
                        info.checked = false
                    }
                    // Only the checked flags are changed here; the group rows are not redrawn by
                    // this step.
                    item.checked = true
                    invoke.invoke(selectDeviceInfo)
                } else {
                    this@DevicesAdapter.context.showToastRes(R.string.textTipSearchDeviceState)
                }
            }

            binding.recycler.adapter = devicesItemAdapter
            devicesItemAdapter.data.clear()
            devicesItemAdapter.addData(devices)
            binding.recycler.visibility = View.VISIBLE
        }
    }

}
