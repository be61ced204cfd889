/*
 * Shows a bottom-anchored DialogPlus sheet with a title and a scrolling list of LabelUser entries.
 * The init block calls setupView with the constructor arguments, which builds the dialog, sets the
 * title and gives a copy of the list to a PopLabelUserAdapter. Inside the sheet, only the cancel
 * view closes it, and the back key also dismisses it. show and dismiss act only when the
 * visibility would actually change.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.PopLabelUserAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.LabelUser
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * 标签用户弹出菜单
 */
class LabelUserPopup(private val title: String, dataList: List<LabelUser>, context: Context) {

    lateinit var dialog: DialogPlus

    /**
     * Assigned only when the layout contains R.id.recycleView; if it does not, reading this field
     * throws an uninitialized-property exception.
     */
    lateinit var mAdapter: PopLabelUserAdapter

    // The adapter's data setter is internal to the adapter library.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
    fun setupView(dataList: List<LabelUser>, context: Context) {
        // The click listener goes through the companion with this popup instance, so the static
        // handler can reach the popup's own dismiss.
        val builder = DialogPlus.newDialog(context).setCancelable(true)
            .setGravity(Gravity.BOTTOM).setOnBackPressListener { dialogPlus: DialogPlus ->
                dismissDialog(
                    dialogPlus
                )
            }.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setContentHolder(ViewHolder(R.layout.pop_select_label_user))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay).setMargin(
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .setOnClickListener { dialogPlus, view ->
                onCancelClick(
                    this,
                    dialogPlus,
                    view
                )
            }
        // Only lists longer than 7 labels (8 or more) get the extra setExpanded call sized by
        // dp_400; 7 or fewer skip it.
        if (dataList.size > 7) {
            builder.setExpanded(true, context.resources.getDimensionPixelSize(R.dimen.dp_400))
        }
        dialog = builder.create()

        val dialogView = dialog.getHolderView()

        dialogView.findViewById<TextView>(R.id.tvTitle).text = title

        // The null check allows a layout without the list; in that case the title is still set but
        // no adapter is created.
        val recycleView = dialogView.findViewById<RecyclerView>(R.id.recycleView)
        if (recycleView != null) {
            // With no item animator, the full refresh below redraws rows without change
            // animations.
            recycleView.itemAnimator = null
            recycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mAdapter = PopLabelUserAdapter()
            recycleView.adapter = mAdapter
            // toMutableList makes a new list, so later changes to the caller's list do not reach
            // the adapter, and changes in the adapter do not reach the caller's list.
            mAdapter.data = dataList.toMutableList()
            mAdapter.notifyDataSetChanged()
        }
    }

    fun dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun show() {
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    companion object {
        private fun dismissDialog(dialogPlus: DialogPlus) {
            dialogPlus.dismiss()
        }

        private fun onCancelClick(
            popup: LabelUserPopup,
            dialogPlus: DialogPlus,
            view: View
        ) {
            // Other views in the sheet are ignored. Dismissing through the popup reuses its
            // isShowing check, so a hidden dialog is left alone.
            if (view.id == R.id.tv_cancel) {
                popup.dismiss()
            }
        }
    }

    init {
        setupView(dataList, context)
    }
}
