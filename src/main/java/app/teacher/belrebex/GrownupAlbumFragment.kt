/*
 * Shows a class's members as a searchable grid inside a MultiStateView and opens a member's
 * personal album when preview is tapped. The class id arrives in the arguments bundle that
 * newInstance writes. initView wires the adapter, spacing, click and search listeners, registers
 * with EventBus and starts loadAlbum. loadAlbum observes the view model's fetchUsers result and
 * passes each emission to onClassListChanged, which switches between the empty and content states.
 * A Refresh message with a class id triggers a further load.
 */
package app.teacher.belrebex

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.bridge.GridSpacingDecoration
import app.bridge.SimpleTextWatcher
import app.belrebex.ClassGrownupVM
import app.databinding.MultiStateListBinding
import app.event.EventType
import app.event.MessageEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.adapter.GrownupAlbumAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 班级相册
 */
class GrownupAlbumFragment(
    // 当前Fragment对应的布局文件
    private val layoutId: Int = R.layout.fragment_teacher_class_album_growup
) : BaseFragment<MultiStateListBinding>() {
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: GrownupAlbumAdapter
    private val viewModel by viewModels<ClassGrownupVM>()


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // Registering lets onMessageEvent receive posted MessageEvents; without it, Refresh
        // messages would never reach this fragment.
        EventBus.getDefault().register(this)
        binding.model = viewModel
        // list
        mAdapter = GrownupAlbumAdapter().apply {
            binding.itemList.adapter = this
        }
        binding.itemList.addItemDecoration(
            GridSpacingDecoration(
                0,
                resources.getDimensionPixelSize(R.dimen.dp_24),
                resources.getDimensionPixelSize(R.dimen.dp_16),
                resources.getDimensionPixelSize(R.dimen.dp_20),
                resources.getDimensionPixelSize(R.dimen.dp_16),
                resources.getDimensionPixelSize(R.dimen.dp_20)
            )
        )
        // Child clicks are routed to onPreviewChildClick, which acts only on the preview button.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPreviewChildClick(adapter, view, position)
        }
        //添加输入框输入监听
        binding.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val input = s.isNotEmpty()
                // INVISIBLE keeps the clear icon's space in the layout while it is hidden.
                binding.clearIcon.visibility =
                    if (input) View.VISIBLE else View.INVISIBLE
                // 搜索
                mAdapter.filter.filter(s)
            }
        })
        arguments?.let {
            // getInt returns 0 when the key is missing, and 0 is treated as no class, so no load
            // starts.
            val classId = it.getInt("classId")
            if (classId != 0) {
                // 获取Grownup列表
                loadAlbum(classId)
            }
        }
    }

    /**
     * 用户列表变更
     */
    // data 的 setter 在 BRVAH 中为 internal
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun onClassListChanged(list: MutableList<ClassUserInfo>) {
        // An empty list only switches to the EMPTY state; the adapter's previous items stay in
        // place but are hidden behind it.
        if (list.size == 0) {
            binding.stateView.viewState = MultiStateView.ViewState.EMPTY
        } else {
            // The adapter first takes the whole list, then its displayed data is replaced by the
            // view model's filterUserList result, and a full redraw is requested.
            mAdapter.setNewInstance(list)
            binding.stateView.viewState = MultiStateView.ViewState.CONTENT
            mAdapter.setDataList(viewModel.filterUserList(list))
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * @desc Grownup预览按钮点击事件
     */
    fun onPreviewChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks on any other child view of the row are ignored.
        if (view.id == R.id.tv_preview) {
            // 开启个人相册页
            val secondActivity = requireActivity() as SecondActivity
            val openId = (mAdapter.getItem(position) as ClassUserInfo).openId
            val user_name = (mAdapter.getItem(position) as ClassUserInfo).username
            // The member's openId, username and the first element of avatar are handed to the
            // host's showFragment through GrownupPersonalFragment.newInstance.
            secondActivity.showFragment(GrownupPersonalFragment.newInstance(openId, user_name, (mAdapter.getItem(position) as ClassUserInfo).avatar.get(0)))
        }
    }


    /**
     * @desc 获取Grownup列表
     * @param classId 班级id
     */
    fun loadAlbum(classId: Int) {
        // observe(this) ties the observer to this fragment's lifecycle; a null emission becomes an
        // empty list, which shows the EMPTY state.
        viewModel.fetchUsers(classId).observe(this) {
            onClassListChanged(it?.toMutableList() ?: mutableListOf())
        }
    }

    /**
     * 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only Refresh is handled. The class id carried by the event decides which class reloads,
        // and 0 is skipped as in initView.
        when (event.getType()) {
            EventType.Refresh -> {
                //刷新老幼列表
                val classId = event.getIntExtra()
                if (classId != 0) {
                    loadAlbum(classId)
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * @desc 实例化方法
         */
        fun newInstance(classId: Int): Fragment {
            // Stores the id under "classId", the key that initView reads; the fragment keeps its
            // default layout.
            val fragment = GrownupAlbumFragment()
            val args = Bundle()
            args.putInt("classId", classId)
            fragment.arguments = args
            return fragment
        }
    }
}
