package com.obvario.mrzy.common_ui.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is paired with a @SerializedName argument equal to its own name, so renaming one
 * needs the other renamed to match.
 */
class AliSinEntity(
        @SerializedName("key")
        val key: String,
        @SerializedName("dir")
        val dir: String,


        @SerializedName("stsExpiration")
        val stsExpiration: String,
        @SerializedName("stsAccessKeyId")
        val stsAccessKeyId: String,
        @SerializedName("stsAccessKeySecret")
        val stsAccessKeySecret: String,
        @SerializedName("stsSecurityToken")
        val stsSecurityToken: String,
        @SerializedName("signUrl")
        val signUrl: String,
)
