package com.obvario.mrzy.common_ui.homo.entity

import com.obvario.mrzy.ui.teacher.home.entity.Paper
import com.obvario.mrzy.ui.teacher.home.entity.Rule
import com.google.gson.annotations.SerializedName

/**
 * Each @SerializedName string repeats its property name but is written separately, so renaming a
 * property leaves the string unchanged. Equality compares every field, including the nested lists
 * and the Any-typed paperNumCell.
 */
data class ExamTemplate(
    @SerializedName("checkDot")
    val checkDot: CheckDot,
    @SerializedName("createdAt")
    val createdAt: Int,
    @SerializedName("creator")
    val creator: Creator,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("extra")
    val extra: String,
    @SerializedName("groups")
    val groups: List<Group>,
    @SerializedName("height")
    val height: Int,
    @SerializedName("kind")
    val kind: Int,
    @SerializedName("mrid")
    val mrid: Int,
    @SerializedName("mridGroup")
    val mridGroup: MridGroup,
    @SerializedName("paperNumCell")
    val paperNumCell: Any,
    @SerializedName("papers")
    val papers: List<Paper>,
    @SerializedName("reduSize")
    val reduSize: Int,
    @SerializedName("rule")
    val rule: Rule,
    @SerializedName("schoolId")
    val schoolId: Int,
    @SerializedName("subject")
    val subject: Int,
    @SerializedName("subtype")
    val subtype: String,
    @SerializedName("templateId")
    val templateId: Int,
    @SerializedName("templateKind")
    val templateKind: String,
    @SerializedName("templateUsers")
    val templateUsers: List<Any>,
    @SerializedName("typ")
    val typ: String,
    @SerializedName("visible")
    val visible: String,
    @SerializedName("width")
    val width: Int
)
