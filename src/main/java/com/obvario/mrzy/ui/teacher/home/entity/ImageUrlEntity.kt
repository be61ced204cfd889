/*
 * Gson-mapped holder for the image URL strings under the "imgUrls" key.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class ImageUrlEntity(
    @SerializedName("imgUrls")
    val imgUrls: ArrayList<String>
)
