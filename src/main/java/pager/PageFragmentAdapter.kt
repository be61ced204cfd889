package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageFragmentAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle){
    val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored instance at that position rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragments(fragments: List<Fragment>) {
        this.fragments.addAll(fragments)
        // The notified range covers the whole list, including fragments that were already present.
        notifyItemRangeChanged(0, this.fragments.size)
    }

    fun setFragments(fragments: List<Fragment>) {
        // Clearing first reports the removal of the old count before the new fragments are added.
        clearFragments()
        this.fragments.addAll(fragments)
        notifyItemRangeChanged(0, fragments.size)
    }

    fun clearFragments() {
        val size = fragments.size
        fragments.clear()
        notifyItemRangeRemoved(0, size)
    }
}
