/*
 * Gson model of one scanner device with optional capability attributes.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

class ScannerInfo(@SerializedName("attr") val attr: ScannerAttribute?) : BaseDevicesInfo()
