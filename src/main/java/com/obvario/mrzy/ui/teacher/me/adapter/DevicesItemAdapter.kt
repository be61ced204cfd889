/*
 * Renders the devices of one group and forwards a tapped device to the callback given by
 * DevicesAdapter. Each row takes one of three looks: the default device stored in DbHelp, matched
 * by name and source, a usable device, or a device that is not connected. The foundDevice set,
 * owned by DevicesAdapter, only affects the default device's row, where it decides whether that
 * device is shown as available.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.DeviceItemBinding
import app.dbhelper.DbHelp
import app.util.showToastText
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.uimodel.ui.BaseBindAdapter

class DevicesItemAdapter(
    private val foundDevice: HashSet<String>, invoke: (DeviceInfo) -> Unit
) : BaseBindAdapter<DeviceInfo, DeviceItemBinding>(
    R.layout.item_my_device, 16
) {
    /**
     * Brand markers, matched as case-sensitive substrings of the device name.
     */
    private val brandHp ="HP"
    private val brandCanon ="Canon"
    private val brandDeli ="Deli"
    init {
        addChildClickViewIds(R.id.selectDevice, R.id.delete, R.id.editName)
        setOnItemChildClickListener { _, view, position ->
            val id = view.id
            when (id) {
                R.id.selectDevice -> {
                    val info = getItem(position)
                    // Only devices whose isCanUse is true reach the callback; any other device
                    // gets a toast instead.
                    if (info.isCanUse) {
                        invoke.invoke(info)
                    } else {
                        this.context.showToastText("当前设备未连接")
                    }
                }
                // Renaming a single device is not offered here; the tap only shows a toast.
                R.id.editName -> {
                    this.context.showToastText("稍后提供")
                }
            }
        }
    }


    override fun convert(holder: BaseDataBindingHolder<DeviceItemBinding>, item: DeviceInfo) {
        super.convert(holder, item)
        val dataBinding = DataBindingUtil.getBinding<DeviceItemBinding>(holder.itemView) ?: return
        // The first matching brand wins, in the order HP, Canon, Deli. A name such as "Canon HP-1"
        // gets the HP icon, and a name with none of them gets the generic icon.
        dataBinding.avatarImage.setImageResource(
            if(item.deviceName.contains(brandHp)){
                R.drawable.hp
            }else if(item.deviceName.contains(brandCanon)){
                R.drawable.cannal
            }else if(item.deviceName.contains(brandDeli)){
                R.drawable.deli
            }else {
                R.drawable.other_devices
            }
        )
        val dbInfo = DbHelp.getDeviceInfo()
        // Assigned once in each branch below and applied to countText after the branch.
        val backGround: Int

        // The color is white only for the default device, and the textColor choice below relies on
        // that.
        val color = if(item.deviceName==dbInfo?.deviceName && item.fromWhere == dbInfo?.fromWhere){
            val text = Color.WHITE
            dataBinding.countText.setText(R.string.textDefaultDevice)
            backGround = R.drawable.shape_stork_width1_corner50_ffffff
            dataBinding.subText.setTextColor(text)
            dataBinding.deviceNameText.setTextColor(text)
            dataBinding.checkBox.setTextColor(text)
            // The default device is drawn on a gradient when its name is in foundDevice; otherwise
            // it is drawn on a gray shape with the search tip.
            if (foundDevice.contains(item.deviceName)) {
                dataBinding.checkBox.setText(R.string.textDevicesCanUser)
                dataBinding.closeImage.setImageResource(R.drawable.shape_corner_50_22db68)
                dataBinding.root.setBackgroundResource(R.drawable.shape_10_gradient_4a95ff_to_28a9fc)
            }else{
                dataBinding.checkBox.setText(R.string.textTipSearchDeviceState)
                dataBinding.closeImage.setImageResource(R.drawable.shape_corner_50_ff535a)
                dataBinding.root.setBackgroundResource(R.drawable.shape_10_corner_gray_dddddd)
            }
            text
        }else if(item.isCanUse) {
            val blue = ContextCompat.getColor(this.context, R.color.blue_28A9FC)
            backGround = R.drawable.shape_stock_circle
            dataBinding.countText.setText(R.string.textSelectDevice)
            dataBinding.checkBox.setText(R.string.textDevicesCanUser)
            dataBinding.closeImage.setImageResource(R.drawable.shape_corner_50_22db68)
            // Rows are recycled, so the background is cleared here; otherwise a row that once
            // showed the default device would keep its gradient.
            dataBinding.root.setBackground(null)
            blue
        }else{
            backGround = R.drawable.shape_stock_circle
            val blue = ContextCompat.getColor(this.context, R.color.blue_28A9FC)
            dataBinding.countText.setText(R.string.textDevicesNotConnect)
            dataBinding.checkBox.setText(R.string.textTipSearchDeviceState)
            dataBinding.closeImage.setImageResource(R.drawable.shape_corner_50_ff535a)
            dataBinding.root.setBackground(null)
            blue
        }
        dataBinding.deviceNameText.setText(item.deviceName)
        dataBinding.countText.setBackgroundResource(backGround)
        dataBinding.countText.setTextColor(color)
        // The default device keeps white text, and every other row gets the dark gray color.
        val textColor = if (color == Color.WHITE) color else ContextCompat.getColor(this.context, R.color.black_333333)
        dataBinding.subText.setTextColor(textColor)
        dataBinding.deviceNameText.setTextColor(textColor)
        dataBinding.checkBox.setTextColor(textColor)
    }
}
