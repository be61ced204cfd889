package ui.studenthome

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.obvario.mrzy.R
import app.base.BaseFragment
import app.databinding.HomeBinding2
import app.filedialog.NoGradeTipDialog
import app.event.EventType
import app.event.MessageEvent
import app.sendscan.HomeFragment
import app.settings.DateUtils
import app.viewmodel.UserSessionHolder
import home.vm.HomeVm
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.PageFragmentAdapter

/**
 * Student home screen. It shows one HomeFragment card for the user's first class and listens on
 * EventBus for the scan_tip refresh event.
 */
class StudentHomeFragment(@LayoutRes private val layoutResId: Int = R.layout.fragment_student_home):BaseFragment<HomeBinding2>(),View.OnClickListener {
    private val homeVm by viewModels<HomeVm>()
    private val scanTipVm by lazy { NoGradeTipDialog() }
    private val homeCards= ArrayList<HomeFragment>()
    var isPageResumed = false
    override fun getLayoutId(): Int = layoutResId

    override fun onPause() {
        super.onPause()
        isPageResumed = false
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
    }

    override fun initData() {
        super.initData()
        // Future days cannot be picked, so the folder id built in onClick is never past the
        // current time.
        mBinding.navView.datePicker.maxDate = System.currentTimeMillis()
        mBinding.userInfo = UserSessionHolder.instance.userData
        homeVm.observe(requireContext(),this)
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener{ appBarLayout, i ->
            homeVm.updateHeaderAlpha(mBinding, i)
            // pull-to-refresh only while the app bar is fully expanded
            mBinding.refreshLayout.isEnabled = i == 0
        })
        homeVm.initView(requireContext(),mBinding)
        mBinding.btnBackTop.setOnClickListener(this)
        mBinding.navView.btnCancel.setOnClickListener(this)
        mBinding.navView.btnConfirm.setOnClickListener(this)//tab的确定
        mBinding.btnMenu.setOnClickListener(this)//菜单按钮
        homeVm.load()
    }

    override fun initView() {
        // initView can run again on the same instance, and EventBus throws if a subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mBinding.tvWeek.text = DateUtils.getWeekdayName()
        mBinding.tvMonth.text =
            getString(R.string.textHomeMouth, DateUtils.formatDate(dateFormat = 1))
        mBinding.tvDate.text = DateUtils.formatDate(dateFormat = 2)
        mBinding.homeVm = homeVm
        mBinding.presenter = this
        mBinding.viewPager.isUserInputEnabled = false
        val adapter= PageFragmentAdapter(childFragmentManager, lifecycle)
        mBinding.viewPager.adapter = adapter
        // Cleared so a repeated initView does not stack old cards. Only index 0 is ever used.
        homeCards.clear()
        val classes = UserSessionHolder.instance.user?.aClasses
        // Only the first class gets a card. With no classes, isLogin is set true and no card
        // exists.
        if (!classes.isNullOrEmpty()) {
            mBinding.isLogin = false
            mBinding.tvGrade.text = classes[0].gradeName
            HomeFragment.create(false, true).also {
                it.setKeyword(classes[0].classId)
                homeCards.add(it)
            }
            adapter.fragments = homeCards
        } else {
            mBinding.isLogin = true
        }
        // With no card, the scan_tip event is posted for onMessageEvent to handle. The refresh
        // indicator finishes at once and does not wait for loading.
        mBinding.refreshLayout.setOnRefreshListener {
            if (!homeCards.isNullOrEmpty()) {
                homeCards[0].loadData()
            } else {
                EventBus.getDefault()
                    .post(MessageEvent(EventType.Refresh).putExtra("template_type", "scan_tip"))
            }
            it.finish()
        }
        homeVm.loadRoll()
    }

    override fun onClick(v: View) {
        if (v == mBinding.navView.btnConfirm) {
            if (homeCards.isEmpty()) {
                return
            }
            val currentFragment = homeCards[0]
            // If several chips are checked, the last one wins. Index 0 clears the subject filter
            // (null). Any other index is passed as the subject id.
            for (i in 0 until mBinding.navView.flowSubject.childCount) {
                val chip = mBinding.navView.flowSubject.getChildAt(i)
                if (chip is Chip && chip.isChecked) {
                    val index: Int = mBinding.navView.flowSubject.indexOfChild(chip)
                    currentFragment.setSubjectId(if (index == 0) null else index)
                }
            }
            // Only day, month and year are replaced, so the current time of day is kept.
            val selectDate = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, mBinding.navView.datePicker.dayOfMonth)
                set(Calendar.MONTH, mBinding.navView.datePicker.month)
                set(Calendar.YEAR, mBinding.navView.datePicker.year)
            }.time
            // Milliseconds to whole seconds, e.g. 86,400,000 becomes 86,400.
            val folderId = selectDate.time / 1000
            currentFragment.setFolderId(folderId)
            // Filters are saved before autoRefresh so the refresh listener loads with them.
            homeVm.saveData(currentFragment)
            homeVm.toggleDrawer(mBinding.drawer)
            mBinding.refreshLayout.autoRefresh()
        } else if (v == mBinding.navView.btnCancel) {
            homeVm.toggleDrawer(mBinding.drawer)
        } else if (v == mBinding.btnBackTop) {
            if (!homeCards.isNullOrEmpty()) {
                homeCards[0].scrollToTop()
            }
            homeVm.expandAppBar(mBinding.appBar)
        } else if (v == mBinding.btnMenu) {
            homeVm.toggleDrawer(mBinding.drawer)
        }
    }

    /**
     * Runs on the main thread because it shows a dialog, and the event can be posted from a
     * coroutine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // The isShowing check stops repeated events from opening the dialog twice.
        if (event.type == EventType.Refresh && event.getExtra("template_type")=="scan_tip" && !scanTipVm.isShowing()) {
            val value = UserSessionHolder.instance.selectedComments.value
            if (value.isNullOrEmpty()&&!isPageResumed) {
                //弹窗并提示先去创建年级
                scanTipVm.show(childFragmentManager)
            }
        }
    }
}
