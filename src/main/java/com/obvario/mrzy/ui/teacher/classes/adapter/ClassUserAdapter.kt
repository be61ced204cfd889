/*
 * Binds class member rows for a fuzzy-searchable list, where a row may own a nested list of family
 * members. Each bind picks one of three looks: a radio button when the item is selectable, a
 * "more" icon for a member without family, or an expand/collapse arrow with a nested
 * ClassFamilyAdapter for a member with family. Taps on iv_right inside the nested list reach the
 * callback set through setOnItemClick. Taps on iv_right and editFamily on the row itself go to the
 * base adapter's child-click listener.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import android.graphics.Color
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import app.bridge.GridSpacingDecoration
import app.viewmodel.CommentData
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import com.obvario.uimodel.ui.search.FuzzySearchBaseAdapter
import app.databinding.ClassUserBinding
import search.FuzzyMatcher

class ClassUserAdapter(
    @LayoutRes layoutId: Int = R.layout.item_class_user
) :
    FuzzySearchBaseAdapter<ClassUserInfo, ClassUserBinding>(FuzzyMatcher(), layoutId, 63) {

    /**
     * Replaced with a fresh instance on every bind of a row that has family, so it only ever
     * refers to the nested list of the row bound most recently.
     */
    private lateinit var familyAdapter: ClassFamilyAdapter

    /**
     * Receives the tapped family member and the outer row's adapter position. Until setOnItemClick
     * supplies a callback it stays null, and forwarded taps are dropped.
     */
    private var onItemClick: ((ClassUserInfo, Int) -> Unit)? = null

    init {
        addChildClickViewIds(R.id.iv_right, R.id.editFamily)
    }

    override fun convert(holder: BaseDataBindingHolder<ClassUserBinding>, item: ClassUserInfo) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            userInfo = item
            titleText.setBackgroundResource(item.tagRes)
            // Students can never edit; anyone else can edit only rows whose family list is
            // non-empty.
            setEditable(if (CommentData.get().user?.isStudent == true) {
                false
            } else {
                !item.family.isNullOrEmpty()
            })
            // The nested family list shows only while the row is expanded.
            studentRecycler.isVisible = item.expandFamily && !item.family.isNullOrEmpty()
            if (item.selectable) {
                closeIcon.setImageResource(
                    if (item.isCheck)
                        R.mipmap.icon_radio_button_checked
                    else
                        R.mipmap.icon_radio_button_normal
                )
            } else {
                // Without family, the title colour tells teachers apart from other members; with
                // family, it always uses the non-teacher colour.
                if (item.family.isNullOrEmpty()) {
                    closeIcon.setImageResource(R.mipmap.icon_class_user_more)
                    titleText.setTextColor(
                        if (item.isTeacher) Color.parseColor("#666666")
                        else Color.parseColor("#28A9FC")
                    )
                } else {
                    titleText.setTextColor(Color.parseColor("#28A9FC"))
                    closeIcon.setImageResource(
                        if (item.expandFamily)
                            R.mipmap.icon_up
                        else
                            R.mipmap.icon_down
                    )
                    // Rows are recycled, so the spacing decoration is added only when none exists;
                    // adding it on every bind would stack the spacing.
                    if (studentRecycler.itemDecorationCount == 0) {
                        studentRecycler.addItemDecoration(
                            GridSpacingDecoration(
                                0,
                                context.resources.getDimensionPixelSize(R.dimen.dp_4)
                            )
                        )
                    }
                    familyAdapter = ClassFamilyAdapter()
                    // Only iv_right child clicks are forwarded. The position passed is the outer
                    // row's, not the family member's index within the nested list.
                    familyAdapter.setOnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.iv_right) {
                            onItemClick?.invoke(
                                adapter.getItem(position) as ClassUserInfo,
                                holder.adapterPosition
                            )
                        }
                    }
                    studentRecycler.adapter = familyAdapter
                    familyAdapter.setList(item.family)
                }
            }
        }
    }

    fun setOnItemClick(onItemClick: ((ClassUserInfo, Int) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
