package app.occupation.provider

import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.BindingItemProvider
import app.databinding.UserAvatarBinding
import app.viewmodel.CommentData as UserSessionHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.occupation.adapter.AdapterSwitchOccupation

/**
 * Binds the teacher-identity row of the occupation-switch list and flags the row that matches the
 * signed-in identity. After the base convert binds the UserEntity, the row's openId is compared
 * with the session user from UserSessionHolder to pick the checkView icon. Child clicks are passed
 * to an AdapterSwitchOccupation. The layout item_teacher_identity and view type 2 are defaults
 * that can be overridden.
 */
class TeacherIdentityProvider(
    private val iconId: Int? = 17,
    private val layoutRes: Int = R.layout.item_teacher_identity,
    private val type: Int = 2
) : BindingItemProvider<UserEntity, UserAvatarBinding>() {
    override fun getVariableId(): Int? {
        return iconId
    }

    override fun convert(helper: BaseViewHolder, data: UserEntity) {
        super.convert(helper, data)
        // 设置身份选中状态的图标
        val user = UserSessionHolder.getInstance().user
        // If there is no session user, checkView is left as the base binding set it.
        if (user != null) {
            // getBinding returns null when the item view has no data binding, and in that case the
            // row is left untouched.
            val book = DataBindingUtil.getBinding<UserAvatarBinding>(helper.itemView)
            book?.let {
                // When a session user exists, both branches set an image, so a recycled row does
                // not carry over its old icon. For example, session openId "b" marks the "b" row
                // with icon_me_occupation and gives every other row icon_switch_occupation_commit.
                it.checkView?.setImageResource(
                    if (data.openId == user.openId) {
                        R.mipmap.icon_me_occupation
                    } else {
                        // The root tag is cleared only for rows that are not the current identity.
                        it.rootLayout.tag = null
                        R.mipmap.icon_switch_occupation_commit
                    }
                )
            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: UserEntity, position: Int) {
        super.onChildClick(helper, view, data, position)
        (getAdapter() as? AdapterSwitchOccupation)?.onChildClick(data,position,view)
    }

    override val itemViewType: Int get() {
        return type
    }

    override val layoutId: Int get() {
        return layoutRes
    }
}
