package com.obvario.mrzy.ui.teacher.home.scan.entity

import android.os.Build

/**
 * Defaults are evaluated each time an instance is built.
 */
class DevicesInfo (
     // 设备名 例如 Android
     val platform: String = "Android",
     // 设备商 例如 Vivo
     val brand: String = Build.BRAND,
     // 设备型号 例如 Vivo Y7S
     val device: String = Build.MODEL,
)
