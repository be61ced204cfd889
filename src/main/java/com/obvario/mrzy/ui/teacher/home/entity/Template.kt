/*
 * Generic Gson wrapper for a list of templates, read from key templates or examTemplates.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class Template<T>(
    @SerializedName(value = "templates", alternate = ["examTemplates"])
    val templates: ArrayList<T>,
)
