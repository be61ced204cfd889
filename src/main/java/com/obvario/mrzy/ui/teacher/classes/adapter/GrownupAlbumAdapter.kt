/*
 * Shows class members in a fuzzy-searchable list using the base class's default binding, and
 * registers tv_preview taps for its child-click listener.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import androidx.annotation.LayoutRes
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import com.obvario.uimodel.ui.search.FuzzySearchBaseAdapter
import app.databinding.ClassUserItemBinding3
import search.FuzzyMatcher

class GrownupAlbumAdapter(
    @LayoutRes resId: Int = R.layout.item_grownup_album
) :
    FuzzySearchBaseAdapter<ClassUserInfo, ClassUserItemBinding3>(
        FuzzyMatcher(),
        resId,
        63
    ) {

    init {
        addChildClickViewIds(R.id.tv_preview)
    }
}
