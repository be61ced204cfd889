/*
 * Lets the user pick students of one class from a searchable list and send the checked ones back.
 * The class id from the arguments drives a server load, whose result fills the adapter or shows an
 * empty state. Search text filters the list, and tapping an item toggles its check mark; both
 * refresh the confirm text with the number checked. When the view model's dismissed flag turns
 * true, the checked users are set as the result under key "1001" and the page is finished.
 */
package photoedit

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.bridge.GridSpacingDecoration
import app.bridge.SimpleTextWatcher
import app.belrebex.PageViewModel
import app.belrebex.PhotoEditSelectStudentVM
import com.kennyc.view.MultiStateView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.ClassUserSelectAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import databinding.SearchListBinding
import com.gyf.immersionbar.ImmersionBar

class SelectStudentFragment(@LayoutRes private val layoutId: Int = R.layout.fragment_photo_edit_select_student) :
    BaseFragment<SearchListBinding>() {

    companion object {
        fun newInstance(
            classId: Int
        ): Fragment {
            return SelectStudentFragment().apply {
                arguments = Bundle().apply {
                    putInt("param_class_id", classId)
                }
            }
        }
    }


    private val uploadViewModel by lazy { ViewModelProvider(this).get(PageViewModel::class.java) }

    private val classViewModel by viewModels<PhotoEditSelectStudentVM>()

    override fun getLayoutId(): Int = layoutId

    /**
     * Assigned at the start of initView, before any listener or observer that uses it.
     */
    lateinit var mAdapter: ClassUserSelectAdapter

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.titleBar.toolbar)
            .init()

        binding.listState = uploadViewModel
        uploadViewModel.title.setValue("选择学生")

        binding.searchState = classViewModel

        mAdapter = ClassUserSelectAdapter()
        binding.recyclerView.apply {
            // With no item animator, notifyItemChanged after a toggle redraws the row without a
            // change animation.
            itemAnimator = null
            adapter = mAdapter
            addItemDecoration(GridSpacingDecoration(
                spacing = 0,
                itemTop = resources.getDimensionPixelSize(R.dimen.dp_24),
                leftEdge = resources.getDimensionPixelSize(R.dimen.dp_16),
                firstTop = resources.getDimensionPixelSize(R.dimen.dp_20),
                rightEdge = resources.getDimensionPixelSize(R.dimen.dp_16),
                bottomEdge = resources.getDimensionPixelSize(R.dimen.dp_20)
            ))
        }

        binding.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // INVISIBLE keeps the clear button's space, so the input does not shift as text
                // comes and goes.
                binding.clearButton.visibility = if (s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                mAdapter.filter.filter(s)
                // The count is taken from the adapter's original data, so users checked and then
                // hidden by the search still count.
                updateConfirmText()
            }
        })
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rb_preview -> {
                    mAdapter.getItem(position).apply {
                        // This flips isCheck on the item at the shown position, turning a checked
                        // user unchecked and the reverse.
                        isCheck = !mAdapter.getItem(position).isCheck
                    }
                    adapter.notifyItemChanged(position)
                    updateConfirmText()
                }
            }
        }

        arguments?.apply {
            // The observer is tied to this fragment's lifecycle and fires each time the list is
            // delivered.
            classViewModel.getUserListFromServer(getInt("param_class_id")).observe(
                this@SelectStudentFragment
            ) {
                // An empty result shows the EMPTY state and leaves the adapter as it was.
                if (it.size == 0) {
                    binding.stateView.viewState = MultiStateView.ViewState.EMPTY
                } else {
                    val data = it
                    // The adapter first gets the full list, then its data list is replaced by the
                    // view model's filterUsers result. notifyDataSetChanged then redraws all rows.
                    mAdapter.setNewInstance(data.toMutableList())
                    binding.stateView.viewState = MultiStateView.ViewState.CONTENT

                    mAdapter.setDataList(classViewModel.filterUsers(data))
                    mAdapter.notifyDataSetChanged()
                }

            }
        }
        // A false value is ignored; only true sends the result and closes the page.
        classViewModel.dismissedFlagData.observe(this) {
            if (it) {
                // If nothing is checked, an empty list is still sent, and PhotoEditFragment
                // ignores empty lists.
                returnSelectedStudents(mAdapter.getOriginalData()?.filter { user -> user.isCheck })
                uploadViewModel.finishPage(requireContext())
            }
        }
    }

    private fun updateConfirmText() {
        binding.emptyText.text =
        when (val selectedCount = mAdapter.getOriginalData()?.filter { it.isCheck }?.size ?: 0) {
            0 -> "确定"
            else -> "(已选择${selectedCount}人)" + "确定"
        }
    }

    private fun returnSelectedStudents(selectedStudents: List<ClassUserInfo>?) {
        // A null list sets no result at all, so no listener is called.
        selectedStudents?.apply {
            parentFragmentManager.setFragmentResult(
                "1001",
                bundleOf("param_key_user_list" to this)
            )
        }
    }

}
