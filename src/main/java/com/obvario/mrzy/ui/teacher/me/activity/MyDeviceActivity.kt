/*
 * Lists devices from two sources: LAN discovery results and the smart-device map that
 * SmartDeviceManager publishes through LiveData. Each map update makes onDevicesFound rebuild the
 * whole adapter. Each discovery callback replaces a single "local" group at index 0. Both paths
 * write to devicesAdapter.foundDevices. A toolbar popup throttles refreshes and starts an unbind
 * scan through the same camera-permission launcher that bind scans use. onDestroy clears the
 * discovery listeners.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import android.Manifest
import android.content.Intent
import android.view.Gravity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import app.databinding.DeviceActivityBinding
import app.dbhelper.DbHelp
import app.util.showToastRes
import app.util.showToastText
import app.viewmodel.CommentData
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.mrzy.ui.teacher.me.adapter.DevicesAdapter
import com.obvario.smartIot.model.DeviceItem
import com.obvario.zxing.CaptureActivity
import dialog2.ClassControlPopup
import discovery.DeviceDiscovery
import discovery.DeviceGroup
import app.classes.ClassHandler
import smartdevice.SmartDeviceManager

class MyDeviceActivity(private val layoutRes: Int = R.layout.activity_my_device) :
	BaseActivity<DeviceActivityBinding>() {
	override fun getLayoutId(): Int {
		return layoutRes
	}

	// 创建一个 DevicesAdapter 实例，用于显示设备列表
	private val devicesAdapter = DevicesAdapter(this) {
		// Tapping a device passes its DeviceInfo to showDevice, which saves it as the stored
		// device.
		showDevice(it)
	}

	// 创建一个变量，用于存储 ActivityResult Launcher
	private var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

	/**
	 * 局域网设备发现回调，刷新列表中的局域网设备分组
	 */
	private val deviceFoundCallback: (MutableList<DeviceInfo>) -> Unit = {
		try {
			// Clearing also drops names that onDevicesFound added; the list is refilled with LAN
			// names only.
			devicesAdapter.foundDevices.clear()
			it.forEach { deviceInfo ->
				deviceInfo.isCanScan = true
				deviceInfo.isCanUse = true
				deviceInfo.fromWhere = "local"
				devicesAdapter.foundDevices.add(deviceInfo.deviceName)
			}
			val deviceInfo = DbHelp.getDeviceInfo()
			// For a stored LAN device, a fresh entry with the same name is saved over it.
			// Otherwise the stored device is inserted first: results [A, B] with stored C give [C,
			// A, B].
			if (deviceInfo != null && deviceInfo.fromWhere == "local") {
				val firstOrNull = it.firstOrNull { device ->
					deviceInfo.deviceName == device.deviceName
				}
				deviceInfo.fromWhere = "local"
				if (firstOrNull != null) {
					DbHelp.saveDevice(firstOrNull)
				} else {
					it.add(0, deviceInfo)
				}
			}
			// An empty result leaves any existing local group untouched. Otherwise the old group
			// is removed, so LAN devices stay first.
			if (it.isNotEmpty()) {
				val deviceGroup = DeviceGroup(devicesName = "local", devices = it)
				// 找出适配器中第一个 devicesName 为 "local" 的 DeviceGroup
				val firstOrNull = devicesAdapter.data.firstOrNull { group ->
					group.devicesName == "local"
				}
				if (firstOrNull != null) {
					devicesAdapter.remove(firstOrNull)
				}
				devicesAdapter.addData(0, deviceGroup)
			}
			binding.setLoading(devicesAdapter.data.isEmpty())
		} catch (e: Exception) {
		}
	}

	override fun initData() {
		super.initData()
		binding.setDevice(this)

		// registerForActivityResult must be called before the activity is started. Result code
		// RESULT_OK binds the scanned text and code 1 unbinds it; other codes, or a missing
		// intent, do nothing.
		val startForResult =
			registerForActivityResult(
				ActivityResultContracts.StartActivityForResult()
			) { result: ActivityResult ->
				val intent = result.data ?: return@registerForActivityResult
				// 二维码解析成功后，设置扫描结果给文本框显示
				val scanResult = intent.getStringExtra("result") ?: ""
				when (result.resultCode) {
					RESULT_OK -> { // 绑定设备
						// After binding, status polling restarts and the callback's text is
						// toasted.
						SmartDeviceManager.getInstance().bindDevice(scanResult) {
							SmartDeviceManager.getInstance().startStatusPolling()
							showToastText(it)
						}
					}

					1 -> { // 解绑设备
						SmartDeviceManager.getInstance().removeDevice(scanResult) { bindOrUnbindRes ->
							val resId: Int
							if (bindOrUnbindRes) {
								// 这里是解绑之后返回的
								SmartDeviceManager.getInstance().startStatusPolling()
								resId = R.string.textUnBindSuccess
							} else {
								resId = R.string.textUnBindFail
							}
							showToastRes(resId)
						}
					}
				}
			}

		// The permission map is not inspected, so the scanner starts after any response.
		// scanRequestCode is forwarded as set just before the launch.
		this.cameraPermissionLauncher =
			registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
				val intent = Intent(this, CaptureActivity::class.java)
				intent.putExtra(CaptureActivity.EXTRA_REQUEST_CODE, scanRequestCode)
				startForResult.launch(intent)
			}
		binding.recyclerView.adapter = devicesAdapter
		// Without an item animator, inserts, removals and range changes redraw without animation.
		binding.recyclerView.itemAnimator = null
		// 创建一个名为 classControlPopup 的弹出窗口，用于显示操作菜单
		val classControlPopup = ClassControlPopup(this) {
			when (it) {
				R.string.textRefresh -> {
					val curTime = System.currentTimeMillis()
					val diffTime = curTime - lastScanTime
					// A refresh is accepted at most once per 5000 ms. At 2300 ms, diffTime/1000 is
					// 2, so the toast shows 3.
					if (diffTime > 5000) {
						DeviceDiscovery.getInstance().startDiscovery("_uscan._tcp.")
						SmartDeviceManager.getInstance().startStatusPolling()
						SmartDeviceManager.getInstance().getAllDeviceList()
						lastScanTime = curTime
					} else {
						showToastText(getString(R.string.textTipFrequentOperation, (5 - diffTime / 1000)))
					}
				}

				R.string.textUnBind -> { // 解绑设备
					// This menu entry sets code 1; requestCameraPermission resets it to -1.
					scanRequestCode = 1
					cameraPermissionLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
				}

				R.string.textDevicesHelp -> {
					WebActivity.start(this, 111)
				}
			}
		}.withData(
			arrayListOf(
				ClassHandler(R.mipmap.icon_devices_refresh, R.string.textRefresh),
				ClassHandler(R.mipmap.icon_unbind_devices, R.string.textUnBind),
				ClassHandler(R.mipmap.icon_devices_help, R.string.textDevicesHelp)
			)
		)

		// Opens the menu under the toolbar, aligned to its end, shifted by -19.
		binding.toolbar.endOnClick = {
			classControlPopup.showAsDropDown(binding.toolbar, -19, 0, Gravity.END)
		}
	}

	/**
	 * Time of the last accepted refresh; starting at 0 lets the first one through.
	 */
	private var lastScanTime = 0L

	override fun initView() {
		// The results are copied into a mutable list because the callback may insert the stored
		// device.
		DeviceDiscovery.getInstance().updateListeners(scanListener = { deviceFoundCallback(it.toMutableList()) })
		DeviceDiscovery.getInstance().startDiscovery("_uscan._tcp.")
		SmartDeviceManager.getInstance().deviceMapLiveDataInstance.observe(this) {
			onDevicesFound(it)
		}
		SmartDeviceManager.getInstance().startStatusPolling()
		SmartDeviceManager.getInstance().updateDevicesState()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Stops the discovery singleton from calling back into this activity's adapter and
		// binding.
		DeviceDiscovery.getInstance().clearListeners()
	}

	private fun onDevicesFound(map: HashMap<String, DeviceItem>?) {
		// This wipes the local group too. Re-registering the listener lets the next LAN result add
		// it back at index 0.
		devicesAdapter.setList(ArrayList())
		DeviceDiscovery.getInstance().updateListeners(scanListener = { deviceFoundCallback(it.toMutableList()) })
		map?.entries?.forEach { entry ->
			val newDeviceGroupList = entry.value
			// The title uses the remark when it is non-empty, else deviceName; devicesName always
			// holds deviceName.
			val groupName = if (newDeviceGroupList.remark.isNullOrEmpty()) {
				newDeviceGroupList.deviceName
			} else {
				newDeviceGroupList.remark!!
			}
			val devicesName = newDeviceGroupList.deviceName
			// Children become smart DeviceInfo entries whose fromWhere is the group's deviceName.
			// A null deviceList yields a group with null devices.
			val devices = newDeviceGroupList.deviceList?.map { device ->
				devicesAdapter.foundDevices.add(device.name)
				DeviceInfo(
					device.name,
					uuid = device.uuid,
					fromWhere = newDeviceGroupList.deviceName,
					isCanUse = true,
					isCanScan = device.isCanScan,
					isCanPrint = device.isCanPrint,
					isSmart = true
				)
			}?.toList()
			devicesAdapter.addData(DeviceGroup(groupName, devicesName, devices = devices))
		}
		binding.setLoading(devicesAdapter.data.isEmpty())
	}

	/**
	 * Forwarded to CaptureActivity: -1 from requestCameraPermission, 1 from the unbind entry.
	 */
	private var scanRequestCode: Int = -1

	/**
	 * 请求相机权限并启动扫描二维码的Activity
	 */
	fun requestCameraPermission() {
		scanRequestCode = -1
		cameraPermissionLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
	}

	private fun showDevice(it: DeviceInfo) {
		// This replaces the stored device that deviceFoundCallback checks; every item is then
		// notified as changed.
		DbHelp.saveDevice(it)
		devicesAdapter.notifyItemRangeChanged(0, devicesAdapter.data.size)
		// If enabled, the toast shows the IP and the source, chosen by fromWhere; otherwise it
		// shows a fixed message.
		if (CommentData.getInstance().isToastEnabled) {
			CommentData.getInstance().showToast(
				this,
				"当前设备IP: ${it.deviceUrl} 设备类型 " +
						" ${if (it.fromWhere == "local") "局域网设备" else "智能设备"}"
			)
		} else {
			showToastRes(R.string.textDefaultDevice)
		}
	}
}
