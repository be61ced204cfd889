package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.ClassItemBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity
import com.obvario.uimodel.ui.BaseBindAdapter

/**
 * The custom classes; each row's confirm button is a child click (tv_confirm).
 */
class ClassDivAdapter(layoutId: Int = R.layout.item_class_div) :
    BaseBindAdapter<DivClassEntity, ClassItemBinding>(layoutId, 16) {

    init {
        addChildClickViewIds(R.id.tv_confirm)
    }
}
