/*
 * Keeps one shared manager that polls a remote IoT API and publishes, through LiveData, a map from
 * device name to DeviceItem whose deviceList holds printer and scanner entries. startStatusPolling
 * fetches the bound-device list every 60 s into deviceListLiveData and sends UPDATE_DEVICE_LIST to
 * each online device. updateDevicesState rebuilds the map every 6 s from that list, so it stays
 * empty until a list has arrived. getDevicesByCapability filters copies of the map. Other calls
 * send bind, remove, rename, scan and print commands and answer through callbacks, and release
 * cancels all three timers and drops the shared instance.
 */
package smartdevice

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.PrintApiClient
import com.obvario.smartIot.model.Content
import com.obvario.smartIot.model.DeviceItem
import com.obvario.smartIot.model.DeviceLog
import com.obvario.smartIot.model.DeviceState
import com.obvario.smartIot.model.DeviceStatus
import com.obvario.smartIot.model.PrintParam
import com.obvario.smartIot.model.PrintRequest
import com.obvario.smartIot.model.ServiceJson
import com.obvario.smartIot.model.TargetDeviceParams
import com.obvario.smartIot.model.UpdateDeviceListReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mironix.NetBaseModel
import mironix.NetConfig
import response.ApiResult
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask

class SmartDeviceManager : NetBaseModel() {


    companion object {
        @Volatile
        private var instance: SmartDeviceManager? = null

        fun getInstance(): SmartDeviceManager {
            // 第一次检查，如果实例不为空，直接返回，避免不必要的同步。
            if (getInstanceOrNull() == null) {
                synchronized(this) {
                    if (getInstanceOrNull() == null) {
                        setInstance(SmartDeviceManager())
                    }
                }
            }
            return getInstanceOrNull()!!
        }

        private fun getInstanceOrNull(): SmartDeviceManager? {
            return instance
        }

        private fun setInstance(instance: SmartDeviceManager?) {
            Companion.instance = instance
        }
    }

    /**
     * Timer created by updateDevicesState; each call cancels and replaces it.
     */
    private var updateTimer: Timer? = null

    /**
     * Serializes getAllDeviceList runs, so overlapping timer ticks walk the device list one at a
     * time; each run still fills its own map.
     */
    private val refreshMutex = Mutex()

    /**
     * 监听设备列表状态
     */
    private var statusTimer: Timer? = null

    /**
     * 扫描完成的轮训
     */
    var scanTimer: Timer? = null
    val deviceMapLiveDataInstance: LiveData<HashMap<String, DeviceItem>>
        get() {
            return deviceMapLiveData
        }

    private val deviceMapLiveData = MutableLiveData<HashMap<String, DeviceItem>>()
    /**
     * Holds the last non-empty list from getSmartDeviceList and is the only input of
     * getAllDeviceList.
     */
    private val deviceListLiveData = ObservableField<List<DeviceItem>>()


    /**
     * 加载打印机信息还有扫描仪的信息
     */
    private fun getSmartDeviceList(type: String) {
        vmLaunch {

            val apiResult: ApiResult<List<DeviceItem>> =
                PrintApiClient.instance().iotApi().getDeviceList()
            // A null or empty response leaves the previous list in place. The "printer" and
            // "scanner" calls fetch the same list, and whichever stores it last wins.
            apiResult.data?.let { deviceList ->
                if (deviceList.isNotEmpty()) {
                    deviceList.forEach {
                        getDeviceInfo(it, type)
                    }
                    deviceListLiveData.set(deviceList)
                }
            }
        }
    }

