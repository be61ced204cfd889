package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.Collections
import java.util.WeakHashMap

class PageFragmentAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle){
    val fragments = ArrayList<Fragment>()
    private val ids = WeakHashMap<Fragment, Long>()
    private val handed = Collections.newSetFromMap(WeakHashMap<Fragment, Boolean>())
    private var nextId = 0L

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored instance at that position the first time. A page that the pager dropped and
     * builds again gets a new instance of its fragment with the same arguments, in the stored one's
     * place and under its id: the dropped one keeps a view model whose scope has closed. A fragment
     * that only its constructor's arguments can build is handed again as it is.
     */
    override fun createFragment(position: Int): Fragment {
        val stored = fragments[position]
        if (handed.add(stored)) return stored
        val fresh = runCatching { stored.javaClass.getConstructor().newInstance() }.getOrNull() ?: return stored
        fresh.arguments = stored.arguments
        ids[fresh] = getItemId(position)
        fragments[position] = fresh
        handed.add(fresh)
        return fresh
    }

    /**
     * Each fragment is its own item, numbered in the order it came (the first ones 0, 1, ... as their
     * positions), so fragments set in place of others replace them on the pager.
     */
    override fun getItemId(position: Int): Long {
        fragments.forEach { ids.getOrPut(it) { nextId++ } }
        return ids.getValue(fragments[position])
    }

    override fun containsItem(itemId: Long): Boolean = fragments.indices.any { getItemId(it) == itemId }

    fun addFragments(fragments: List<Fragment>) {
        this.fragments.addAll(fragments)
        // The appended fragments are reported as inserted after those already present.
        notifyItemRangeInserted(this.fragments.size - fragments.size, fragments.size)
    }

    fun setFragments(fragments: List<Fragment>) {
        // Clearing first reports the removal of the old count before the new fragments are added.
        clearFragments()
        this.fragments.addAll(fragments)
        notifyItemRangeInserted(0, fragments.size)
    }

    fun clearFragments() {
        val size = fragments.size
        fragments.clear()
        notifyItemRangeRemoved(0, size)
    }
}
