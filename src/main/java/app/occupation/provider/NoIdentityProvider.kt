/*
 * Supplies the list row for a user with no identity in the occupation-switch list: it inflates
 * item_no_identity_occupation under view type 0 and passes child clicks on to an
 * AdapterSwitchOccupation. The iconId value, 17 unless given, is returned unchanged as the binding
 * variable id.
 */
package app.occupation.provider

import android.view.View
import app.base.BaseActivity
import app.base.BindingItemProvider
import app.databinding.ContainerBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.occupation.adapter.AdapterSwitchOccupation

class NoIdentityProvider(
    activity: BaseActivity<*>,
    private val iconId: Int? = 17,
) : BindingItemProvider<UserEntity, ContainerBinding>() {

    override fun getVariableId(): Int? {
        return iconId
    }

    /**
     * The base handling always runs first; if the adapter is not an AdapterSwitchOccupation, the
     * as? cast yields null and nothing more happens.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: UserEntity, position: Int) {
        super.onChildClick(helper, view, data, position)
        (getAdapter() as? AdapterSwitchOccupation)?.onChildClick(data,position,view)
    }

    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.item_no_identity_occupation
    }
}
