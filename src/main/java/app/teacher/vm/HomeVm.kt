/*
 * View model for the teacher home screen that fills the grade and subject filter chips, animates
 * the collapsing header, switches pages and shows a device connection icon. It reaches data
 * through a lazily created HomeRepository and through settings helpers keyed by strings. The saved
 * "type_card" value decides which key pair, machine_* or card_*, initView reads and saveData
 * writes, so the key that showPage stores also decides where filter choices go. Background work
 * runs through vmLaunch, and view updates are moved to Dispatchers.Main.
 */
package app.teacher.vm

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.databinding.ObservableField
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.bridge.TimerUtil
import app.databinding.MainBinding
import app.dbhelper.DbHelp
import model.ClassInfo
import app.settings.dataStoreSave
import app.settings.readInt
import app.settings.readString
import app.settings.readStringBlocking
import app.settings.saveNonBlocking
import app.sendscan.HomeFragment
import app.teacher.me.ConfirmLoginVm
import app.teacher.repository.HomeRepository
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.ui.ActivityOccupationList
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import com.obvario.mrzy.ui.teacher.me.activity.MyDeviceActivity
import dialogs.TeacherHomeDialog
import discovery.DeviceDiscovery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import layout.LayoutOptions
import smartdevice.SmartDeviceManager
import kotlin.math.abs

class HomeVm : ConfirmLoginVm() {
    /**
     * Holds the latest value emitted by the repository's roll flow, set by loadRoll; as an
     * ObservableField it can be observed by data binding.
     */
    val typeLiveData = ObservableField<String>()

    /**
     * The repository is created on the first read of vm, not when the view model is built.
     */
    private val lazyVm by lazy {
        HomeRepository()
    }

    val vm: HomeRepository get() = lazyVm

    init {
        val temList = listOf(
            LayoutOptions(
                R.mipmap.icon_templent_factory,
                R.string.textTemplent
            ),
            LayoutOptions(
                R.mipmap.icon_statistics_analysis,
                R.string.textStatisticsAnalysis
            ),
            LayoutOptions(R.mipmap.icon_seting_sort_code, R.string.textSortCode)
        )
    }

    /**
     * 展开 AppBarLayout 的功能函数
     */
    fun expandAppBar(appBarLayout: AppBarLayout) {
        appBarLayout.setExpanded(true, true)
    }

    /**
     *  拿到 radioGroup 选中的position
     * */
    fun checkedRadioIndex(chipGroup: RadioGroup): Int {
        // Every child must be a RadioButton or the cast throws; when none is checked, firstOrNull
        // gives null and indexOfChild returns -1.
        val childView = chipGroup.children.firstOrNull {
            (it as RadioButton).isChecked
        }
        return chipGroup.indexOfChild(childView)
    }

    /**
     *  拿到 chipGroup 选中的position
     * */
    fun checkedChipIndex(chipGroup: ChipGroup): Int {
        // Same rule as checkedRadioIndex: children must all be Chip, and the result is -1 when
        // nothing is checked.
        val childView = chipGroup.children.firstOrNull {
            (it as Chip).isChecked
        }
        return chipGroup.indexOfChild(childView)
    }

    fun loadRoll() {
        vmLaunch {
            // Each emission overwrites typeLiveData, for as long as the launched coroutine keeps
            // collecting.
            vm.getRollFlow().collect {
                typeLiveData.set(it)
            }
        }
    }

    fun openWebPage(view: View) {
        // Maps the clicked view to the type code passed to WebActivity; any view id not listed
        // here falls through to 103.
        val type = when (view.id) {
            R.id.template -> 101
            R.id.statistics -> 102
            R.id.errorSet -> 112
            else -> 103
        }

        WebActivity.start(view.context, type)
    }

