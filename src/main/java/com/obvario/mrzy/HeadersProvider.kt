/*
 * Function object that builds a new fixed set of request headers on each call, adding the device
 * model and brand from Build.
 */
package com.obvario.mrzy

import android.os.Build
import okhttp3.Headers

object HeadersProvider: ()-> Headers {
    override fun invoke(): Headers {
        return Headers.headersOf(
            "os_type", "1",
            "app_version", "1.2.3",  // 应用版本
            "channel", "huaWei",  // 渠道名称
            "mobile_model", Build.MODEL,  // 设备型号
            "mobile_brand", Build.BRAND)

    }
}
