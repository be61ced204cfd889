package album.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import album.preview.AlbumEntityHolder

/**
 * Pages of the album preview: each item is the page fragment itself (a photo or a video page).
 * Items can be removed (after a move or a delete), so ids follow the items, not the positions.
 */
class AlbumPreviewAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val data: MutableList<AlbumEntityHolder> = mutableListOf()

    fun setData(list: List<AlbumEntityHolder>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment = data[position] as Fragment

    override fun getItemId(position: Int): Long = System.identityHashCode(data[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        data.any { System.identityHashCode(it).toLong() == itemId }
}