    /**
     * 加载扫描仪得数据
     */
    private suspend fun getScannerList(
        it: DeviceItem,
        deviceMap: HashMap<String, DeviceItem>
    ) = vmLaunch {
        // The launched job is returned so getAllDeviceList can join it before posting the map.
        val deviceName = it.deviceName
        val deviceStatus: DeviceStatus =
            PrintApiClient.instance().iotApi().getDeviceStatus(deviceName).data

        val scanner = deviceStatus.getScannerInfos()
        val printer = deviceStatus.getPrinterInfos()


        // The first item for a name is stored itself, with a fresh empty deviceList.
        if (deviceMap[deviceName] == null) {
            it.apply {
                deviceList = arrayListOf()
            }

            deviceMap[deviceName] = it
        } else {
            it.deviceList?.clear()
        }
        // Scanners are added first and marked scannable, so a printer with the same name can be
        // merged into them below.
        scanner?.forEach { info ->
            info.isCanScan = true
            deviceMap[deviceName]!!.deviceList?.add(info)
        }
        // Printers are matched by name: with scanner A and printers A and B, A ends with both
        // flags and B with print only.
        printer?.forEach { printerInfo ->
            val printInfo =
                deviceMap[deviceName]!!.deviceList?.firstOrNull {
                    it.name == printerInfo.name
                }

            if (printInfo == null) {
                printerInfo.isCanPrint = true
                deviceMap[deviceName]!!.deviceList?.add(printerInfo)
            } else {
                printInfo.isCanPrint = true
                printInfo.isCanScan = true
            }
        }
    }

    /**
     * 设备在线时下发设备列表更新
     */
    private suspend fun getDeviceInfo(it: DeviceItem, type: String) {
        vmLaunch {
            val deviceName = it.deviceName
            // The state comes back as a raw JSON string and is parsed here with Gson.
            val resultStr: String = PrintApiClient.instance().iotApi().getDeviceState(deviceName).data

            val deviceState =
                Gson().fromJson(
                    resultStr,
                    DeviceState::class.java
                )
            if (deviceState.isOnLine()) {
                val userId = NetConfig.userIdProvider?.invoke()
                // A missing user id is sent as an empty string. type is "printer" or "scanner", as
                // passed by startStatusPolling.
                PrintApiClient.instance().iotApi().sendCommand(deviceName, "UPDATE_DEVICE_LIST", UpdateDeviceListReq(type, userId ?: "").getJson())
            }
        }
    }


    /**
     * 加载所有的设备
     */
    fun getAllDeviceList() {


        // A fresh map per call. invokeOnCompletion runs whether the job finishes, fails or is
        // cancelled, so whatever the map holds at that point is posted. postValue is used because
        // completion may not run on the main thread.
        val deviceMap = HashMap<String, DeviceItem>()
        vmLaunch {
            // When no map has been posted yet, waits one second before reading the list.
            if (deviceMapLiveData.value.isNullOrEmpty()) {
                delay(1000)
            }
            refreshMutex.withLock {
                deviceListLiveData.get()?.forEach {
                    // join makes devices run one after another and keeps the lock until every
                    // entry has been added.
                    getScannerList(it, deviceMap).join()
                }
            }
        }.invokeOnCompletion {
            deviceMapLiveData.postValue(deviceMap)
        }
    }


    /**
     * 查找所有能够打印（或扫描）的设备
     */
    fun getDevicesByCapability(canPrint: Boolean = true): MutableList<DeviceItem>? {
        // 获取当前的设备信息映射
        val deviceMap: HashMap<String, DeviceItem>? = deviceMapLiveDataInstance.value
        // 准备一个空的列表来存放所有设备
        var allDevices: MutableList<DeviceItem>? = null
        // Returns null while no map has been posted. The copied lists still hold the map's own
        // entry objects, so changing an entry's flags shows in the map too.
        if (deviceMapLiveDataInstance.value != null) {
            allDevices = mutableListOf()
            // Copies of the map's DeviceItems with lists of their own, so the filtering below
            // leaves the map's devices whole for the next query and for other readers.
            deviceMap?.values?.let { allDevices.addAll(it.map { d -> DeviceItem(d.remark, d.state, d.createdTime, d.deviceList?.let(::ArrayList)).apply { deviceName = d.deviceName } }) }
            // Example: entries [P (print), S (scan), PS (both)] with canPrint = true leave [P,
            // PS].
            allDevices.forEach { deviceItem ->
                // 过滤出可用的设备
                val usablePrinters = if (canPrint) {
                    deviceItem.deviceList?.filter { it.isCanPrint }
                } else {
                    deviceItem.deviceList?.filter { it.isCanScan }
                }
                // 清空原始列表
                deviceItem.deviceList?.clear()
                // 将可用的设备添加到每个设备项目的deviceList中
                usablePrinters?.let { deviceItem.deviceList?.addAll(it) }
            }
        }
        return allDevices
    }


