/*
 * Shows a bottom popup with a wheel of student-count labels for indices 0 through 499, starting at
 * selectedCount. When the confirm view is tapped, it reports the wheel's current index. The
 * constructor runs initView, which builds the dialog, wires the confirm view to this class's
 * onClick and fills the wheel. Confirming leaves the popup open; the listener gets the index and
 * may call dismiss.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.obvario.mrzy.R
import com.pelralix.weellibrary.base.WheelItemView
import wheel.StringWheelItem
import com.orhanobut.dialogplus.ViewHolder as LayoutContentHolder
import com.orhanobut.dialogplus.DialogPlus as PopupDialog

class EditStudentCountDialog(private val context: Context, private val selectedCount : Int) : View.OnClickListener {
    private lateinit var dialog: PopupDialog
    private lateinit var wheel: WheelItemView

    /**
     * Receives the selected wheel index, which equals the count in that row's label; for example,
     * index 12 is the row labelled "12位学生".
     */
    var onCountSelectedListener: ((index: Int) -> Unit)? = null

    init {
        initView(context)
    }

    private fun dismissDialog(dialog: PopupDialog) {
        dialog.dismiss()

    }

    @Suppress("unused")
    fun dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun showDialog() {
        if (dialog.isShowing().not()) {
            dialog.show()
        }
    }

    private fun initView(context: Context) {
        dialog = PopupDialog.newDialog(context)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setOnBackPressListener(this::dismissDialog)
            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentHolder(LayoutContentHolder(R.layout.pop_edit_student_count))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setMargin(
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .create()

        (dialog.getHolderView().findViewById(R.id.mask_top1) as View).isClickable = false
        (dialog.getHolderView().findViewById(R.id.mask_top2) as View).isClickable = false
        (dialog.getHolderView().findViewById(R.id.mask_bottom1) as View).isClickable = false
        (dialog.getHolderView().findViewById(R.id.mask_bottom2) as View).isClickable = false
        // Found in the created dialog's content view; it must be assigned before onClick reads
        // selectedIndex.
        wheel =  dialog.getHolderView().findViewById(R.id.wheel_view)
        dialog.getHolderView().findViewById<View>(R.id.tv_confirm).setOnClickListener(this)

        val items = arrayListOf<StringWheelItem>()
        // Index i gets the label i plus a fixed suffix, so a row's index and the count it shows
        // always match.
        for (i in 0 until 500 ) {
            items.add(StringWheelItem("${i}位学生"))
        }
        wheel.setItems(items.toTypedArray())
        // Places the wheel on selectedCount before the popup is shown, so the index reported on
        // confirm starts from that value.
        wheel.setSelectedIndex(selectedCount, false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                // Reads the wheel position at the moment of the tap, so the latest scroll is what
                // the listener gets.
                val index = wheel.selectedIndex
                onCountSelectedListener?.invoke(index)
            }
            else -> {}
        }
    }
}
