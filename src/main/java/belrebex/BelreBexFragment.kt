/*
 * Hosts a three-page album pager whose pages are switched only through the tabSecond tabs. When
 * arguments carry a nonzero class id, the pager is built for that class and the class tabs in
 * tabFirst stay hidden. Otherwise, class tabs are rebuilt from CommentData's selected list and the
 * pager is built once for the first class. Later class choices are broadcast as EventBus Refresh
 * events. initView must read the arguments before setupViewPager, since the adapter reads
 * className at construction.
 */
package belrebex

import android.os.Bundle
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseFragment
import app.belrebex.PageViewModel
import app.databinding.MainTabsBinding
import app.event.EventType
import app.event.MessageEvent
import app.teacher.belrebex.BelreBexMainFragment
import app.teacher.belrebex.BelreBexMyFragment
import app.teacher.belrebex.GrownupAlbumFragment
import app.util.hideGone
import app.util.show
import app.viewmodel.CommentData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvario.mrzy.R
import com.gyf.immersionbar.ImmersionBar
import model.ClassInfo
import org.greenrobot.eventbus.EventBus

/**
 * layoutId defaults to the album layout and is returned from getLayoutId.
 */
class BelreBexFragment(private val layoutId: Int = R.layout.fragment_teacher_class_album) :
    BaseFragment<MainTabsBinding>() {

    /**
     * Zero means no class was passed and the user picks one from tabFirst.
     */
    private var classId: Int = 0
    /**
     * This is set only from arguments. BelreBexPagerAdapter reads it, so a fragment without
     * arguments throws here.
     */
    lateinit var className: String
    private val viewModel by lazy {
        ViewModelProvider(this).get(PageViewModel::class.java)
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.pageBottom?.toolbar)
            .init()

        binding.viewModel = viewModel
        viewModel.title.value = "班级相册"

        binding.pager.apply {
            // Swiping is off, so pages change only by tab selection.
            isUserInputEnabled = false
        }
        binding.pager.setSaveEnabled(false)
        // A limit of 2 keeps all three pages alive next to the current one.
        binding.pager.offscreenPageLimit = 2
        arguments?.apply {
            classId = getInt("param_class_id", 0)
            className = getString("param_class_name", "")
        }

        // Captured once so the tabSecond listener knows whether tabFirst may be shown again.
        val hideTabFirst = classId == 0

        binding.tabSecond.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The third page hides the class tabs; leaving it shows them again only when no
                // class id was given.
                if (tab.position == 2) {
                    hideGone(binding.tabFirst)
                } else if (hideTabFirst) {
                    binding.tabFirst.show()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}

        })

        if (classId != 0) {
            hideGone(binding.tabFirst)
            setupViewPager(classId)
        } else {
            binding.tabFirst.show()
            CommentData.instance.selectedComments.observe(this) {
                onClassesLoaded(it)
            }

            binding.tabFirst.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<AppCompatCheckedTextView>(R.id.tab)?.isSelected =
                        true
                    // Tags hold the class id set in onClassesLoaded; the pager is not rebuilt, so
                    // the new class reaches others only through the posted event.
                    classId = tab.tag as Int

                    EventBus.getDefault().post(
                        MessageEvent(EventType.Refresh)
                            .putInt(classId)
                            .putString(tab.text.toString())
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<AppCompatCheckedTextView>(R.id.tab)?.isSelected =
                        false
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}

            })
        }

    }

    private fun onClassesLoaded(list: java.util.ArrayList<ClassInfo>?) {
        // An empty or null list keeps the existing tabs and pager.
        if (list == null || list.isEmpty()) return

        // Tabs are rebuilt on every emission; adding the first tab to the empty layout selects it,
        // so an attached selection listener posts a Refresh event.
        binding.tabFirst.removeAllTabs()
        for (k in list) {
            binding.tabFirst.addTab(
                binding.tabFirst.newTab().setCustomView(
                    viewModel.createTabView(requireContext(), k.name)
                ).setTag(k.id.toInt()).setText(k.name)
            )
        }

        // The adapter is created once; with ids 5 and 8 loaded, the pager uses 5 and a later pick
        // of 8 only updates classId and posts the event.
        if (binding.pager.adapter == null) {
            setupViewPager(list[0].id.toInt())
        }
    }


    private fun setupViewPager(classId: Int) {
        binding.pager.adapter = BelreBexPagerAdapter(classId, this)

        // autoRefresh true relabels tabs when the adapter changes; smoothScroll false jumps
        // straight between pages.
        TabLayoutMediator(binding.tabSecond, binding.pager, true, false) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Positions follow the fragment order in BelreBexPagerAdapter.
        when (position) {
            0 -> tab.setText("班级相册")
            1 -> tab.setText("成长相册")
            2 -> tab.setText("我上传的")
        }
    }

    class BelreBexPagerAdapter(classId: Int, fragment: BelreBexFragment) :
        FragmentStateAdapter(fragment) {
        /**
         * All three fragments are created eagerly and createFragment returns these same instances;
         * their indexes match configureTab.
         */
        private val fragments = arrayOf(
            BelreBexMainFragment.newInstance(classId, fragment.className),
            GrownupAlbumFragment.newInstance(classId),
            BelreBexMyFragment.newInstance()
        )

        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }

    companion object {
        fun newInstance(classId: Int, className: String): Fragment {
            val fg = BelreBexFragment()
            val bundle = Bundle()
            // Keys must match those read in initView.
            bundle.putInt("param_class_id", classId)
            bundle.putString("param_class_name", className)
            fg.arguments = bundle
            return fg
        }
    }

}
