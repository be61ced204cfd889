package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.TagItemBinding3
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.TagEntity
import com.obvario.uimodel.ui.BaseBindAdapter

/**
 * The file type filter tags of the class files screen.
 */
class ClassFileTypeAdapter(layoutId: Int = R.layout.item_class_file_type) :
    BaseBindAdapter<TagEntity, TagItemBinding3>(layoutId, 64)
