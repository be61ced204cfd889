/*
 * Tracks scanners and printers on the local network through Android's DNS-SD discovery and pushes
 * the current device lists to UI callbacks. startDiscovery sets up a multicast lock and the
 * NsdManager the first time it runs. It then registers one NsdDiscoveryListener per service type,
 * whose found and lost callbacks update a map keyed by name and call notifyUpdate. Callers get the
 * shared object from getInstance, set callbacks with updateListeners or searchDevices, and finish
 * with stop, which tears everything down and drops the singleton.
 */
package discovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import com.obvario.mrzy.AppClient
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设备发现核心类。
 */
class DeviceDiscovery {
    /**
     * Null means discovery is not set up: startDiscovery then acquires the lock and system
     * service, and stop resets it to null.
     */
    private var nsdManager: NsdManager? = null
    private var stateListener: ((isDiscovering: Boolean) -> Unit)? = null

    /**
     * Held during discovery because Wi-Fi may filter the multicast packets that DNS-SD replies
     * use.
     */
    private var multicastLock: WifiManager.MulticastLock? = null

    // 用于保存每个服务类型的监听器
    private val serviceListeners = hashMapOf<String, NsdDiscoveryListener>()

    // 监听器
    private var scanListener: ((List<DeviceInfo>) -> Unit)? = null
    private var printListener: ((List<DeviceInfo>) -> Unit)? = null
    private var pairListener: ((Pair<String?, String?>) -> Unit)? = null

    // 设备数据
    private var scanDevices = hashMapOf<String, DeviceInfo>()
    /**
     * Both maps are keyed by deviceName, so a second service with the same name replaces the
     * earlier entry.
     */
    private var printDevices = hashMapOf<String, DeviceInfo>()

    /**
     * Replaces all three callbacks, so omitted arguments clear them, and each new list callback at
     * once gets the devices found so far.
     */
    fun updateListeners(
        pairListener: ((Pair<String?, String?>) -> Unit)? = null,
        scanListener: ((List<DeviceInfo>) -> Unit)? = null,
        printListener: ((List<DeviceInfo>) -> Unit)? = null,
    ) {
        this.scanListener = scanListener
        this.printListener = printListener
        this.pairListener = pairListener

        // Copies the values under the map's lock so the callback gets a snapshot that discovery
        // threads cannot change.
        this.scanListener?.invoke(synchronized(scanDevices) { scanDevices.values.toList() })
        this.printListener?.invoke(synchronized(printDevices) { printDevices.values.toList() })
    }

    private fun notifyUpdate(serviceType: String) {
        stateListener?.invoke(true)
        // Lists are delivered on the main thread and taken when the coroutine runs, so they may
        // already include later changes.
        CoroutineScope(Dispatchers.Main).launch {
            // Only these two types keep lists; any other type only fires the state callback.
            when (serviceType) {
                "_ipp._tcp." -> printListener?.invoke(synchronized(printDevices) { printDevices.values.toList() })
                "_uscan._tcp." -> scanListener?.invoke(synchronized(scanDevices) { scanDevices.values.toList() })
            }
        }
    }

    fun stop() {
        if (multicastLock?.isHeld == true) {
            this.multicastLock?.release()
        }
        multicastLock = null

        // Each listener is stopped before the map is cleared, so a later start for the same type
        // registers a new one.
        serviceListeners.forEach { (_, listener) ->
            nsdManager?.stopServiceDiscovery(listener)
        }
        serviceListeners.clear()
        nsdManager = null
        clearListeners()
        // The device maps stay with the old object, so the next getInstance starts with empty
        // lists.
        instance = null
        stateListener = null
    }

    /**
     * Looks for scanners on the LAN: onResult gets the scanners found so far at once and again on
     * every find or loss. It replaces the scan listener.
     */
    fun searchDevices(onResult: (List<DeviceInfo>) -> Unit) {
        scanListener = onResult
        startDiscovery("_uscan._tcp.")
    }

    fun clearListeners() {
        scanListener = null
        pairListener = null
        printListener = null
        stateListener = null
    }

    // 设备发现
    fun startDiscovery(serviceType: String) {
        if (nsdManager == null) {
            val wifiManager =
                AppClient.app().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            this.multicastLock = wifiManager.createMulticastLock("multicastLock")?.apply {
                // With reference counting on, the single acquire below is balanced by the single
                // release in stop.
                setReferenceCounted(true)
            }
            multicastLock?.acquire()
            nsdManager =
                AppClient.app().applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager
        }
        // A repeated start for a type does not restart discovery; it only resends the current
        // list.
        if (serviceListeners[serviceType] == null) {
            // The state and pair callbacks are passed by value, so callbacks set after this call
            // do not reach this listener.
            val listener = NsdDiscoveryListener(
                nsdManager = nsdManager,
                onSearchingChanged = stateListener,
                onDiscoveryStopped = pairListener,
                mDeviceFound = { deviceInfo ->
                    when (serviceType) {
                        "_ipp._tcp." -> synchronized(printDevices) { printDevices[deviceInfo.deviceName] = deviceInfo }
                        "_uscan._tcp." -> synchronized(scanDevices) { scanDevices[deviceInfo.deviceName] = deviceInfo }
                    }
                    notifyUpdate(serviceType)
                },
                removeDevice = { deviceName ->
                    when (serviceType) {
                        "_ipp._tcp." -> synchronized(printDevices) { printDevices.remove(deviceName) }
                        "_uscan._tcp." -> synchronized(scanDevices) { scanDevices.remove(deviceName) }
                    }
                    notifyUpdate(serviceType)
                }
            ).apply {
                serviceListeners[serviceType] = this
            }
            nsdManager?.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
        } else {
            notifyUpdate(serviceType)
        }
    }

    companion object {
        @Volatile
        private var instance: DeviceDiscovery? = null

        /**
         * Double-checked locking: the volatile field makes a finished instance visible, and the
         * lock lets only one racing thread build it.
         */
        fun getInstance(): DeviceDiscovery {
            if (instance == null) {
                synchronized(DeviceDiscovery::class.java) {
                    if (instance == null) {
                        instance = DeviceDiscovery()
                    }
                }
            }
            // If stop clears the field between the check and here, a new unshared object is
            // returned instead of null.
            return instance ?: DeviceDiscovery()
        }

    }

}
