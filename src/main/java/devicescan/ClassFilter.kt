package devicescan

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.PrintPreviewAdapters
import app.databinding.PrintSettingsBinding
import app.util.showToastText
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.adapter.DeviceAdapter
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import dialog.BaseBottomSheetDialog
import discovery.DeviceDiscovery
import discovery.DeviceGroup
import kotlinx.coroutines.CoroutineScope
import smartdevice.SmartDeviceManager

/**
 * The print settings sheet: lists the printers found on the LAN (NSD, _ipp._tcp) and the smart
 * devices that can print, previews the files, and lets the user pick the paper size (A3, A4, A5),
 * two-sided printing, the number of copies and whether pages are turned to fit. Printing hands
 * (this sheet, paper size, printer, copies, two-sided, turn pages) to onPrint.
 */
class ClassFilter(
    scope: CoroutineScope,
    context: Context,
    private val onPrint: (dialog: ClassFilter, pageSize: String, devicesInfo: DeviceInfo, num: Int, multipage: Boolean, rotate: Boolean) -> Unit
) : BaseBottomSheetDialog<PrintSettingsBinding>(context), View.OnClickListener {

    private val groups = arrayListOf<DeviceGroup>()
    private var selectedDevice: DeviceInfo? = null
    private var pageSize = "a4"
    private var copies = 1

    private val deviceAdapter: DeviceAdapter by lazy {
        DeviceAdapter {
            selectedDevice = it
            binding.labelView.text = if (it.isSmart) it.fromWhere else it.deviceName
        }
    }

    init {
        inflateContent(R.layout.dialog_print)
    }

    override fun onContentInflated() {
        binding.classFilter = this
        binding.resultList.adapter = deviceAdapter
        binding.resultList.itemAnimator = null
        binding.classList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.searchInput.setText(copies.toString())
        binding.settingButton.isChecked = true
        binding.titleView.text = "A4"
        setOnDismissListener {
            // Discovery callbacks stop with the sheet.
            DeviceDiscovery.getInstance().clearListeners()
        }
    }

    /** Shows the sheet for the given files (image URLs or paths, shown as the preview). */
    fun show(files: List<String>) {
        binding.classList.adapter = PrintPreviewAdapters.ImageListAdapter(context, files, true)
        binding.gradeFilter = if (files.isEmpty()) 0 else 1
        binding.statusFilter = files.size
        loadDevices()
        show()
    }

    private fun loadDevices() {
        groups.clear()
        // Saved smart devices that can print; LAN printers are put in front once found.
        SmartDeviceManager.getInstance().getDevicesByCapability(true)?.forEach { item ->
            groups.add(
                DeviceGroup(item.remark ?: "", item.deviceName, false, item.deviceList?.map {
                    DeviceInfo(
                        it.name,
                        uuid = it.uuid,
                        isCanUse = true,
                        isCanScan = it.isCanScan,
                        isCanPrint = it.isCanPrint,
                        fromWhere = item.deviceName,
                        isSmart = true
                    )
                })
            )
        }
        // Called on the main thread; the caller's scope has ended by the time printers are found.
        DeviceDiscovery.getInstance().updateListeners(printListener = { printers ->
            printers.forEach {
                it.fromWhere = "local"
                it.isCanPrint = true
                it.isCanUse = true
            }
            groups.removeAll { it.devicesName == "local" }
            groups.add(0, DeviceGroup("", "local", false, printers))
            deviceAdapter.setList(ArrayList(groups))
            binding.customText.text = "${groups.sumOf { it.devices?.size ?: 0 }}台设备"
        })
        DeviceDiscovery.getInstance().startDiscovery("_ipp._tcp.")
        deviceAdapter.setList(ArrayList(groups))
    }

    override fun onClick(v: View) {
        when (v) {
            binding.deleteButton -> {
                // Copies never go below one.
                copies = (readCopies() - 1).coerceAtLeast(1)
                binding.searchInput.setText(copies.toString())
            }

            binding.printButton -> {
                copies = readCopies() + 1
                binding.searchInput.setText(copies.toString())
            }

            binding.resetButton -> {
                pageSize = "a3"
                binding.titleView.text = "A3"
            }

            binding.settingButton -> {
                pageSize = "a4"
                binding.titleView.text = "A4"
            }

            binding.saveButton -> {
                pageSize = "a5"
                binding.titleView.text = "A5"
            }

            binding.cancelButton -> dismiss()

            binding.startButton -> {
                context.showToastText("开始搜索")
                loadDevices()
            }

            binding.previewButton -> {
                val device = selectedDevice
                if (device == null) {
                    context.showToastText("请选择打印设备")
                    return
                }
                copies = readCopies()
                onPrint(this, pageSize, device, copies, binding.checkBoxOther.isChecked, binding.confirmCheck.isChecked)
            }
        }
    }

    /** The copies typed into the count field; an empty or invalid entry counts as one. */
    private fun readCopies(): Int =
        binding.searchInput.text?.toString()?.toIntOrNull()?.coerceAtLeast(1) ?: 1
}
