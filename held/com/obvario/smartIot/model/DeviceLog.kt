package com.obvario.smartIot.model

import y8.c_2

/**
 * contentResult starts null and is kept apart from the raw content string.
 */
data class DeviceLog(
    @c_2("id") val id: Int,
    @c_2("log") val log: String?,
    @c_2("time") val time: String,
    @c_2("typeId") val typeId: String,
    @c_2("content") val content: String? = null,
    var contentResult: Content? = null
) {

}
