package ipp.protocol

import java.net.URI
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds an IPP/1.1 request (RFC 8011). The operation group always starts with
 * attributes-charset, attributes-natural-language and the target URI, in that order (RFC 8011
 * section 4.1.4); [attributes] appends further operation attributes and [jobAttributes] fills a
 * job-attributes group.
 */
class IppRequest private constructor(
    private val operation: Int,
    private val targetName: String,
    private val target: URI
) {
    private val operationAttributes = arrayListOf<IppAttribute>()
    private val jobAttributes = arrayListOf<IppAttribute>()

    fun attributes(vararg attributes: IppAttribute): IppRequest {
        operationAttributes.addAll(attributes)
        return this
    }

    fun jobAttributes(vararg attributes: IppAttribute): IppRequest {
        jobAttributes.addAll(attributes)
        return this
    }

    fun build(): IppPacket {
        val operationGroup = arrayListOf(
            IppAttribute("attributes-charset", listOf(IppValue(IppValue.CHARSET, "utf-8"))),
            IppAttribute("attributes-natural-language", listOf(IppValue(IppValue.NATURAL_LANGUAGE, "en"))),
            IppAttribute(targetName, listOf(IppValue(IppValue.URI, target.toString())))
        )
        operationGroup.addAll(operationAttributes)
        val groups = arrayListOf(IppAttributeGroup(IppGroup.OPERATION, operationGroup))
        if (jobAttributes.isNotEmpty()) {
            groups.add(IppAttributeGroup(IppGroup.JOB, ArrayList(jobAttributes)))
        }
        return IppPacket(VERSION_1_1, operation, nextRequestId.incrementAndGet(), groups)
    }

    companion object {
        const val VERSION_1_1 = 0x0101

        const val PRINT_JOB = 0x0002
        const val GET_JOB_ATTRIBUTES = 0x0009
        const val GET_PRINTER_ATTRIBUTES = 0x000B

        private val nextRequestId = AtomicInteger(0)

        /** Get-Job-Attributes addressed by the job's own URI. */
        fun getJobAttributes(jobUri: URI): IppRequest = IppRequest(GET_JOB_ATTRIBUTES, "job-uri", jobUri)

        fun getPrinterAttributes(printerUri: URI): IppRequest =
            IppRequest(GET_PRINTER_ATTRIBUTES, "printer-uri", printerUri)

        /** Print-Job; the document data is sent after the packet. */
        fun printJob(printerUri: URI): IppRequest = IppRequest(PRINT_JOB, "printer-uri", printerUri)
    }
}
