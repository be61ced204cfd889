/*
 * Extends RecyclerView to request more items as the user scrolls down past a moving threshold.
 * Each constructor attaches the same scroll listener. The listener calls loadMore(true) when the
 * last visible position exceeds initPageSize and loading is allowed, then raises the threshold by
 * 8 for the next page.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreRecyclerView : RecyclerView {
    /**
     * Every trigger in each listener passes true.
     */
    var loadMore: ((Boolean) -> Unit)? = null
    var allowLoad = false
    /**
     * Threshold position; with the default 8, the first load fires once position 9 is the last
     * visible, and the next once position 17 is.
     */
    var initPageSize = 8

    constructor(context: Context) : super(context) {
        // The lazy cast runs only on the first scroll that passes the state and direction checks,
        // so it picks up a layout manager set after construction; the other constructors cast
        // immediately.
        val manager by lazy { layoutManager as LinearLayoutManager }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Counts only downward movement reported while the list is dragged or settling.
                if (recyclerView.scrollState != SCROLL_STATE_IDLE
                    && dy > 0
                    && manager.findLastVisibleItemPosition() > initPageSize
                ) {
                    // When allowLoad is false the threshold does not move, so each further
                    // downward scroll past it checks again.
                    if (allowLoad) {
                        loadMore?.invoke(true)
                        initPageSize += 8
                    }
                }
            }
        })
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        val manager = layoutManager as LinearLayoutManager
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != SCROLL_STATE_IDLE
                    && dy > 0
                    && manager.findLastVisibleItemPosition() > initPageSize
                ) {
                    if (allowLoad) {
                        loadMore?.invoke(true)
                        initPageSize += 8
                    }
                }
            }
        })
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        val manager = layoutManager as LinearLayoutManager
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != SCROLL_STATE_IDLE
                    && dy > 0
                    && manager.findLastVisibleItemPosition() > initPageSize
                ) {
                    if (allowLoad) {
                        loadMore?.invoke(true)
                        initPageSize += 8
                    }
                }
            }
        })
    }
}
