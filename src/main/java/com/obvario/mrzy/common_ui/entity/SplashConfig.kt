/*
 * Gson wrapper that reads an UpdateEntity from the JSON key "splashConfig".
 */
package com.obvario.mrzy.common_ui.entity

import com.google.gson.annotations.SerializedName

class SplashConfig(

    @SerializedName("splashConfig")
    val splashConfig: UpdateEntity

)
