/*
 * Queues network service discovery results by name and resolves them one at a time, with each
 * resolve result chaining to the next queued entry. Resolved IPP print and uscan services become
 * DeviceInfo values passed to mDeviceFound, and lost services go to removeDevice. Failures and
 * stops reach onDiscoveryStopped as a pair of service type and error code or message.
 */
package discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import java.util.concurrent.atomic.AtomicBoolean

internal class NsdDiscoveryListener(
    private val nsdManager: NsdManager?,
    private val onSearchingChanged: ((Boolean) -> Unit)?,
    private val onDiscoveryStopped: ((Pair<String?, String?>) -> Unit)?,
    private val mDeviceFound: (DeviceInfo) -> Unit,
    private val removeDevice: (serviceName: String) -> Unit
) : NsdManager.DiscoveryListener {
    /**
     * Keyed by service name, so a repeat find replaces the queued entry; as a HashMap,
     * values.first() follows hash order, not arrival order.
     */
    private val serviceMap = HashMap<String, NsdServiceInfo>()

    // True while no resolve is pending; found services are resolved one at a time
    private val resolving = AtomicBoolean(true)
    private val resolveListener = object : NsdManager.ResolveListener {
        override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
            serviceInfo?.let {
                // Resolve failures share the discovery error callback, with the error code as
                // text.
                onDiscoveryStopped?.invoke(serviceInfo.serviceType to errorCode.toString())
                serviceMap.remove(serviceInfo.serviceName)
            }
            // A failure drops the failed entry and resolves the next queued one; the resolve slot
            // is freed once the queue is empty.
            if (serviceMap.isEmpty()) {
                resolving.set(true)
            } else {
                resolveService(serviceMap.values.first())
            }
        }

        override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {
            // A _ipp._tcp service on port 631 gets "http:/" + host + ":631/ipp/print"; _uscan._tcp
            // gets no path and other types get an empty URL.
            if (serviceInfo != null) {
                // The host prints as "/address", so a single slash completes the scheme
                val url = if (serviceInfo.serviceType.contains("_ipp._tcp")) {
                    "http:/" + serviceInfo.host + ":" + serviceInfo.port + "/ipp/print"
                } else if (serviceInfo.serviceType.contains("_uscan._tcp")) {
                    "http:/" + serviceInfo.host + ":" + serviceInfo.port
                } else ""
                // Prefers the UUID attribute, then uuid, else an empty string.
                val usn =
                    String(serviceInfo.attributes["UUID"] ?: serviceInfo.attributes["uuid"]
                    ?: "".toByteArray())
                // An absolute representation value keeps its address with the first "http:" turned
                // into "https:"; a relative or missing one is prefixed with the adminurl
                // attribute.
                var eScl = String(serviceInfo.attributes["representation"] ?: "".toByteArray())
                if (!eScl.startsWith("http")) {
                    eScl =
                        String(serviceInfo.attributes["adminurl"] ?: "".toByteArray()) + eScl
                } else {
                    eScl = eScl.replaceFirst("http:", "https:")
                }
                // Only services with a URL are reported and dequeued; the searching callback gets
                // true once the queue empties.
                if (url.isNotEmpty()) {
                    mDeviceFound(DeviceInfo(serviceInfo.serviceName, url, usn, eScl))
                    Log.d("nsdServiceInfo", "_ipp._tcp" + serviceInfo.serviceName)
                    serviceMap.remove(serviceInfo.serviceName)
                    if (serviceMap.isEmpty()) {
                        getSearchingCallback()?.invoke(true)
                        resolving.set(true)
                    } else {
                        resolveService(serviceMap.values.first())
                    }

                }
            } else {
                resolveService(serviceMap.values.first())
            }
        }

    }

    fun getSearchingCallback(): ((Boolean) -> Unit)? {
        return onSearchingChanged
    }

    fun resolveService(serviceInfo: NsdServiceInfo) {
        nsdManager?.resolveService(serviceInfo, resolveListener)
    }

    override fun onDiscoveryStarted(serviceType: String?) {
        Log.d("tag", "")
    }

    override fun onDiscoveryStopped(serviceType: String?) {
        onDiscoveryStopped?.invoke(serviceType to "发现停止")
    }

    /**
     * Each find reports searching as false; a resolve starts only when the slot is free, otherwise
     * the running chain reaches the entry later.
     */
    override fun onServiceFound(nsdServiceInfo: NsdServiceInfo?) {
        onSearchingChanged?.invoke(false)
        Log.d("nsdServiceInfo", ">>>>>>>>>>>>> ${nsdServiceInfo?.serviceName}")
        if (nsdServiceInfo != null) {
            Log.d("nsdServiceInfo", "--------- ${nsdServiceInfo.serviceName}")
            serviceMap[nsdServiceInfo.serviceName] = nsdServiceInfo
            if (resolving.get()) {
                resolving.set(false)
                resolveService(serviceMap.values.first())
            }

        }
    }

    /**
     * Dropping the queued entry keeps a lost service from being resolved and reported later.
     */
    override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
        serviceInfo?.let {
            removeDevice(serviceInfo.serviceName)
            serviceMap.remove(serviceInfo.serviceName)
        }
    }

    /**
     * Start and stop failures are reported like resolve failures, as service type and error code
     * text.
     */
    override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
        onDiscoveryStopped?.invoke(serviceType to errorCode.toString())
    }

    override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
        onDiscoveryStopped?.invoke(serviceType to errorCode.toString())
    }

}
