/*
 * Non-cancellable bottom sheet that lists devices in groups and reports the one the user picks.
 * startScan clears the shared devices list and adds one group per saved smart device. It also
 * registers a discovery listener that puts a "local" group at the front when results arrive, then
 * starts discovery. Tapping an adapter item only records selectedDevice; the startScan click or
 * confirmSelection hands it to onDeviceSelected. Dismissing the sheet clears the discovery
 * listeners.
 */
package devicescan

import android.view.View
import app.databinding.RecyclerPageBinding
import app.util.showToastText
import app.base.BaseActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.adapter.DeviceAdapter
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import dialog.BaseBottomSheetDialog
import discovery.DeviceDiscovery
import discovery.DeviceGroup
import smartdevice.SmartDeviceManager

class DeviceScanDialog(mContext: BaseActivity<*>) : BaseBottomSheetDialog<RecyclerPageBinding>(mContext), View.OnClickListener {
    /**
     * Kept so showIfActive can check isFinishing before calling show().
     */
    val hostActivity: BaseActivity<*> = mContext

    /**
     * Written by both startScan and the discovery callback; deviceCount sums across its groups.
     */
    val devices = arrayListOf<DeviceGroup>()

    private var onCancel: (() -> Unit)? = null

    fun setOnCancel(callback: (() -> Unit)?) {
        onCancel = callback
    }

    var onDeviceSelected: ((DeviceInfo) -> Unit)? = null
        private set

    fun setOnDeviceSelected(callback: ((DeviceInfo) -> Unit)?) {
        onDeviceSelected = callback
    }

    private var selectedDevice: DeviceInfo? = null

    /**
     * The tap callback only stores the device; nothing is delivered until a confirm step.
     */
    private val adapter: DeviceAdapter by lazy {
        DeviceAdapter {
            selectedDevice = it
        }
    }

    /**
     * Back press and outside touches do not close the sheet, so only explicit dismiss() calls
     * close it.
     */
    init {
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        inflateContent(R.layout.dialog_select_scan_devices)
    }

    fun showIfActive() {
        if (!hostActivity.isFinishing) {
            show()
        }
    }

    private fun deviceCount(): Int {
        // Groups with null device lists count as zero, e.g. sizes 2, null, 3 give 5.
        return devices.sumOf { it.devices?.size ?: 0 }
    }

    fun startScan() {
        devices.clear()
        // Locally discovered devices are listed first, saved smart devices after them
        DeviceDiscovery.getInstance().updateListeners(null,  {
            it.forEach { it.fromWhere = "local" }
            // Index 0 places local results before the smart groups, which were appended earlier,
            // whenever the callback fires.
            devices.add(0, DeviceGroup("", "local", false, it))
            adapter.setList(devices)
        })

        // A null result skips the loop, leaving only whatever discovery later adds.
        SmartDeviceManager.getInstance().getDevicesByCapability(false)?.forEach { item ->
            devices.add(
                DeviceGroup(item.remark ?: "", item.deviceName, false, item.deviceList?.map {
                    // Smart entries get an empty deviceUrl and are always marked usable; fromWhere
                    // holds the group's deviceName.
                    DeviceInfo(
                        it.name,
                        uuid = it.uuid,
                        deviceUrl = "",
                        isCanUse = true,
                        isCanScan = it.isCanScan,
                        isCanPrint = it.isCanPrint,
                        fromWhere = item.deviceName,
                        isSmart = true
                    )
                }?.toMutableList())
            )
        }
        DeviceDiscovery.getInstance().startDiscovery("_uscan._tcp.")
        // Shows the smart groups right away, before any discovery result has arrived.
        adapter.setList(devices)

    }

    /**
     * Does nothing when no device has been tapped yet.
     */
    fun confirmSelection() {
        selectedDevice?.let { device ->
            onDeviceSelected?.invoke(device)
        }
    }

    override fun onContentInflated() {
        binding.recycler.adapter = adapter
        binding.recycler.itemAnimator = null
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.icon.setOnClickListener(this)
        // Clearing the listeners stops the callback registered in startScan from touching this
        // dialog after it closes.
        setOnDismissListener {
            DeviceDiscovery.getInstance().clearListeners()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.startScan -> {
                // The sheet closes before the checks, so it also closes when a toast reports a
                // problem.
                dismiss()
                selectedDevice.let {
                    // Emptiness is checked before selection, so with zero devices the "none found"
                    // toast wins.
                    if (deviceCount() == 0) {
                        context.showToastText("未发现有效设备")
                    } else if (it == null) {
                        context.showToastText("请选择有效设备")
                    } else {
                        onDeviceSelected?.invoke(it)
                    }
                }
            }

            R.id.cancel -> {
                // The caller's cancel callback runs before the sheet is dismissed.
                onCancel?.invoke()
                dismiss()
            }

            R.id.refreshDevice -> {
                context.showToastText("开始搜索")
                startScan()
            }
        }

    }

}
