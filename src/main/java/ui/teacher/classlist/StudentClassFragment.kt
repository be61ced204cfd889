/*
 * Shows a class's user list with text search, pull-to-refresh and per-row actions. initView starts
 * an automatic refresh that asks the view model to load, and userListData then feeds bindUserList,
 * which fills the adapter and posts an EventBus event when the list is empty. Search text filters
 * the adapter, and row clicks open an action sheet or toggle a family expansion.
 */
package ui.teacher.classlist

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.message.activity.MessageActivity
import com.obvario.mrzy.common_ui.message.entity.MessageUser
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.adapter.ClassUserAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import app.databinding.ClassSearchBinding
import app.event.EventType
import app.event.MessageEvent
import app.teacher.classes.ClassDetailViewModel
import app.base.BaseFragment
import dialog.ActionSheetDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus

/**
 * The layout defaults to fragment_student_class and reaches the base class through getLayoutId.
 */
class StudentClassFragment(
    @LayoutRes private val layoutId: Int = R.layout.fragment_student_class
) :
    BaseFragment<ClassSearchBinding>() {
    private val viewModel by lazy { ClassDetailViewModel() }
    private var adapter = ClassUserAdapter()
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        binding.listState = viewModel
        binding.recyclerView.adapter = adapter
        viewModel.userListData.observe(this) {
            bindUserList(it)
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit reruns the filter over the full list stored by setDataList.
                adapter.filter.filter(s)
            }
        })
        adapter.setOnItemChildClickListener(::onItemChildClick)
        // A plain row tap opens the action sheet for that member directly.
        adapter.setOnItemClick { member, _ ->
            showActionDialog(member)
        }
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener(::onRefreshRequested)
        // autoRefresh fires the refresh listener, so the first load also goes through
        // onRefreshRequested.
        binding.refreshLayout.autoRefresh()
    }

    private fun bindUserList(list: List<ClassUserInfo>?) {
        adapter.setList(list)
        adapter.setDataList(list.orEmpty()) // the full list the search filters
        // An empty or null list posts a Refresh event tagged template_type scan_tip for
        // subscribers.
        if (adapter.data.isNullOrEmpty()) {
            EventBus.getDefault()
                .post(MessageEvent(EventType.Refresh).putExtra("template_type", "scan_tip"))
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data; only iv_right clicks are handled.
        val data = this.adapter.data[position]
        when (view.id) {
            R.id.iv_right -> {
                // Rows with family members expand; the others open the action sheet
                if (!data.family.isNullOrEmpty()) {
                    data.expandFamily = !data.expandFamily
                    // Only the toggled row is redrawn.
                    adapter.notifyItemChanged(position)
                } else {
                    showActionDialog(data)
                }
            }
        }
    }

    private fun onRefreshRequested(layout: RefreshLayout) {
        viewModel.loadCurrentGrade()
        // The refresh indicator stops right after the load request, not on its result; new data
        // arrives through the userListData observer.
        binding.refreshLayout.finishRefresh()

    }

    private fun showActionDialog(info: ClassUserInfo) {
        ActionSheetDialog( requireContext()){
            when(it){
                // Sending a message builds a MessageUser from the open id, the name and the first
                // avatar entry.
                R.string.textSendMessage->{
                    val user = MessageUser(
                        id = info.openId,
                        name = info.username,
                        avatar = info.avatar[0]
                    )
                    MessageActivity.start(requireContext(), user)
                }
                R.string.textReport->{
                    SecondActivity.startClassReport(requireContext(), info.openId, info.username)
                }
            }
        }.apply {
            // Teachers get viewModel.menuItems and everyone else gets reportMenuItems; the lambda
            // above maps the chosen string id to its action.
            if (info.isTeacher) {
                setData(viewModel.menuItems)
            } else {
                setData(viewModel.reportMenuItems)
            }
        }
    }
}
