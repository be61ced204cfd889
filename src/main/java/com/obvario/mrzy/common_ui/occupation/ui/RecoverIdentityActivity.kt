/*
 * Lists recoverable identities and collects the ones the user picks into users through the
 * adapter's callback. On back, the collected list is returned to the caller under the "user" key,
 * and ActivityOccupationList appends each entry to its own list.
 */
package com.obvario.mrzy.common_ui.occupation.ui

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.occupation.adapter.AdapterRecoverOccupation
import app.databinding.ToolbarListBinding2
import occupation.vm.SwitchOccupationViewModel

/**
 * 恢复账号
 * */
class RecoverIdentityActivity(
    private val layoutId: Int = R.layout.activity_recover_ident
) : BaseActivity<ToolbarListBinding2>() {
    /**
     * A plain instance owned by this activity rather than one from the ViewModel store, so it is
     * recreated whenever the activity is.
     */
    private val viewModel: SwitchOccupationViewModel by lazy { SwitchOccupationViewModel() }
    private val adapter: AdapterRecoverOccupation by lazy {
        AdapterRecoverOccupation(this, viewModel) {
            // Each pick reported by the adapter is appended to the list returned on back.
            users.add(it)
        }
    }

    private val users: ArrayList<UserEntity> = arrayListOf()

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        viewModel.identity.observe(this) { list ->
            adapter.data.clear()
            adapter.data.addAll(list.list)
            // The adapter is set only after the first data arrives, and it is set again on each
            // later emission.
            binding.listView.adapter = adapter
        }
        viewModel.getIdentityList(this, 0)
        binding.toolbar.startOnClick = { onBackPressed() }
    }

    override fun onBackPressed() {
        val intent = Intent()
        val bundle = Bundle()
        // The list is put in as Serializable, matching the getSerializableExtra cast on the
        // receiving side.
        bundle.putSerializable("user",users)
        intent.putExtras(bundle)
        setResult(RESULT_CANCELED, intent)
        finish()
    }
}
