/*
 * A view model for the home screen: it loads a card-type label into cardType, refreshes the user
 * profile, builds the subject filter chips and animates the collapsing header. showPage stores the
 * chosen card type under "type_card". initView and saveData read that key to choose between
 * "card_subject" and "machine_subject", so each card type keeps its own subject choice. Both of
 * those methods run their storage work inside runBlocking, so the caller waits until it is done.
 */
package home.vm

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ObservableField
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import app.databinding.HomeBinding2
import app.sendscan.HomeFragment
import app.settings.dataStoreSave
import app.settings.readInt
import app.settings.readString
import app.settings.saveNonBlocking
import app.teacher.me.ConfirmLoginVm
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.ui.ActivityOccupationList
import app.teacher.repository.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import mironix.NetBaseModel
import kotlin.math.abs

class HomeVm : ConfirmLoginVm() {
    private val repo by lazy { HomeRepository() }

    /**
     * Filled by getRoll; each value the repository flow emits replaces the previous one.
     */
    val cardType = ObservableField<String>()

    fun expandAppBar(tabLayout: AppBarLayout) {
        tabLayout.setExpanded(true, true)
    }


    fun getRoll() {
        this.vmLaunch {
            repo.getRollFlow().collect {
                cardType.set(it)
            }
        }
    }

    fun reload() {
        requestCameraPermission()
    }

    /**
     * 刷新用户资料（问候语与刷新图标的点击）
     */
    fun reloadTheme() {
        this.vmLaunch {
            // The emitted profile values are discarded; the flow is collected only so the request
            // runs.
            getRepository().getUserCurrentProfile().collect { }
        }
    }

    /**
     * 初始化学科筛选栏的视图。
     */
    fun initView(context: Context?, binding: HomeBinding2) {
        // runBlocking keeps the caller waiting until the stored position is read and the chips are
        // built, so the chip group is complete when initView returns.
        runBlocking {
            val subjectArr = context?.resources?.getStringArray(R.array.subjectTypeAll)
            // Read under the key saveData writes it to.
            val pos = readInt(if (readString("type_card") == "type_scan_card") "card_subject" else "machine_subject")
            createChips(using = binding, data = subjectArr, context = context, selectedSubjectPos = pos)
        }
    }

    fun toggleDrawer(drawer: DrawerLayout) {
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END)
        } else {
            drawer.openDrawer(Gravity.END)
        }
    }

    /**
     * 保存用户在首页选择的学科筛选信息
     */
    fun saveData(fragment: HomeFragment) {
        runBlocking {
            val typeCard = readString("type_card")

            // A null subjectId is stored as -1, which createChips later treats as "check the first
            // chip".
            val index = fragment.subjectId ?: -1
            //保存该学科选择,以便下次进入首页时默认选中
            if ("type_scan_card" == typeCard) {
                saveNonBlocking("card_subject", index)
            } else {
                saveNonBlocking("machine_subject", index)
            }
        }
    }

    /**
     * 跳转至职业列表界面
     */
    fun openOccupationList(view: View) {
        val context = view.context
        val intent = Intent(context, ActivityOccupationList::class.java)
        context?.startActivity(intent)
    }

    /**
     * 显示特定的页面，并保存用户选项
     */
    fun showPage(page: Int, viewpage: ViewPager2, key: String) {
        this.vmLaunch {
            // The card type is saved first, and the page switch is then launched on the main
            // dispatcher because it changes a view.
            dataStoreSave("type_card", key)
            this@HomeVm.vmLaunch(Dispatchers.Main) {
                viewpage.setCurrentItem(page, true)
            }
        }
    }

    /**
     * 创建学科筛选栏
     */
    private fun createChips(using: HomeBinding2, data: Array<String>?, context: Context?, selectedSubjectPos: Int) {
        using.filterBinding.chipGroup.removeAllViews()
        data?.forEachIndexed { i, name ->
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_chip, using.filterBinding.chipGroup, false) as Chip

            // Examples: pos -1 checks only chip 0, pos 2 checks only chip 2, and a pos beyond the
            // array leaves every chip unchecked.
            if (i == 0 && selectedSubjectPos == -1) {
                inflate.isChecked = true
            } else {
                inflate.isChecked = selectedSubjectPos == i
            }
            inflate.text = name
            using.filterBinding.chipGroup.addView(inflate)
        }
    }

    /**
     * 动态调整AppBar的布局样式和过渡动画效果
     */
    fun updateHeaderAlpha(binding: HomeBinding2, xy: Float) {
        val totalRange = binding.appBar.totalScrollRange
        // ratio is 0 when the bar is fully expanded and 1 when it is fully collapsed. For example,
        // offset -150 with a range of 300 gives 0.5, so the banner is at half alpha and the
        // greeting moves up 100px at half opacity.
        val ratio = abs(xy) / totalRange

        binding.bannerImage.alpha = ratio
        binding.expandView.alpha = ratio

        binding.greetingView.translationY = -200 * ratio
        binding.dateView.translationY = -120 * ratio
        binding.nameText.translationY = -200 * ratio
        binding.cardTypeView.translationY = -200 * ratio
        binding.reloadView.translationY = -200 * ratio

        // Clicks are accepted only when the bar is fully collapsed, with ratio exactly 1.
        binding.expandView.isEnabled = ratio == 1f

        // These views fade out as the banner fades in, so their two alphas always add up to 1.
        binding.greetingView.alpha = 1 - ratio
        binding.nameText.alpha = 1 - ratio
        binding.cardTypeView.alpha = 1 - ratio
        binding.reloadView.alpha = 1 - ratio
    }
}
