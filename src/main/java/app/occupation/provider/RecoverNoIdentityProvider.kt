/*
 * Supplies the no-identity row for the recover list: it inflates
 * item_recover_no_identity_occupation under view type 0 and hands child clicks to an
 * AdapterRecoverOccupation. The iconId value, 17 unless given, is returned unchanged as the
 * binding variable id.
 */
package app.occupation.provider

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.BindingItemProvider
import app.databinding.LayoutBaseBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.occupation.adapter.AdapterRecoverOccupation

class RecoverNoIdentityProvider(
    activity: AppCompatActivity,
    private val iconId: Int? = 17,
) : BindingItemProvider<UserEntity, LayoutBaseBinding>()  {
    override fun getVariableId(): Int? {
        return iconId
    }

    /**
     * If the attached adapter is not an AdapterRecoverOccupation, the as? cast gives null and only
     * the base click handling runs.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: UserEntity, position: Int) {
        super.onChildClick(helper, view, data, position)
        (getAdapter() as? AdapterRecoverOccupation)?.onChildClick(data,position,view)
    }

    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.item_recover_no_identity_occupation
    }
}
