/*
 * Shows a bottom sheet that asks the user to confirm joining the item passed to showDialog,
 * optionally after entering a matching code. showDialog stores the item and fills the title and
 * subtitle; onClick then reads that stored item. Items with an empty or null code go straight to
 * confirmListener. Items with a code show the input group, and the typed text must equal the code
 * before the listener is called.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.databinding.GroupFormBinding
import app.util.showToastResDefault
import com.obvario.mrzy.R
import dialog.BaseBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.GradeEntity2
import model.InviteSchoolItem
import model.ItemInfo
import model.OccupationPlainTarget

class BottomOccupationJoinDialog(mContext: Context, private val codeRequired: Boolean) :
    BaseBottomSheetDialog<GroupFormBinding>(mContext), View.OnClickListener {
    /**
     * Set only by showDialog and read by onClick, so clicks before the first showDialog do nothing
     * but dismiss.
     */
    private var currentEntity: ItemInfo? = null
    /**
     * The dialog stays open after this is invoked; it receives the item and the codeRequired flag
     * from the constructor.
     */
    var confirmListener: ((ItemInfo, codeRequired: Boolean) -> Unit)? = null

    init {
        inflateContent(R.layout.bottom_join_layout)
    }

    fun showDialog(entity: ItemInfo) {
        // Runs on the main dispatcher because it touches the dialog and its bindings. The dialog
        // is shown before the item is stored.
        CoroutineScope(Dispatchers.Main).launch {
            this@BottomOccupationJoinDialog.show()
            currentEntity = entity
            // The local copy allows smart casts. An item of any other type leaves the previous
            // title and subtitle in place.
            when (val currentEntity = this@BottomOccupationJoinDialog.currentEntity) {
                is OccupationPlainTarget -> {
                    binding.title = currentEntity.title
                    binding.subtitle = currentEntity.subtitle
                }
                is GradeEntity2 -> {
                    binding.title = currentEntity.title
                    binding.subtitle = currentEntity.subtitle
                }
                is InviteSchoolItem -> {
                    binding.title = currentEntity.title
                    binding.subtitle = currentEntity.subtitle
                }
            }
        }
    }

    override fun onContentInflated() {
        // Touching outside does not close the sheet, so the rightIcon and hint views are the close
        // paths.
        setCanceledOnTouchOutside(false)
        binding.executePendingBindings()
        binding.rightIcon.setOnClickListener(this)
        binding.action.setOnClickListener(this)
        binding.label.setOnClickListener(this)
        binding.hint.setOnClickListener(this)
        binding.leftIcon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.rightIcon -> dismiss()
            // Without a code the item is confirmed at once. With a code, the group is only
            // revealed, and confirming goes through leftIcon.
            binding.label -> {
                currentEntity?.let {
                    if (it.code.isNullOrEmpty()) {
                        confirmListener?.invoke(
                            it,
                            codeRequired
                        )
                    } else {
                        binding.group.visibility = View.VISIBLE
                    }
                }
            }
            binding.leftIcon -> {
                currentEntity?.let {
                    // A null code never equals the typed string, so it always takes the error
                    // branch. For example, code "1234" with input "1234" confirms, while input
                    // "12" shows the error toast, clears the field and keeps the group visible.
                    if (it.code == binding.input.text.toString()) {
                        confirmListener?.invoke(
                            it,
                            codeRequired
                        )
                    } else {
                        context.showToastResDefault(R.string.textTipInputError)
                        binding.input.setText("")
                        binding.group.visibility = View.VISIBLE
                    }
                }
            }
            // Of the views registered in onContentInflated, only action reaches the else branch
            // below.
            binding.hint -> dismiss()
            else -> {
                // Toggles the code input only when the entity requires a code
                currentEntity?.let {
                    if (!it.code.isNullOrEmpty()) {
                        binding.group.visibility =
                            if (binding.group.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

}
