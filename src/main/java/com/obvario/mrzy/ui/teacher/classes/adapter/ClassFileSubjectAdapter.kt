package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.TagItemBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.TagEntity
import com.obvario.uimodel.ui.BaseBindAdapter

/**
 * The subject filter tags of the class files screen.
 */
class ClassFileSubjectAdapter(layoutId: Int = R.layout.item_file_subject) :
    BaseBindAdapter<TagEntity, TagItemBinding>(layoutId, 64)
