package app.belrebex

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity

/**
 * State of a page's title bar: the title, the text or the icon of the right action and the action
 * itself; without an action the right-hand views stay hidden. The title bar binding reads the
 * action text as name and the action icon as count.
 */
class PageViewModel : ViewModel() {
    val title = MutableLiveData<String>()

    @get:JvmName("getName")
    val buttonText = MutableLiveData<String>()

    @get:JvmName("getCount")
    val rightIcon = MutableLiveData<Int>()

    /** The right action; null hides the action views. */
    var actionClickListener: (() -> Unit)? = null

    fun getData(): Any? = actionClickListener

    fun setOnRightClick(listener: () -> Unit) {
        actionClickListener = listener
    }

    fun onActionClick(context: Context) {
        actionClickListener?.invoke()
    }

    fun onBackClick(context: Context) {
        (context as? Activity)?.onBackPressed()
    }

    /** Closes the page: the previous page of the host, or the host itself. */
    fun finishPage(context: Context) {
        val activity = context as? SecondActivity
        if (activity != null) activity.popOrFinish() else (context as? Activity)?.finish()
    }

    /** A class tab: the name in a checkable text (id tab) that turns blue when selected. */
    fun createTabView(context: Context, name: String): View =
        AppCompatCheckedTextView(context).apply {
            id = R.id.tab
            text = name
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(
                android.content.res.ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(Color.parseColor("#28A9FC"), Color.parseColor("#333333"))
                )
            )
        }
}
