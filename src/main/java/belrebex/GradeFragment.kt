/*
 * Lists a class's teachers and students, loaded by the classId from the fragment arguments into
 * GradeHomeDetailVm, and lets the user search, sort and select students. Each loaded grade fills
 * both adapters and resets edit mode. A search shows filtered results through studentsList, and an
 * empty query restores the grade's full student list. While resumed, the page copies its counts,
 * class name, class count and password into the activity-scoped GradeHomeVm so a shared header
 * reflects this class. Selection changes reach the host through showManagerView as an int code.
 */
package belrebex

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.BaseFragment
import app.belrebex.GradeHomeDetailVm
import app.belrebex.GradeHomeVm
import toast.parseDigits
import app.databinding.SettingsFormBinding
import app.util.showToastText
import com.obvario.mrzy.ui.teacher.classes.adapter.GradeStudentAdapter
import com.obvario.mrzy.ui.teacher.classes.adapter.GradeTeacherAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.StudentsEntity

/**
 * 班级成员页面：老师和学生列表，支持搜索、排序和选择模式
 */
class GradeFragment(
    private val showManagerView: ((StudentsEntity?, Int) -> Unit) = { _, _ -> },
    private val layoutId: Int = com.obvario.mrzy.R.layout.fragment_grade
) : BaseFragment<SettingsFormBinding>(),
    View.OnClickListener {
    private val viewModel: GradeHomeDetailVm by viewModels()
    // Teacher row taps go to the view model together with this fragment.
    private val teacherAdapter = GradeTeacherAdapter() {
        viewModel.onUserClick(this@GradeFragment, it)
    }
    // These three values are held only so share() can push them. They come from the arguments,
    // from the setters below, or, for password, from each loaded grade.
    private var className: String = ""
    private var classCount: Int = 0
    private var password: String? = null
    // In edit mode a tap reports the row to the host with 1 if it is now checked or 2 if it is now
    // unchecked; otherwise the tap opens the user the same way a teacher tap does.
    private val studentAdapter = GradeStudentAdapter { isEditMode, isCheck, data ->
        if (isEditMode) {
            showManagerView.invoke(data, (if (isCheck) 1 else 2))
        } else {
            viewModel.onUserClick(this@GradeFragment, data)
        }
    }
    // Lazy because requireActivity() needs an attached fragment; the activity's store gives every
    // fragment of that activity the same GradeHomeVm.
    private val sharedViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory
        ).get(GradeHomeVm::class.java)
    }

    override fun getLayoutId(): Int = layoutId

    override fun onStart() {
        super.onStart()

        // On every classIdLive emission of the page on screen, the counts and class info are
        // copied into the shared model (the header's class) as mapped in share().
        viewModel.classIdLive.observe(this) {
            // The isResumed check stops a page that is started but not resumed from overwriting
            // the header that belongs to the resumed page.
            if (isResumed) share()
        }
    }

    /** Copies this page's counts and class info into the shared model. password stays null until a grade has loaded. */
    private fun share() {
            sharedViewModel.gradeName.set(viewModel.totalCountText.get())
            sharedViewModel.schoolName.set(viewModel.studentCountText.get())
            sharedViewModel.groupName.set(viewModel.teacherCountText.get())

            sharedViewModel.className.set(className)
            sharedViewModel.batchVisible.set(classCount)
            sharedViewModel.tipText.set(password)
            sharedViewModel.classId = parseDigits(context, viewModel.classId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The page now on screen becomes the header's class.
        if (viewModel.classIdLive.value != null) share()
        // If share() ran, this reads back the same value; if classIdLive had no value yet,
        // classCount takes whatever the shared model holds, and a later share() pushes that value
        // back.
        classCount = sharedViewModel.batchVisible.get()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        super.initData()

        binding.student = viewModel
        binding.sortByNumber.setOnClickListener(this)
        binding.manageCheck.setOnClickListener(this)
        binding.selectAll.setOnClickListener(this)
        binding.searchView.setOnClickListener(this)
        // With no animator, the full-range notify calls from selection and sorting redraw rows
        // without change animations.
        binding.studentList.itemAnimator = null
        binding.teacherList.adapter = teacherAdapter
        binding.studentList.adapter = studentAdapter

        // Each loaded grade puts the page back in normal mode: both lists are replaced, edit mode
        // is turned off, and the password is kept for the next share().
        viewModel.grade.observe(this) {
            teacherAdapter.setList(it.teachers)
            binding.enabled = false
            studentAdapter.editMode = false
            studentAdapter.setList(it.students)
            password = it.group.password
        }

        // Filter results replace only the adapter's list; grade still holds the full list, which
        // is used to restore it.
        viewModel.studentsList.observe(this) {
            studentAdapter.setList(it)
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text restores the last grade's students at once, without waiting
                // for a search action.
                if (s.toString().isEmpty()) {
                    studentAdapter.setList(viewModel.grade.value?.students)
                }
            }

        })

        binding.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val k = binding.searchView.text.toString()
                if (k.isNotEmpty()) {
                    viewModel.filterStudents(k)
                } else {
                    studentAdapter.setList(viewModel.grade.value?.students)
                }
            }

            true
        }

        // 是否进入检索模式
        binding.searchView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 退出选中模式
                showSelectMode(false)
                // Code 3 is the same code that leaving select-all sends, so the host treats
                // focusing the search box like leaving selection.
                showManagerView.invoke(null, 3)
            }
        }

    }

    override fun initView() {
        // Nothing loads without arguments. A missing classID becomes an empty string and a missing
        // classCnt becomes 0.
        arguments?.run {
            viewModel.classId = getString("classID") ?: ""
            teacherAdapter.keyword = viewModel.classId
            setClassName(getString("className").orEmpty())
            setClassCount(getInt("classCnt"))
            viewModel.loadHomeData(viewModel.classId)
        }
    }

    override fun onClick(v: View?) {
        // Select-all switches edit mode: the host gets 0 on entering and 3 on leaving, and
        // isLoading follows the box. Every student's isCheck is cleared either way, so each entry
        // into edit mode starts with nothing checked.
        if (v == binding.selectAll) {
            studentAdapter.editMode = binding.selectAll.isChecked
            binding.enabled = binding.selectAll.isChecked

            showManagerView.invoke(null, if (binding.selectAll.isChecked) 0 else 3)

            viewModel.isLoading.set(binding.selectAll.isChecked)
            studentAdapter.editMode = binding.selectAll.isChecked
            studentAdapter.data.forEach {
                it.isCheck = false
            }
            studentAdapter.notifyItemRangeChanged(0, studentAdapter.data.size)

        } else if (v == binding.sortByNumber) {
            // The adapter's own list is sorted in place, by userNum when the box is checked and by
            // name otherwise; compareValues puts nulls first. Lists of 0 or 1 items are not
            // sorted, but the redraw still runs.
            val list = studentAdapter.data
            if (binding.sortByNumber.isChecked) {
                context.showToastText("按学号排序")

                if (list.size > 1) {
                    list.sortWith(Comparator { o1, o2 ->
                        return@Comparator compareValues(o1.userNum, o2.userNum)
                    })
                }
            } else {
                context.showToastText("按名字排序")

                if (list.size > 1) {
                    list.sortWith(Comparator { o1, o2 ->
                        return@Comparator compareValues(o1.name, o2.name)
                    })
                }
            }
            studentAdapter.notifyItemRangeChanged(0, list.size)
        } else if (v == binding.manageCheck) {
            // canManage follows the manage checkbox directly.
            viewModel.canManage.set(binding.manageCheck.isChecked)
        }
    }

    /**
     * 重新加载班级数据
     */
    fun reloadGrades() {
        // This uses the classId set in initView, so a call before initView loads an empty id.
        viewModel.loadHomeData(viewModel.classId)
    }

    // These setters only store the value; the shared model sees it at the next share().
    fun setClassCount(cnt: Int) {
        classCount = cnt
    }

    fun setPassword(pd: String?) {
        password = pd
    }

    fun setClassName(name: String) {
        className = name
    }

    fun showSelectMode(show: Boolean) {
        // The launch is tied to the fragment's lifecycle and is cancelled once the fragment is
        // destroyed. Unlike the select-all handler, it leaves each student's isCheck unchanged.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.isLoading.set(show)
            studentAdapter.editMode = show
            binding.enabled = show
            studentAdapter.notifyItemRangeChanged(0, studentAdapter.data.size)
        }
    }

    companion object {
        fun newInstance(
            classId: String,
            gradeName: String,
            classCount: Int,
            showManagerView: ((StudentsEntity?, Int) -> Unit)
        ): GradeFragment {
            // The callback is passed by position and layoutId keeps its default; the other values
            // travel in the arguments, which initView reads back.
            return GradeFragment(showManagerView).apply {
                arguments = Bundle().apply {
                    putString("classID", classId)
                    putString("className", gradeName)
                    putInt("classCnt", classCount)
                }
            }
        }

    }
}