    /**
     * 设备在线状态实时更新，每6秒更新一次
     */
    fun updateDevicesState() {
        // One refresh runs after one second. The new timer's first tick is immediate, so two
        // refreshes start back to back and the mutex orders them.
        vmLaunch {
            delay(1000)
            getAllDeviceList()
            updateTimer?.cancel()
            updateTimer = null

            // The TimerTask runs on the Timer's own thread every 6000 ms until release or the next
            // call.
            updateTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        getAllDeviceList()
                    }
                }, 0L, 6000L)
            }
        }
    }


    /**
     * 开启设备状态轮询，每60s更新一次
     */
    fun startStatusPolling() {
        // The list is fetched at once here, and again by the timer's first tick, which has a delay
        // of 0.
        getSmartDeviceList("printer")
        getSmartDeviceList("scanner")
        statusTimer?.cancel()
        statusTimer = null

        // 初始化Timer
        statusTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    getSmartDeviceList("printer")
                    getSmartDeviceList("scanner")
                }
            }, 0L, 60000L) // 延迟0ms，间隔60000ms（1分钟）
        }
    }

    /**
     * 绑定设备
     */
    fun bindDevice(result: String, function: (String) -> Unit) {
        try {
            // Takes the text after the first "=", so "id=ABC" gives "ABC", and the whole string
            // when there is no "=". The try wraps only the synchronous part; failures inside the
            // launched block don't reach this catch.
            val deviceId = result.substringAfter("=")
            vmLaunch {
                val apiResult = PrintApiClient.instance().iotApi().bindDevice(deviceId)
                function(apiResult.message)
            }
        } catch (e: Exception) {
            function("绑定失败")
        }

    }


    /**
     * Clearing instance makes the next getInstance build a fresh manager with empty state.
     */
    fun release() {
        updateTimer?.cancel()
        scanTimer?.cancel()
        statusTimer?.cancel()
        updateTimer = null
        scanTimer = null
        statusTimer = null
        deviceListLiveData.set(null)
        deviceMapLiveData.postValue(null)
        instance = null

    }

    /**
     * 删除绑定设备
     */
    fun removeDevice(result: String, function: (Boolean) -> Unit) {
        try {
            val deviceId = result.substringAfter("=")
            vmLaunch {
                val apiResult = PrintApiClient.instance().iotApi().removeDevice(deviceId)
                // Only code 200 counts as success.
                function(apiResult.code == 200)
            }
        } catch (e: Exception) {
            function(false)
        }
    }

    fun startScan(
        paperSize: String,
        color: Boolean,
        duplex: Boolean,
        schoolId: Int,
        templateId: Int,
        classId: Int,
        iotName: String,
        equipmentName: String,
        isExam: Boolean,
        callback: ((ApiResult<String>) -> Unit)?
    ) = vmLaunch {

        // The second argument is fixed at 15 * 20 = 300. The params are serialized to JSON and
        // nested as a string inside ServiceJson.
        val targetDeviceParams = TargetDeviceParams(duplex, 15 * 20, paperSize, color)
        val target = Gson().toJson(targetDeviceParams)

        // isExam selects "EXAM"; otherwise the template kind is "CARD".
        val templateKind = if (isExam) {
            "EXAM"
        } else {
            "CARD"
        }
        val serviceJson = ServiceJson(
            templateKind,
            templateId,
            schoolId,
            classId,
            equipmentName,
            target
        )

        val serverJson = Gson().toJson(serviceJson)
        val apiResult = PrintApiClient.instance().iotApi().sendCommand(
            iotName,
            "SCAN",
            serverJson
        )
        callback?.invoke(apiResult)
    }

    /**
     * 执行打印
     */
    fun doPrint(
        url: String,
        mime: String,
        duplex: Boolean,
        paperSize: String,
        copies: Int,
        equipmentName: String,
        iotName: String,
        callback: ((ApiResult<String>) -> Unit)? = null
    ) {
        vmLaunch {
            val printParam = PrintParam(duplex, paperSize, copies)
            // PrintParam becomes a JSON string inside PrintRequest, which is serialized again, so
            // the payload carries JSON within JSON.
            val txt = Gson().toJson(printParam)
            val printRequest = PrintRequest(url, mime, equipmentName, txt)
            val json = Gson().toJson(printRequest)
            val apiResult = PrintApiClient.instance().iotApi().sendCommand(
                iotName,
                "PRINT",
                json
            )
            callback?.invoke(apiResult)
        }
    }

    /**
     * 重命名
     */
    fun reNameDevices(
        position: Int,
        devicesName: String,
        remark: String,
        result: (position: Int, isRename: Boolean, tip: String) -> Unit,
    ) {
        vmLaunch {
            val apiResult = PrintApiClient.instance().iotApi().renameDevice(remark, devicesName)
            // The callback runs on the main thread. On success the remark is set in place on the
            // current map without a new post, so observers only see it after the next refresh. On
            // failure the position is reported as 0.
            withContext(Dispatchers.Main) {

                if (apiResult.code == 200) {
                    val device = deviceMapLiveData.value?.get(devicesName)
                    device?.remark = remark
                    result(position, true, "成功")
                } else {
                    result(0, false, apiResult.message)
                }
            }
        }


    }

    /**
     * 开启扫描轮训
     * // 轮询拿扫描的内容
     */
    private fun startPolling(periodSeconds: Int, callback: (Timer?) -> Unit) {
        // Only one scan poll runs at a time, because any earlier one is cancelled first.
        scanTimer?.cancel()
        scanTimer = null

        val timer = Timer()
        scanTimer = timer
        // First tick is immediate; the period is periodSeconds × 1000 ms, e.g. 3 → 3000 ms. A
        // period of 0 makes Timer throw IllegalArgumentException.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // scanTimer is read at each tick, so the callback gets whichever timer is current
                // then.
                callback(scanTimer)
            }
        }, 0, 1000L * periodSeconds)
    }

    /**
     * 拿扫描内容
     */
    fun getLogById(periodSeconds: Int, logId: Int, result: (Timer?, DeviceLog) -> Unit) {
        // Each tick fetches the log again and parses its content field into contentResult. Error
        // results are ignored and polling goes on.
        startPolling(periodSeconds) { timer ->
            vmLaunch {
                val apiResult: ApiResult<DeviceLog> =
                    PrintApiClient.instance().iotApi().getDeviceLog(logId)
                apiResult.data?.content?.let { content ->
                    apiResult.data?.contentResult = Gson().fromJson(
                        content,
                        Content::class.java
                    )
                }
                apiResult.handleResult(
                    onError = { code, str ->
                    }
                ) { _ ->

                    apiResult.data?.log?.let {
                        // These four error markers stop polling, but result is still called once
                        // for that log.
                        if (it.contains("ScannerAdfEmpty")) {
                            timer?.cancel()
                        } else if (it.contains("ScannerIsBusy")) {
                            timer?.cancel()
                        } else if (it.contains("ScannerAdfJam")) {
                            timer?.cancel()
                        } else if (it.contains("DeviceNotFound")) {
                            timer?.cancel()
                        } else {
                            // Status words are only logged; of them only "Down" stops polling. The
                            // checks run in order, so a log containing both "Idle" and "Down" logs
                            // "1" and keeps polling.
                            if (it.contains("Idle")) {
                                Log.d("print", "1")
                            } else if (it.contains("Processing")) {
                                Log.d("print", "3")
                            } else if (it.contains("Testing")) {
                                Log.d("print", "2")
                            } else if (it.contains("Stopped")) {
                                Log.d("print", "4")
                            } else if (it.contains("Down")) {
                                Log.d("print", "5")
                                timer?.cancel()
                            }
                        }
                        // The callback gets the timer so the caller can stop polling itself. It
                        // runs for every non-null log.
                        result(timer, apiResult.data!!)
                    }
                }
            }
        }
    }
}
