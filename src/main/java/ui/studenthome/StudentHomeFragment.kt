/*
 * Hosts the student home screen: a header, a filter drawer and a pager holding at most one
 * HomeFragment card, built for the user's first class. Drawer filters are written onto that card,
 * saved through HomeVm and applied by triggering pull-to-refresh, whose listener reloads the card.
 * When there is no card, or when HomeCardDetailVm gets an empty template list, a scan_tip Refresh
 * event reaches onMessageEvent, which may show the no-grade tip.
 */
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
import app.viewmodel.CommentData as UserSessionHolder
import home.vm.HomeVm
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.PageFragmentAdapter

class StudentHomeFragment(@LayoutRes private val layoutResId: Int = R.layout.fragment_student_home):BaseFragment<HomeBinding2>(),View.OnClickListener {
    private val homeVm by viewModels<HomeVm>()
    private val noGradeTipDialog by lazy { NoGradeTipDialog() }
    private val homeCards= ArrayList<HomeFragment>()
    /**
     * True only between onResume and onPause; onMessageEvent checks it so the tip dialog is not
     * shown while the fragment is in the background.
     */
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
        binding.filterBinding.date.maxDate = System.currentTimeMillis()
        binding.setUserInfo(UserSessionHolder.instance.userData)
        homeVm.registerLaunchers(requireContext(),this)
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener{ appBarLayout, i ->
            homeVm.updateHeaderAlpha(binding, i.toFloat())
            // pull-to-refresh only while the app bar is fully expanded
            binding.refreshLayout.isEnabled = i == 0
        })
        homeVm.initView(requireContext(),binding)
        binding.expandView.setOnClickListener(this)
        binding.filterBinding.startText.setOnClickListener(this)
        binding.filterBinding.endText.setOnClickListener(this)//tab的确定
        binding.codeText.setOnClickListener(this)//菜单按钮
        homeVm.reload()
    }

    override fun initView() {
        // EventBus rejects registering the same subscriber twice, so registration is guarded in
        // case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.emptyView.text = DateUtils.getWeekdayName()
        binding.emptyText.text =
            getString(R.string.textHomeMouth, DateUtils.formatDate(dateType = 1))
        binding.dateText.text = DateUtils.formatDate(dateType = 2)
        binding.setViewModel(homeVm)
        binding.setPresenter(this)
        binding.homeViewPage.isUserInputEnabled = false
        val adapter= PageFragmentAdapter(childFragmentManager, lifecycle)
        binding.homeViewPage.adapter = adapter
        // The card list is a field that outlives the view, so it is emptied before a card is
        // rebuilt, which keeps index 0 the only card.
        homeCards.clear()
        val classes = UserSessionHolder.instance.user?.aClasses
        if (!classes.isNullOrEmpty()) {
            binding.setLoggedIn(false)
            binding.nameText.text = classes[0].gradeName
            HomeFragment.newInstance(false, true).also {
                it.classIds = classes[0].classId
                homeCards.add(it)
            }
            adapter.addFragments(homeCards)
        } else {
            binding.setLoggedIn(true)
        }
        binding.refreshLayout.setOnRefreshListener {
            // With a card, a refresh reloads it using whatever subjectId and endAt it holds;
            // without one, it posts the scan_tip event so onMessageEvent can show the tip.
            // finishRefresh is called at once, not after loading completes.
            if (!homeCards.isNullOrEmpty()) {
                homeCards[0].loadData()
            } else {
                EventBus.getDefault()
                    .post(MessageEvent(EventType.Refresh).putExtra("template_type", "scan_tip"))
            }
            it.finishRefresh()
        }
        homeVm.getRoll()
    }

    override fun onClick(v: View) {
        if (v == binding.filterBinding.endText) {
            if (homeCards.isEmpty()) {
                return
            }
            val currentFragment = homeCards[0]
            for (i in 0 until binding.filterBinding.chipGroup.childCount) {
                val chip = binding.filterBinding.chipGroup.getChildAt(i)
                if (chip is Chip && chip.isChecked) {
                    val index: Int = binding.filterBinding.chipGroup.indexOfChild(chip)
                    // Chip position maps straight to subjectId, with position 0 meaning no subject
                    // filter: checking the chip at index 3 sends subjectId 3. If several chips are
                    // checked, the last one wins.
                    currentFragment.subjectId = if (index == 0) null else index
                }
            }
            // Takes the picked day, month and year but keeps the current time of day from
            // Calendar.getInstance().
            val selectDate = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, binding.filterBinding.date.dayOfMonth)
                set(Calendar.MONTH, binding.filterBinding.date.month)
                set(Calendar.YEAR, binding.filterBinding.date.year)
            }.time
            // Converts milliseconds to whole seconds, e.g. 1,234,567 ms becomes endAt 1,234.
            currentFragment.endAt = selectDate.time / 1000
            homeVm.saveData(currentFragment)
            homeVm.toggleDrawer(binding.drawerLayout)
            // Triggers the refresh listener above, which reloads the card with the new filters.
            binding.refreshLayout.autoRefresh()
        } else if (v == binding.filterBinding.startText) {
            homeVm.toggleDrawer(binding.drawerLayout)
        } else if (v == binding.expandView) {
            if (!homeCards.isNullOrEmpty()) {
                homeCards[0].scrollToTop()
            }
            homeVm.expandAppBar(binding.appBar)
        } else if (v == binding.codeText) {
            homeVm.toggleDrawer(binding.drawerLayout)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Runs on the main thread; the isShowing check keeps a second event from showing the
        // dialog again while it is open.
        if (event.getType() == EventType.Refresh && event.getExtra("template_type")=="scan_tip" && !noGradeTipDialog.isShowing()) {
            val value = UserSessionHolder.instance.selectedComments.value
            if (value.isNullOrEmpty()&&isPageResumed) {
                //弹窗并提示先去创建年级
                noGradeTipDialog.show(childFragmentManager)
            }
        }
    }
}