    fun initView(
        context: Context?,
        binding: MainBinding,
        list: java.util.ArrayList<ClassInfo>?
    ) = runBlocking {

        // The caller's thread is blocked while settings are read; a null or empty class list
        // leaves every chip group unchanged.
        if (list.isNullOrEmpty()) return@runBlocking

        // The saved card type is used as a child index of referPublish, so it must lie inside its
        // child count or elementAt throws.
        val cardType = readInt("card_type")

        (binding.filterLayout.referPublish.children.elementAt(cardType) as RadioButton).isChecked =
            true

        // Type 2 also checks the scan card tab and moves the pager back to its first page.
        if (cardType == 2) {
            binding.scanCardTab.isChecked = true
            binding.homeViewPage.currentItem = 0
        }

        val allArrays = context?.resources?.getStringArray(R.array.subjectTypeAll)
        val type = readStringBlocking("type_card")
        // Any value other than "type_scan_card" restores the machine_* selections; only that exact
        // value restores the card_* ones.
        if (type != "type_scan_card") {

            fillTypeChips(
                list,
                binding,
                context,
                readString("machine_grade")
            )

            fillSubjectChips(binding, allArrays, context, readInt("machine_subject"))
        } else {

            fillTypeChips(list, binding, context, readString("card_grade"))

            fillSubjectChips(
                binding,
                allArrays,
                context,
                readInt("card_subject")
            )
        }

    }

    /**
     * 刷新资料...
     */
    fun refreshProfile() {
        updateProfile()
    }

