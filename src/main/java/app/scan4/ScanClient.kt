/*
 * Talks to a scanner over an HTTP API that ServiceFactory builds for the given device URL.
 * submitJob turns a ScanJobSetting into a ScanSettings XML body through buildScanXml and posts it.
 * queryStatus fetches the status and rewrites a first job state of Pending to Processing. Both
 * catch any Exception, log it, and report a ScanException with code 500 through the mutable
 * onError callback, which stays null until a caller assigns it.
 */
package app.scan4

import android.util.Log
import api.ScanApi
import mironix.ServiceFactory
import com.obvario.scan.entity.PageSize
import com.obvario.scan.entity.ScanException
import com.obvario.scan.entity.ScanJobSetting
import com.obvario.scan.entity.ScanStatusJava
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 扫描仪客户端，对接协议可使用 eSCL 接口
 * @param mDeviceUrl 扫描仪地址
 */
open class ScanClient(mDeviceUrl: String) {

    private val tag = ScanClient::class.java.simpleName
    /**
     * Built once at construction and reused by submitJob and queryStatus.
     */
    private var api: ScanApi =
        ServiceFactory.create<ScanApi>(ScanApi::class.java, mDeviceUrl)

    /**
     * 发起扫描任务
     * @param jobSetting 任务设置，为空时使用 A4 默认设置；失败时回调 [onError]
     */
    open suspend fun submitJob(jobSetting: ScanJobSetting?) {
        // A null setting falls back to A4 page size.
        val setting = jobSetting ?: ScanJobSetting(PageSize.PAGE_A4, false)
        try {
            val xml = buildScanXml(setting)
            val toRequestBody = xml.toRequestBody("application/xml;charset=UTF-8".toMediaType())
            api.submitScan(toRequestBody)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "获取扫描仪状态异常 : $e")
            // Failures are not rethrown, and the callback is skipped when onError is null.
            onError?.invoke(ScanException(500, "扫描仪状态异常"))
        }
    }

    open suspend fun queryStatus(): ScanStatusJava? {
        return try {
            api.getStatus().apply {
                // Only the first job is checked, and its state is changed on the returned object,
                // so callers see Processing instead of Pending for that job.
                if (jobs != null && jobs.jobInfo != null && jobs.jobInfo.isNotEmpty() && jobs.jobInfo[0].jobState == "Pending")
                    jobs.jobInfo[0].jobState = "Processing"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "获取扫描仪状态异常 : $e")
            onError?.invoke(ScanException(500, "获取扫描仪状态异常"))
            // A null return means the status could not be fetched.
            null
        }
    }

    /**
     * 构造请求xml
     * @param setting 任务设置：duplex 是否双面，单面时省略；colorMode true 彩色 false 黑白
     */
    fun buildScanXml(setting: ScanJobSetting): String {
        // Any page size other than A5 keeps these A4 values, in the three-hundredths of an inch
        // declared by ContentRegionUnits.
        var height = 3508 // 297*(300/25.4) ≈ 3508
        var width = 2480  // 210*(300/25.4) ≈ 2480
        var leftMarge = 35
        when (setting.pageSize) {
            PageSize.PAGE_A5 -> {
                height = 2480   // 210*(300/25.4) ≈ 2480
                width = 1748    // 148*(300/25.4) ≈ 1748
                // A5 also shifts the region right by 408 units, so on X it spans from 408 to 2156.
                leftMarge = 408
            }
            else -> {}
        }
        val colorMode = if (setting.colorMode) "RGB24" else "Grayscale8"
        // The tag is written only when duplex is true, so it always carries true, and single-sided
        // scans omit it.
        val duplex =
            if (setting.duplex) "<scan:Duplex>${setting.duplex}</scan:Duplex>"
            else ""
        // Values are inserted without escaping, and they come only from the fixed strings and
        // integers chosen above.
        val xml =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<scan:ScanSettings " +
                    "xmlns:scan=\"http://schemas.hp.com/imaging/escl/2011/05/03\" " +
                    "xmlns:pwg=\"http://www.pwg.org/schemas/2010/12/sm\">" +
                    "<pwg:Version>2.0</pwg:Version>" +
                    "<scan:Intent>TextAndGraphic</scan:Intent>" +
                    "<pwg:ScanRegions pwg:MustHonor=\"true\">" +
                    "<pwg:ScanRegion>" +
                    "<pwg:ContentRegionUnits>escl:ThreeHundredthsOfInches</pwg:ContentRegionUnits>" +
                    "<pwg:Width>$width</pwg:Width>" +
                    "<pwg:Height>$height</pwg:Height>" +
                    "<pwg:XOffset>$leftMarge</pwg:XOffset>" +
                    "<pwg:YOffset>0</pwg:YOffset>" +
                    "</pwg:ScanRegion>" +
                    "</pwg:ScanRegions>" +
                    "<pwg:DocumentFormat>image/jpeg</pwg:DocumentFormat>" +
                    "<pwg:InputSource>Feeder</pwg:InputSource>" +
                    "<scan:ColorMode>${colorMode}</scan:ColorMode>" +
                    "<scan:XResolution>300</scan:XResolution>" +
                    "<scan:YResolution>300</scan:YResolution>" +
                    "${duplex}" +
                    "</scan:ScanSettings>"
        return xml
    }

    /**
     * 结果异常处理回调
     */
    var onError: ((ScanException) -> Unit)? = null

    companion object
}
