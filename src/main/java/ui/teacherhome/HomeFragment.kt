/*
 * Runs a teacher home screen with two pager cards (a default card and a marking card), a
 * collapsible app bar with pull-to-refresh, and a filter drawer. Each time the observed selected
 * comments arrive, it rebuilds the cards, copies the drawer's subject, grade and card-type choices
 * onto the current card, and attaches the cards to a pager that cannot be swiped. Confirming the
 * drawer copies its values onto the current card, saves through the view model, closes the drawer
 * and starts a refresh. Event bus refresh messages either show a no-grade tip or switch to the
 * first card and reload it with a new end time.
 */
package ui.teacherhome

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import com.obvario.mrzy.R
import app.base.BaseFragment
import app.sendscan.HomeFragment as BaseCard
import app.databinding.MainBinding
import app.event.EventType
import app.event.MessageEvent
import app.filedialog.NoGradeTipDialog
import model.ClassInfo
import app.settings.saveNonBlocking
import app.teacher.vm.HomeVm
import app.viewmodel.CommentData as UserSessionHolder
import com.google.android.material.appbar.AppBarLayout
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.PageFragmentAdapter

class HomeFragment(private val layoutId: Int = R.layout.fragment_teacher_home) : BaseFragment<MainBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int = layoutId
    /**
     * True only between onResume and onPause; onMessageEvent checks it so the tip dialog opens
     * only while this screen is in the foreground.
     */
    private var resumed = false
    /**
     * Created once, so the isShowing check in onMessageEvent always refers to the same dialog that
     * show opened.
     */
    private val noGradeTipDialog by lazy { NoGradeTipDialog() }
    private val homeViewModel: HomeVm by viewModels()
    /**
     * Cards in pager order: index 0 is the default card and index 1 is the marking card.
     */
    private val homeArray = ArrayList<BaseCard>()
    /**
     * Reads homeArray at the pager's index, so it can only be used after onHomeDataLoaded has
     * filled homeArray.
     */
    private val currentCard: BaseCard get() = homeArray[binding.homeViewPage.currentItem]

    override fun onStart() {
        super.onStart()
        homeViewModel.updateDeviceState(binding.deviceView)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun initData() {
        super.initData()
        // Caps the picker at today, so applyPickedDate can never produce a future end date.
        binding.filterLayout.datePicker.maxDate = System.currentTimeMillis()
        binding.setUser(UserSessionHolder.instance.userData)
        homeViewModel.registerLaunchers(requireContext(), this)
        binding.appBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // Rebuilds the drawer from the latest selected comments on every open, so the
                // grade chips match the current data.
                homeViewModel.initView(requireContext(), binding, UserSessionHolder.instance.selectedComments.value)
            }
        })
        binding.expandView.setOnClickListener(this)
        binding.filterLayout.cancelButton.setOnClickListener(this)
        binding.filterLayout.confirmButton.setOnClickListener(this)
        binding.customToolbarTitle.setOnClickListener(this)
        homeViewModel.getTab()
    }

    override fun initView() {
        // EventBus treats registering the same subscriber twice as an error, so the guard lets
        // initView run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        UserSessionHolder.instance.selectedComments.observe(this, this::onHomeDataLoaded)
        homeViewModel.updateProfile()
    }

    private fun onAppBarOffsetChanged(layout: AppBarLayout, i: Int) {
        homeViewModel.updateAppBarOffset(binding, i.toFloat())
        // AppBarLayout offsets are 0 when fully expanded and negative once it collapses, so
        // pull-to-refresh is active only when the bar is fully open.
        binding.smartRefresh.isEnabled = i == 0
    }

    private fun onHomeDataLoaded(allComment: ArrayList<ClassInfo>?) {
        homeViewModel.initView(requireContext(), binding, allComment)

        // Clearing first means that when the observer fires again, the list still holds exactly
        // two cards.
        homeArray.clear()
        homeArray.addAll(
            arrayOf(
                BaseCard.newInstance(),
                BaseCard.newInstance(isMarking = true, isStudent = false),
            )
        )
        // These writes go to whichever card sits at the pager's current index.
        applySubject()
        applyGrade()
        updateCardType()
        binding.setViewModel(homeViewModel)
        binding.setPresenter(this)
        // Swiping is off, so pages change only from code, such as onMessageEvent selecting page 0.
        binding.homeViewPage.isUserInputEnabled = false
        val pageAdapter = PageFragmentAdapter(childFragmentManager, lifecycle)
        binding.homeViewPage.adapter = pageAdapter
        pageAdapter.addFragments(homeArray)
        binding.smartRefresh.setOnRefreshListener {
            // Reloads only a card that is attached to the fragment. The indicator is dismissed at
            // once rather than waiting for the load to finish.
            if (currentCard.isAdded) currentCard.loadData()
            it.finishRefresh()
            homeViewModel.loadRoll()
        }
        homeViewModel.loadRoll()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.filterLayout.confirmButton -> {
                applySubject()
                applyGrade()
                applyPickedDate()
                updateCardType()
                homeViewModel.saveData(currentCard)
                homeViewModel.toggleDrawer(binding.drawerLayout)
                // Triggers the refresh listener set in onHomeDataLoaded, which reloads the card
                // with the new filters.
                binding.smartRefresh.autoRefresh()
            }

            binding.filterLayout.cancelButton -> {
                homeViewModel.toggleDrawer(binding.drawerLayout)
            }

            binding.expandView -> {
                currentCard.scrollToTop()
                homeViewModel.expandAppBar(binding.appBar)
            }

            binding.customToolbarTitle -> {
                homeViewModel.toggleDrawer(binding.drawerLayout)
            }

            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.getType() == EventType.Refresh) {
            if (event.getExtra("template_type") == "scan_tip") {
                // Shows the tip only when it is not already visible, no grade data exists, and the
                // fragment is resumed.
                if (!noGradeTipDialog.isShowing() && UserSessionHolder.instance.selectedComments.value.isNullOrEmpty() && resumed) {
                    noGradeTipDialog.show(childFragmentManager)
                }
            } else {
                binding.homeViewPage.currentItem = 0
                binding.scanCardTab.isChecked = true
                if (homeArray[0].isAdded) {
                    // Sets the end time in seconds, ten minutes ahead; for example, 2,000,000 ms
                    // becomes 2,000 s, which gives an endAt of 2,600.
                    homeArray[0].endAt = System.currentTimeMillis() / 1000 + 600
                    homeArray[0].loadData()
                }
            }
        }
    }

    /**
     * The card type is saved in the background: a save that blocked the main thread waited behind
     * DataStore writes that need the main thread, such as the profile's open_id.
     */
    fun updateCardType() = runBlocking {
        // An index of 1 marks cards created by others and 2 marks a folder; any other index sets
        // both flags false.
        val type=homeViewModel.checkedRadioIndex(binding.filterLayout.referPublish)
        currentCard.apply {
            isFolder = type == 2
            isCreatedByOthers = type == 1
        }
        // Remember the chosen card type
        saveNonBlocking("card_type", type)
    }

    fun applyPickedDate() {
        val calendar = Calendar.getInstance()
        // Only the date fields are replaced, so the calendar keeps the current time of day before
        // the 600-second offset is added.
        calendar[Calendar.DAY_OF_MONTH] = binding.filterLayout.datePicker.dayOfMonth
        calendar[Calendar.MONTH] = binding.filterLayout.datePicker.month
        calendar[Calendar.YEAR] = binding.filterLayout.datePicker.year
        currentCard.endAt = calendar.timeInMillis / 1000 + 600
    }

    fun applyGrade() {
        currentCard.classIds = UserSessionHolder.instance.run {
            // Chip 0 means no grade and gives null classIds; chip n maps to the id of selected
            // comment n - 1.
            homeViewModel.checkedChipIndex(binding.filterLayout.flowGrade).takeIf { it != 0 }?.let {
                // For example, chip 3 selects the id of selected comment 2, while chip 0 leaves
                // classIds null.
                getSelectedComment(it - 1)?.id
            }
        }
    }

    fun applySubject() {
        // Chip 0 gives a null subject; any other index is used directly as the id, so chip 4 sets
        // subjectId to 4.
        currentCard.subjectId = homeViewModel.checkedChipIndex(binding.filterLayout.flowSubject).takeIf { it != 0 }
    }
}
