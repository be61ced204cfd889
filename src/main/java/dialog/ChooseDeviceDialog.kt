package dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Asks whether a template is to be printed or scanned on a device: two rows, "打印" and "扫描",
 * that run the blocks given to printOption and scanOption. A row without a block does nothing.
 */
class ChooseDeviceDialog(context: Context) : BottomSheetDialog(context) {

    private var onPrint: (() -> Unit)? = null
    private var onScan: (() -> Unit)? = null

    init {
        val rows = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        rows.addView(row(context, "打印") { onPrint?.invoke() })
        rows.addView(row(context, "扫描") { onScan?.invoke() })
        rows.addView(row(context, "取消") { dismiss() })
        setContentView(rows)
    }

    fun printOption(block: () -> Unit) {
        onPrint = block
    }

    fun scanOption(block: () -> Unit) {
        onScan = block
    }

    private fun row(context: Context, text: String, onClick: () -> Unit): TextView =
        TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#333333"))
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        }
}
