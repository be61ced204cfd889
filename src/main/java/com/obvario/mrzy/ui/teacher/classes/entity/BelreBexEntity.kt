/*
 * Row model for a multi-type list, where itemType picks the view type and the other fields carry
 * row data.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class BelreBexEntity(
    override val itemType: Int,
    val date: String? = null,
    var name: String? = null, val classId: Int, val id: Int?, var showMask: Boolean = false
) : MultiItemEntity {

}
