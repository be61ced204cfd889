package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.ClassFileItemBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.ClassFileEntity
import com.obvario.uimodel.ui.BaseBindAdapter

/**
 * The class files; the row's more button (iv_right) is a child click.
 */
class ClassFileAdapter(layoutId: Int = R.layout.item_class_file) :
    BaseBindAdapter<ClassFileEntity, ClassFileItemBinding>(layoutId, 16) {

    init {
        addChildClickViewIds(R.id.iv_right)
    }
}
