package app.occupation.provider

import android.view.View
import app.activity.BaseActivity
import app.base.BindingItemProvider
import app.databinding.LayoutBaseBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.occupation.adapter.AdapterRecoverOccupation

class RecoverNoIdentityProvider(
    activity: BaseActivity,
    private val iconId: Int? = 17,
) : BindingItemProvider<UserEntity, LayoutBaseBinding>()  {
    override fun getVariableId(): Int? {
        return iconId
    }

    /**
     * Forwarding only happens under AdapterRecoverOccupation; otherwise the click is dropped.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: UserEntity, position: Int) {
        super.onChildClick(helper, view, data, position)
        (adapter as? AdapterRecoverOccupation)?.onChildClick(data,position,view)
    }

    /**
     * Fixed at 0, unlike the recover student and teacher providers whose type comes from the
     * constructor.
     */
    override fun getItemViewType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.item_recover_no_identity_occupation
    }
}
