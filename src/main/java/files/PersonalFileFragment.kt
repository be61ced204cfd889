/*
 * Builds a tab pager of PersonalDetailFileFragment pages, one per entry of R.array.fileRealType,
 * with tab titles from the same array. The isPersonal flag and fileSpace it received in its own
 * arguments are forwarded unchanged to every page. onCreate must run before initView so the pages
 * receive these values.
 */
package files

import android.os.Bundle
import app.base.BaseFragment
import app.databinding.TabPagerBinding2
import com.google.android.material.tabs.TabLayoutMediator
import com.obvario.mrzy.R
import pager.PageFragmentAdapter

class PersonalFileFragment(private val layoutId: Int = R.layout.fragment_persnal_file) : BaseFragment<TabPagerBinding2>(true) {
    override fun getLayoutId(): Int = layoutId

    private var isPersonal = false
    private var fileSpace: String? = null

    override fun initView() {
        val pagerAdapter = PageFragmentAdapter(childFragmentManager, lifecycle)
        val tabs = resources.getStringArray(R.array.fileRealType)
        pagerAdapter.clearFragments()
        // Each page gets its tab position as its file type, so the titles and the loaded types
        // share one ordering.
        val fragments = List(tabs.size) {
            PersonalDetailFileFragment.newInstance(fileSpace, it, isPersonal)
        }
        pagerAdapter.addFragments(fragments)
        binding.pagerView.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.pagerView) { tab, position ->
            tab.text = tabs[position]
        }.attach()

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            // Missing arguments leave isPersonal false, so every page loads school files.
            isPersonal = it.getBoolean("is_personal")
            fileSpace = it.getString("fileSpace")
        }
    }

    companion object {
        /**
         * fileSpace defaults to null, and that null reaches loadPersonalFile unchanged through
         * each page's arguments.
         */
        fun newInstance(isPersonal: Boolean, fileSpace: String? = null): PersonalFileFragment {
            val fragment = PersonalFileFragment()
            fragment.arguments = Bundle().apply {
                putString("fileSpace", fileSpace)
                putBoolean("is_personal", isPersonal)
            }
            return fragment
        }
    }
}
