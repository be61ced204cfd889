/*
 * Supplies the student-identity row for the recover list. The view type and layout come from
 * constructor values, 1 and item_recover_student_identity by default, so other row shapes can be
 * served by passing different ones. Child clicks are forwarded to an AdapterRecoverOccupation
 * after the base handling.
 */
package app.occupation.provider

import android.view.View
import app.base.BindingItemProvider
import app.databinding.UserBaseBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.occupation.adapter.AdapterRecoverOccupation

class RecoverStudentIdentityProvider(
    private val iconId: Int? = 17,
    private val viewType: Int = 1,
    private val layoutRes: Int = R.layout.item_recover_student_identity
) : BindingItemProvider<UserEntity, UserBaseBinding>(
) {
    override fun getVariableId(): Int? {
        return iconId
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: UserEntity, position: Int) {
        super.onChildClick(helper, view, data, position)
        (getAdapter() as? AdapterRecoverOccupation)?.onChildClick(data,position,view)
    }

    /**
     * The default 1 differs from the 0 used by the no-identity providers and the 2 used by the
     * teacher providers.
     */
    override val itemViewType: Int get() {
       return viewType
    }

    override val layoutId: Int get() {
        return layoutRes
    }
}
