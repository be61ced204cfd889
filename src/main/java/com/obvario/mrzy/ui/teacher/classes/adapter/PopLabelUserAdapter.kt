/*
 * Binds LabelUser items to item_pop_label_user rows through BaseBindAdapter, passing 16 as the
 * second base-class argument, with no extra per-row logic.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.LabelUserBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.LabelUser
import com.obvario.uimodel.ui.BaseBindAdapter

class PopLabelUserAdapter(
    layoutId: Int = R.layout.item_pop_label_user
) : BaseBindAdapter<LabelUser, LabelUserBinding>(
    layoutId, 16
)
