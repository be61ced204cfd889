package com.obvario.mrzy.ui.teacher.classes.adapter

import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassTeacher
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.ClassTeacherBaseBinding

/**
 * The list is loaded once, at construction, from a mutable copy of dataList.
 */
class PopDivClassUserAdapter(
    layoutId: Int = R.layout.item_pop_div_class_user,
    dataList : List<DivClassTeacher>
) :
    BaseBindAdapter<DivClassTeacher, ClassTeacherBaseBinding>(layoutId, 16) {

    init {
        setList(dataList.toMutableList())
    }
}
