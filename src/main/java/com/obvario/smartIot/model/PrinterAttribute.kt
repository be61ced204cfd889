/*
 * Printer capabilities and state, each given as a nullable string or a nullable list of strings.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so keys missing from the JSON stay null rather than becoming empty
 * lists, which means callers must check before they iterate.
 */
data class PrinterAttribute(
    @SerializedName("mediaDefault") val mediaDefault: String?,

    @SerializedName("printerStateReasons") val printerStateReasons:List<String>? ,

    @SerializedName("documentFormatSupported") val documentFormatSupported: List<String>? ,

    @SerializedName("mediaSupported") val mediaSupported:List<String>?,
    @SerializedName("mediaReady") val mediaReady:List<String>?,

    @SerializedName("sidesSupported") val sidesSupported: List<String>? ,
) {

}
