/*
 * Binds BelreBexEntity rows into AlbumItemBinding layouts, relying entirely on the base class's
 * default binding.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexEntity
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.AlbumItemBinding

class PopAlbumSelectAdapter(
    layoutId: Int = R.layout.item_pop_album_select
) : BaseBindAdapter<BelreBexEntity, AlbumItemBinding>(layoutId, 16)
