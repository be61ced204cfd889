package com.obvario.mrzy.common_ui.homo.entity

import com.obvario.mrzy.ui.teacher.home.entity.Paper
import com.obvario.mrzy.ui.teacher.home.entity.Rule
import y8.c_2

/**
 * Each c_2 string repeats its property name but is written separately, so renaming a property
 * leaves the string unchanged. Equality compares every field, including the nested lists and the
 * Any-typed paperNumCell.
 */
data class ExamTemplate(
    @c_2("checkDot")
    val checkDot: CheckDot,
    @c_2("createdAt")
    val createdAt: Int,
    @c_2("creator")
    val creator: Creator,
    @c_2("desc")
    val desc: String,
    @c_2("extra")
    val extra: String,
    @c_2("groups")
    val groups: List<Group>,
    @c_2("height")
    val height: Int,
    @c_2("kind")
    val kind: Int,
    @c_2("mrid")
    val mrid: Int,
    @c_2("mridGroup")
    val mridGroup: MridGroup,
    @c_2("paperNumCell")
    val paperNumCell: Any,
    @c_2("papers")
    val papers: List<Paper>,
    @c_2("reduSize")
    val reduSize: Int,
    @c_2("rule")
    val rule: Rule,
    @c_2("schoolId")
    val schoolId: Int,
    @c_2("subject")
    val subject: Int,
    @c_2("subtype")
    val subtype: String,
    @c_2("templateId")
    val templateId: Int,
    @c_2("templateKind")
    val templateKind: String,
    @c_2("templateUsers")
    val templateUsers: List<Any>,
    @c_2("typ")
    val typ: String,
    @c_2("visible")
    val visible: String,
    @c_2("width")
    val width: Int
)
