package com.obvario.smartIot.model

import y8.c_2

/**
 * Every field is nullable, so callers must check each one before use.
 */
data class PrinterAttribute(
    @c_2("mediaDefault") val mediaDefault: String?,

    @c_2("printerStateReasons") val printerStateReasons:List<String>? ,

    @c_2("documentFormatSupported") val documentFormatSupported: List<String>? ,

    @c_2("mediaSupported") val mediaSupported:List<String>?,
    @c_2("mediaReady") val mediaReady:List<String>?,

    @c_2("sidesSupported") val sidesSupported: List<String>? ,
) {

}
