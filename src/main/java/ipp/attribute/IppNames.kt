/*
 * Fixed IppName constants for the operation, job-template, job-description and printer-description
 * attributes the app uses. Each constant pairs the name sent on the wire with the value tag that
 * withValue encodes its values under.
 */
package ipp.attribute

import ipp.protocol.IppValue

/**
 * The IPP attribute names the app sends or reads (RFC 8011, PWG 5100.x).
 */
object IppNames {
    // operation attributes
    val REQUESTING_USER_NAME = IppName("requesting-user-name", IppValue.NAME)
    /**
     * Its values name attributes or attribute groups, so they are sent as keywords.
     */
    val REQUESTED_ATTRIBUTES = IppName("requested-attributes", IppValue.KEYWORD)
    val DOCUMENT_FORMAT = IppName("document-format", IppValue.MIME_MEDIA_TYPE)

    /** The attribute group keyword that requested-attributes may name (RFC 8011 section 4.2.5.1). */
    val ATTRIBUTE_GROUP = IppName("printer-description", IppValue.KEYWORD)

    // job template attributes
    val COPIES = IppName("copies", IppValue.INTEGER)
    val NUMBER_UP = IppName("number-up", IppValue.INTEGER)
    val MEDIA = IppName("media", IppValue.KEYWORD)
    val SIDES = IppName("sides", IppValue.KEYWORD)

    // job description attributes
    val JOB_URI = IppName("job-uri", IppValue.URI)
    val JOB_ID = IppName("job-id", IppValue.INTEGER)
    val JOB_UUID = IppName("job-uuid", IppValue.URI)
    /**
     * An ENUM tag makes IppName.withValue(Int) wrap the number in IppEnum.
     */
    val JOB_STATE = IppName("job-state", IppValue.ENUM)
    val JOB_STATE_REASONS = IppName("job-state-reasons", IppValue.KEYWORD)
    val JOB_MEDIA_SHEETS_COMPLETED = IppName("job-media-sheets-completed", IppValue.INTEGER)

    // printer description attributes
    val DEFAULT_MEDIA = IppName("media-default", IppValue.KEYWORD)
    val MEDIA_SUPPORTED = IppName("media-supported", IppValue.KEYWORD)
    val MEDIA_SOURCE_SUPPORTED = IppName("media-source-supported", IppValue.KEYWORD)
    /**
     * The name sent on the wire is orientation-requested-supported.
     */
    val ORIENTATION_SUPPORTED = IppName("orientation-requested-supported", IppValue.ENUM)
    val MEDIA_READY = IppName("media-ready", IppValue.KEYWORD)
    val MEDIA_COL_SUPPORTED = IppName("media-col-supported", IppValue.KEYWORD)
    val SIDES_SUPPORTED = IppName("sides-supported", IppValue.KEYWORD)
    /**
     * Also tagged ENUM, so withValue(Int) wraps its number in IppEnum as it does for job-state.
     */
    val PRINTER_STATE = IppName("printer-state", IppValue.ENUM)
}
