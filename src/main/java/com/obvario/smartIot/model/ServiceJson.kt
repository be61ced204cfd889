/*
 * Gson model naming a template, school, class and target device for a service.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

/**
 * Device parameters stay a raw string, not a nested object.
 */
data class ServiceJson(
    @SerializedName("templateKind") val templateKind: String,
    @SerializedName("templateId") val templateId: Int,
    @SerializedName("schoolId") val schoolId: Int,
    @SerializedName("classId") val classId: Int,
    @SerializedName("targetDeviceName") val targetDeviceName: String,
    @SerializedName("targetDeviceParams") val targetDeviceParams: String,
)
