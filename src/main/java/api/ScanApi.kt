package api

import com.obvario.scan.entity.ScanStatusJava
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * A scanner's eSCL (Mopria/AirPrint scan) service, reached at the address that NSD resolved for
 * its _uscan._tcp service. A job is created by posting ScanSettings XML to ScanJobs; the scanner
 * answers 201 with the job's address, which ScannerStatus also lists under Jobs. Its pages are
 * then fetched one by one from that address's NextDocument.
 */
interface ScanApi {

    @POST("eSCL/ScanJobs")
    suspend fun submitScan(@Body settings: RequestBody): Response<Unit>

    /** The ScannerStatus XML document. */
    @GET("eSCL/ScannerStatus")
    suspend fun getStatus(): ScanStatusJava
}
