package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.ClassUserInfoBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import com.obvario.uimodel.ui.BaseBindAdapter

/**
 * The family members listed inside a class member's row; the member's more button (iv_right) is
 * a child click.
 */
class ClassFamilyAdapter(layoutId: Int = R.layout.item_class_family) :
    BaseBindAdapter<ClassUserInfo, ClassUserInfoBinding>(layoutId, 63) {

    init {
        addChildClickViewIds(R.id.iv_right)
    }
}
