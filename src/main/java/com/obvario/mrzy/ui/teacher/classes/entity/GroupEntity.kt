/*
 * Gson target for a class group's counts, class identifiers, group flag and password. Every field
 * is nullable, so callers must handle values that are missing.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "name" is read into isRename as an Int, not into a text field.
 */
class GroupEntity(@SerializedName("classCnt")
                  val classCnt: Int? = 0,
                  @SerializedName("classNum")
                  val classNum: Int? = 0,
                  @SerializedName("divClass")
                  val divClass: String? = null,
                  @SerializedName("classId")
                  val classId: String? = null,
                  @SerializedName("name")
                  val isRename: Int? = 0,
                  @SerializedName("classGroup")
                  val classGroup: Int? = 0,
                  @SerializedName("password")
                  val password: String? = null)
