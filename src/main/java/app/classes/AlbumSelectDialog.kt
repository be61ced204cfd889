/*
 * Shows a bottom-anchored DialogPlus popup that lists BelreBexEntity items in a vertical
 * RecyclerView and reports the tapped item through onAlbumSelectedListener. The constructor runs
 * initView, which sets up dialog and adapter before a caller can reach showDialog or dismiss. Taps
 * on list rows go to onItemClick. Clicks on other content views go to onCancelClick, which closes
 * the popup only for the cancel view. Picking an item leaves the popup open, so the listener has
 * to call dismiss if it should close.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.PopAlbumSelectAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexEntity
import com.orhanobut.dialogplus.ViewHolder as LayoutContentHolder
import com.orhanobut.dialogplus.DialogPlus as PopupDialog
import com.orhanobut.dialogplus.DialogPlusBuilder as PopupDialogBuilder

class AlbumSelectDialog(dataList : List<BelreBexEntity>, context: Context) {
    lateinit var dialog: PopupDialog
    lateinit var adapter : PopAlbumSelectAdapter

    /**
     * Assigned after construction; while it is null, taps on rows are ignored.
     */
    var onAlbumSelectedListener: ((album: BelreBexEntity) -> Unit)? = null

    init {
        initView(dataList, context)
    }

    private fun dismissDialog(dialog: PopupDialog) {
        dialog.dismiss()
    }

    /**
     * Only the view with id tv_cancel closes the popup; clicks on any other content view do
     * nothing.
     */
    private fun onCancelClick(albumSelectDialog: AlbumSelectDialog, dialog: PopupDialog, view: View) {
        if (view.id == R.id.tv_cancel) {
            albumSelectDialog.dismiss()
        }
    }

    /**
     * Looks up the tapped row in this dialog's adapter by position and passes that entity to the
     * listener.
     */
    private fun onItemClick(albumSelectDialog: AlbumSelectDialog, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        albumSelectDialog.onAlbumSelectedListener?.invoke(albumSelectDialog.adapter.getItem(position))
    }

    /**
     * Checks isShowing first, so calling it on an already closed popup does nothing.
     */
    fun dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    /**
     * Calling it while the popup is already visible does nothing.
     */
    fun showDialog() {
        if (dialog.isShowing().not()) {
            dialog.show()
        }
    }

    private fun initView(dataList : List<BelreBexEntity>, context: Context) {
        val builder: PopupDialogBuilder = PopupDialog.newDialog(context)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setOnBackPressListener(this::dismissDialog)
            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentHolder(LayoutContentHolder(R.layout.pop_select_album))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setMargin(
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .setOnClickListener { dialog, view ->
                onCancelClick(this, dialog, view)
            }
        // Cap the height when the list is long
        if (dataList.size > 7) {
            // For example, 8 albums take this branch and the content is limited to dp_400, while 7
            // or fewer keep the WRAP_CONTENT height.
            builder.setExpanded(true, context.resources.getDimensionPixelSize(R.dimen.dp_400))
        }

        dialog = builder.create()
        // The RecyclerView is looked up in the created dialog's content view, and adapter is
        // assigned only inside this block.
        dialog.getHolderView().findViewById<RecyclerView>(R.id.recycleView)?.let { recycleView->
            recycleView.itemAnimator = null
            recycleView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = PopAlbumSelectAdapter()
            recycleView.adapter = adapter
            adapter.setNewInstance(dataList.toMutableList())
            adapter.setOnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, v: View, position: Int ->
                onItemClick(this, baseAdapter, v, position)
            }
            adapter.notifyDataSetChanged()
        }
    }
}
