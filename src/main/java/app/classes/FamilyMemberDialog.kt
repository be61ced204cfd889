/*
 * A bottom sheet that lists a student's family users and passes the tapped user, together with
 * this dialog, to the action given to the constructor.
 */
package app.classes

import android.content.Context
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.MemberOfFamilyAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.StudentFamilyUser
import com.obvario.mrzy.ui.teacher.classes.entity.StudentsEntity
import app.databinding.RecyclerTitleBinding
import dialog.BaseBottomSheetDialog

class FamilyMemberDialog(private val title: String?, showRelativeName: Boolean, context: Context, action: (FamilyMemberDialog, StudentFamilyUser) -> Unit) :
    BaseBottomSheetDialog<RecyclerTitleBinding>(context) {
    /**
     * Created on first access in onContentInflated; each tap calls action with this dialog and the
     * tapped user.
     */
    private val adapter by lazy {
        MemberOfFamilyAdapter(showRelativeName) {
            action(this, it)
        }
    }

    init {
        inflateContent(R.layout.dialog_dial_phone)
    }

    override fun onContentInflated() {
        binding.list.adapter = adapter
    }

    fun showMembers(userInfo: StudentsEntity) {
        binding.title.text = title
        // addData appends, so calling showMembers again adds the users after the earlier ones
        // instead of replacing them.
        adapter.addData(userInfo.users)
        show()
    }
}
