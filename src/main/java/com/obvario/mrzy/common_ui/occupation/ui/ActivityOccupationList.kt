/*
 * Shows the user's identities in a pull-to-refresh list, fed by the view model's identity live
 * data. Each emission replaces the list and rebuilds a single footer with create and recover
 * actions. Recover opens RecoverIdentityActivity through a result launcher, and any users it
 * returns are appended to the adapter. Back handling depends on the session user's type, the
 * "from_where" extra and the adapter's switch flag.
 */
package com.obvario.mrzy.common_ui.occupation.ui

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import app.base.BaseActivity
import com.obvario.mrzy.ActivityMain
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.occupation.adapter.AdapterSwitchOccupation
import app.databinding.ItemAddIdentityBinding
import app.databinding.RefreshListBinding
import app.settings.readString
import kotlinx.coroutines.launch
import app.viewmodel.CommentData as UserSessionHolder
import occupation.vm.SwitchOccupationViewModel

/**
 * 角色选择页面
 * */
class ActivityOccupationList(
    private val layoutId: Int = R.layout.activity_switch_occupation
) : BaseActivity<RefreshListBinding>(
) {
    private val viewModel: SwitchOccupationViewModel by viewModels()
    /**
     * Built on first access and shares the activity's view model, so item actions go through the
     * same instance that loads the list.
     */
    private val adapter: AdapterSwitchOccupation by lazy {
        AdapterSwitchOccupation(this, viewModel)
    }

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        binding.recyclerView.adapter = adapter

        // Registered during setup because result launchers must be registered before the activity
        // is started. The callback never checks the result code, so the canceled result from
        // RecoverIdentityActivity still delivers its "user" list.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let {
                    (it.getSerializableExtra("user") as ArrayList<*>).let { list ->
                        if (list.isNotEmpty())
                            for (user in list)
                                // Items that are not UserEntity are skipped, and the rest are
                                // appended after the current entries.
                                if (user is UserEntity) adapter.addData(user)
                    }
                }
            }


        viewModel.identity.observe(this) { list ->
            adapter.setList(list.list)
            val footBind = ItemAddIdentityBinding.inflate(LayoutInflater.from(this))
            // Clearing footers first keeps exactly one footer after repeated emissions; otherwise
            // each refresh would stack another.
            adapter.removeAllFooterView()
            adapter.addFooterView(footBind.root)

            footBind.itemBackView.setOnClickListener {
                // Passes the adapter's current data, which includes users appended from recovery.
                viewModel.createIdentity(this, adapter.data)
            }
            footBind.recoverView.setOnClickListener {
                launcher.launch(Intent(this, RecoverIdentityActivity::class.java))
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getIdentityList(this)
            // The refresh indicator is closed straight away, without waiting for the request to
            // finish.
            it.finishRefresh()
        }

        viewModel.getIdentityList(this)
    }

    override fun initView() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.viewModel = viewModel
        binding.adapter = adapter
        // The toolbar back button runs the same type-dependent logic as the system back press.
        binding.toolbar.startOnClick = { onBackPressed() }

    }

    override fun onBackPressed() {
        // With no session user, back does nothing and the screen stays open.
        val user = UserSessionHolder.getInstance().user ?: return
        if (user.userType == 0) {
            val fromWhere = intent.extras?.getBoolean("from_where")
            if (fromWhere == true) {
                finish()
            } else {
                // When not opened with "from_where" true, type 0 users switch identity using the
                // stored "open_id", read inside a lifecycle-scoped coroutine.
                lifecycle.coroutineScope.launch {
                    val openId = readString("open_id")
                    viewModel.switchIdentity(this@ActivityOccupationList, openId)
                }
            }
        } else {
            // Other user types leave normally only when the adapter allows switching, and
            // otherwise go to the main screen for their type.
            if (adapter.switchEnabled) {
                super.onBackPressed()
            } else ActivityMain.start(this, user.userType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any loading indicator left by a create, switch or recovery flow when the screen
        // becomes visible again.
        dismissLoading()
    }
}
