package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.PhotoItemBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import com.obvario.uimodel.ui.BaseBindAdapter

/**
 * The photos and videos of an album, in a grid.
 */
class BelreBexPhotoAdapter(layoutId: Int = R.layout.item_class_album_photo) :
    BaseBindAdapter<BelreBexPhotoEntity, PhotoItemBinding>(layoutId, 16)