    fun toggleDrawer(drawer: DrawerLayout) {
        // The drawer is attached at the END edge, so both the check and the toggle use
        // Gravity.END.
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END)
        } else {
            drawer.openDrawer(Gravity.END)
        }
    }

    fun saveData(fragment: HomeFragment) {
        // Blocks the calling thread only to read "type_card"; the values are written in the
        // background, as in HomeFragment.updateCardType.
        runBlocking {
            // Uses the same key split as initView. Null fields are saved as "" and -1, which the
            // chip fillers read back as "全部" and the first subject.
            if (readString("type_card") != "type_scan_card") {
                saveNonBlocking("machine_grade", fragment.classIds ?: "")
                saveNonBlocking("machine_subject", fragment.subjectId ?: -1)
            } else {
                saveNonBlocking("card_grade", fragment.classIds ?: "")
                saveNonBlocking("card_subject", fragment.subjectId ?: -1)
            }
        }
    }

    fun showDialog(fragment: BaseFragment<*>) {
        TeacherHomeDialog().apply {
            setDialogSize(-1, -1)
            show(fragment.childFragmentManager)
        }
    }

    /**
     * 添加设备...
     */
    fun openDeviceActivity(context: Context) {
        val intent = Intent(context, MyDeviceActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 最新职业信息
     */
    fun openOccupationList(view: View) {
        val context = view.context
        val intent = Intent(context, ActivityOccupationList::class.java)
        context?.startActivity(intent)
    }

    fun showPage(i: Int, viewpage: ViewPager2, key: String) {
        // Inside the coroutine, the pager switch is launched only after dataStoreSave returns, and
        // it runs on the main thread because it touches the view.
        vmLaunch(block = {
            dataStoreSave("type_card", key)
            vmLaunch(Dispatchers.Main) {
                viewpage.setCurrentItem(i, true)
            }
        })
    }

    fun openHelpPage(context: Context) {
        WebActivity.start(context, 110)
    }

    /**
     * 更新连接状态...
     */
    fun updateDeviceState(state: AppCompatImageView) {
        // On each timer tick a coroutine reads the stored device; once that device is found the
        // timer is cancelled, so polling stops, and until then each tick redraws the icon.
        TimerUtil.startLoop("timer_key_update_devices_state", 2) { timer ->
            vmLaunch(block = {
                val deviceInfo = DbHelp.getDeviceInfo() ?: return@vmLaunch
                if (deviceInfo.fromWhere != "local") {
                    // For devices not marked "local", a match is any capability group whose
                    // deviceList contains an entry whose name equals the stored deviceName.
                    var src = R.mipmap.icon_devices_un_connect
                    val connected = SmartDeviceManager.getInstance().getDevicesByCapability(false)?.firstOrNull { item ->
                        item.deviceList?.firstOrNull { it.name == deviceInfo.deviceName } != null
                    }
                    if (connected != null) {
                        timer?.cancel()
                        src = R.mipmap.icon_devices_connect
                    }
                    withContext(Dispatchers.Main) {
                        state.setBackgroundResource(src)
                    }
                } else {
                    // Local devices are looked up by a discovery search instead, matching on
                    // deviceName in the results.
                    DeviceDiscovery.getInstance().searchDevices(onResult = {
                        if (it.isEmpty()) {
                            state.setBackgroundResource(R.mipmap.icon_devices_un_connect)
                        } else {
                            vmLaunch(block = {
                                val found = it.firstOrNull { device ->
                                    device.deviceName == deviceInfo.deviceName
                                }
                                val src = if (found != null) {
                                    timer?.cancel()
                                    R.mipmap.icon_devices_connect
                                } else {
                                    R.mipmap.icon_devices_un_connect
                                }
                                withContext(Dispatchers.Main) {
                                    state.setBackgroundResource(src)
                                }
                            })
                        }
                    })
                }
            })
        }
    }

    /**
     * 监听 appBar 的变化，实时计算圆角，搜索框状态，显示状态...
     * @param binding 绑定器
     * @param offset 偏移量
     */
    fun updateAppBarOffset(binding: MainBinding, offset: Float) {
        // f is the collapse fraction. For example, with a scroll range of 400 and an offset of
        // -100, f is 0.25, so each link moves up 50 and fades to alpha 0.75.
        val f = abs(offset) / binding.appBar.totalScrollRange
        binding.circleView.radiusRate = f
        binding.topTitleScan.alpha = f
        binding.expandView.alpha = f
        binding.linkFirst.translationY = -200 * f
        binding.linkSecond.translationY = -200 * f
        binding.linkThird.translationY = -200 * f
        binding.linkFourth.translationY = -200 * f
        // The expand view takes clicks only once the bar is fully collapsed.
        binding.expandView.isEnabled = f == 1f
        binding.linkFirst.alpha = 1 - f
        binding.linkSecond.alpha = 1 - f
        binding.linkThird.alpha = 1 - f
        binding.linkFourth.alpha = 1 - f
    }

    fun updateProfile() {
        // Emissions are discarded here; the flow is collected only so that it runs.
        vmLaunch(block = {
            getRepository().getUserCurrentProfile().collect { }
        })
    }

    private fun fillTypeChips(
        list: ArrayList<ClassInfo>,
        binding: MainBinding,
        context: Context?,
        gradeInfo: String
    ) {
        // The list is copied so that inserting the placeholder does not change the caller's list.
        val temList = ArrayList(list)
        // The empty ClassInfo at index 0 stands for the "全部" chip, which is why its text is set
        // separately.
        temList.add(0, ClassInfo())
        binding.filterLayout.flowGrade.removeAllViews()
        temList.forEachIndexed { i, k ->
            val chipView =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_chip,
                        binding.filterLayout.flowGrade,
                        false
                    ) as Chip
            if (i == 0) {
                chipView.text = "全部"
            } else {
                chipView.text = k.name
            }
            when {
                // when takes the first matching branch: "全部" is checked for an empty gradeInfo,
                // and otherwise the chip whose class id equals the saved value is checked.
                i == 0 && gradeInfo.isEmpty() -> chipView.isChecked = true
                k.id == gradeInfo -> chipView.isChecked = true
            }
            binding.filterLayout.flowGrade.addView(chipView)
        }
    }

    private fun fillSubjectChips(
        binding: MainBinding,
        allArrays: Array<String>?,
        context: Context?,
        selectedIndex: Int
    ) {
        binding.filterLayout.flowSubject.removeAllViews()
        // A null array, as when context is null, leaves the subject group empty after it has been
        // cleared.
        allArrays?.forEachIndexed { i, s ->
            val chipView =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_chip,
                        binding.filterLayout.flowSubject,
                        false
                    ) as Chip
            // A saved -1 means no subject was chosen and checks the first entry. Otherwise only
            // the chip at that index is checked; for example, 3 checks the fourth chip, and an
            // index past the end checks none.
            if (i == 0 && selectedIndex == -1) {
                chipView.isChecked = true
            } else {
                chipView.isChecked = selectedIndex == i
            }
            chipView.text = s
            binding.filterLayout.flowSubject.addView(chipView)
        }
    }
}
