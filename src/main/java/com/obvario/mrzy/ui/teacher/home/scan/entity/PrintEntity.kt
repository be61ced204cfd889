/*
 * Gson-mapped print option; isDuplex is nullable and defaults to false.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

import com.google.gson.annotations.SerializedName

class PrintEntity(
    @SerializedName("isDuplex")
    val isDuplex: Boolean? = false
)
