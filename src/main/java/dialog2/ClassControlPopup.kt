/*
 * Shows a popup list of ClassHandler rows beside an anchor view and reports which row was tapped.
 * The caller supplies rows through withData. The adapter gets an ItemClickHandler, which passes
 * each tap to the caller's position callback and then closes the popup.
 */
package dialog2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.base.AnimatedPopupWindow
import app.databinding.PopupControlGradesBinding
import com.obvario.mrzy.ui.teacher.me.adapter.MyClassControlPopupAdapter
import app.classes.ClassHandler

class ClassControlPopup(context: Context, onClick: (Int) -> Unit) :
    AnimatedPopupWindow(context) {
    private var binding = PopupControlGradesBinding.inflate(LayoutInflater.from(context))
    private val adapter = MyClassControlPopupAdapter(ItemClickHandler(onClick, this))

    init {
        contentView = binding.root
        binding.recycler.adapter = adapter
    }

    fun withData(data: java.util.ArrayList<ClassHandler>): ClassControlPopup {
        adapter.addData(data)
        return this
    }

    /**
     * Wraps the popup as the (Any?) -> Unit listener the adapter takes. The adapter must pass the
     * tapped position as an Int, or the cast in invoke throws.
     */
    class ItemClickHandler(private val onClick: (Int) -> Unit, private val popup: ClassControlPopup) :
        (Any?) -> Unit {

        override fun invoke(data: Any?) {
            handleSelect(data as Int)
        }

        fun handleSelect(position: Int) {
            onClick.invoke(position)
            popup.dismiss()
        }
    }

    fun showAnchoredTo(view: View) {
        showWithAnimation(view, Gravity.END, -100, 0)
    }
}
