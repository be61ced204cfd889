package api

import com.obvario.smartIot.model.DeviceItem
import com.obvario.smartIot.model.DeviceLog
import com.obvario.smartIot.model.DeviceStatus
import model.DeviceContent
import model.MachineScanPage
import model.ScanResultPage
import response.ApiResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The cloud that commands the user's IoT devices (each one drives the printers and scanners
 * attached to it). A command goes to the device by its name; what the device does is reported
 * back as logs and state reports. The suspend calls serve SmartDeviceManager; the calls that
 * return a Call are awaited with netSuspendRequestLambda by the device screens.
 */
interface IotApi {

    /** The IoT devices bound to the signed-in user. */
    @GET("iot/devices")
    suspend fun getDeviceList(): ApiResult<List<DeviceItem>>

    /** The printers and scanners the device last reported (their lists as JSON text). */
    @GET("iot/device/status")
    suspend fun getDeviceStatus(@Query("deviceName") deviceName: String): ApiResult<DeviceStatus>

    /** Whether the device is online, as the JSON of a DeviceState. */
    @GET("iot/device/state")
    suspend fun getDeviceState(@Query("deviceName") deviceName: String): ApiResult<String>

    /** Sends command (SCAN, PRINT, UPDATE_DEVICE_LIST, ...) with its JSON payload; data is the id of the log that follows it. */
    @FormUrlEncoded
    @POST("iot/device/command")
    suspend fun sendCommand(
        @Field("deviceName") deviceName: String,
        @Field("command") command: String,
        @Field("json") json: String
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("iot/device/bind")
    suspend fun bindDevice(@Field("deviceId") deviceId: String): ApiResult<String>

    @FormUrlEncoded
    @POST("iot/device/unbind")
    suspend fun removeDevice(@Field("deviceId") deviceId: String): ApiResult<String>

    @FormUrlEncoded
    @POST("iot/device/rename")
    suspend fun renameDevice(
        @Field("remark") remark: String,
        @Field("deviceName") deviceName: String
    ): ApiResult<String>

    @GET("iot/device/log")
    suspend fun getDeviceLog(@Query("logId") logId: Int): ApiResult<DeviceLog>

    /** The same command endpoint as sendCommand, for the device screens. */
    @FormUrlEncoded
    @POST("iot/device/command")
    fun updateDevice(
        @Field("deviceName") deviceName: String,
        @Field("command") command: String,
        @Field("json") json: String
    ): Call<ApiResult<String>>

    /** The last printer state report (a PrinterStatus) of the device. */
    @GET("iot/device/printer/state")
    fun getPrinterState(@Query("deviceName") deviceName: String): Call<ApiResult<DeviceContent>>

    /** The last scanner state report (a ScannerStatus) of the device. */
    @GET("iot/device/scanner/state")
    fun getScannerState(@Query("deviceName") deviceName: String): Call<ApiResult<DeviceContent>>

    /** The last printer list report (a PrinterListResponse) of the device. */
    @GET("iot/device/printers")
    fun getPrinters(@Query("deviceName") deviceName: String): Call<ApiResult<DeviceContent>>

    /** The device's logs of one command type (PRINT, SCAN), newest first. */
    @GET("iot/device/logs")
    fun fetchLogs(
        @Query("deviceName") deviceName: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<ApiResult<List<DeviceLog>>>

    @GET("iot/device/log")
    fun getPrintJob(@Query("logId") logId: Int): Call<ApiResult<DeviceLog>>

    /** Answer sheets of the template scanned by a device. */
    @GET("iot/scan/machine/results")
    fun getMachineScanResults(@Query("templateId") templateId: Int): Call<ApiResult<ScanResultPage>>

    /** Answer sheets of the template with their scores. */
    @GET("iot/scan/results")
    fun getScanResults(
        @Query("templateId") templateId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<ApiResult<MachineScanPage>>
}
