package api

import mironix.ServiceFactory

/**
 * Holds the client of the IoT device cloud, built on first use.
 */
class PrintApiClient private constructor() {

    private val iotApi: IotApi by lazy {
        ServiceFactory.create(IotApi::class.java, System.getProperty("mrzy.api.base") ?: "https://iot.school.example")
    }

    fun iotApi(): IotApi = iotApi

    companion object {
        private val client by lazy { PrintApiClient() }

        fun instance(): PrintApiClient = client
    }
}
