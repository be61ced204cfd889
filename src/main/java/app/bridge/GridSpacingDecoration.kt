/*
 * Sets each RecyclerView item's outer margins so items are spaced apart and the outermost items
 * get their own edge margins. getItemOffsets picks one of four routines from the layout manager
 * type, its orientation and its span count. Each routine writes left, top, right and bottom into
 * outRect from the item's adapter position and the total item count. Half of spacing goes on each
 * side of a shared gap, so two neighbours together leave a full spacing between them. A staggered
 * grid gets no offsets.
 */
package app.bridge

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 封装透明间距
 *
 */
class GridSpacingDecoration(
    private val spacing: Int,
    private val itemTop: Int,
    private val leftEdge: Int,
    private val firstTop: Int,
    private val rightEdge: Int,
    private val bottomEdge: Int
) : RecyclerView.ItemDecoration() {

    // 四周边距相同
    constructor(spacing: Int, itemTop: Int, edge: Int = 0) : this(spacing, itemTop, edge, edge, edge, edge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        val totalCount = parent.adapter!!.itemCount
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first, or
        // grids would fall into the list branch.
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount

            if (LinearLayoutManager.VERTICAL == layoutManager.orientation) {
                // With one span, every item is both first and last in its line, which the grid
                // routines' modulo test cannot tell apart, so a single-span grid is handled as a
                // list.
                if (spanCount == 1) {
                    getVerticalListOffsets(outRect, adapterPosition, totalCount)
                } else {
                    getVerticalGridOffsets(outRect, adapterPosition, totalCount, spanCount)
                }
            } else if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                if (spanCount == 1) {
                    getHorizontalListOffsets(outRect, adapterPosition, totalCount)
                } else {
                    getHorizontalGridOffsets(outRect, adapterPosition, totalCount, spanCount)
                }
            }
        } else if (parent.layoutManager is LinearLayoutManager) {
            val mLayoutManager = parent.layoutManager as LinearLayoutManager

            if (LinearLayoutManager.VERTICAL == mLayoutManager.orientation) {
                getVerticalListOffsets(outRect, adapterPosition, totalCount)
            } else if (mLayoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                getHorizontalListOffsets(outRect, adapterPosition, totalCount)
            }
        } else if (parent.layoutManager is StaggeredGridLayoutManager) {

        }
    }

    // 水平网格排列
    fun getHorizontalGridOffsets(
        outRect: Rect,
        adapterPosition: Int,
        totalCount: Int,
        spanCount: Int
    ) {
        val lineCount = totalCount / spanCount + if (totalCount % spanCount == 0) 0 else 1
        val row = adapterPosition / spanCount
        // (position + 1) % spanCount is 1 for the first item of a line, which gets firstTop, and 0
        // for the last, which gets bottomEdge; any other value is a middle item. With two spans,
        // only 0 and 1 occur.
        when ((adapterPosition + 1) % spanCount) {
            0 -> outRect.set(
                if (row == 0) {
                    leftEdge
                } else {
                    spacing / 2
                },
                itemTop,
                if (row == lineCount - 1) {
                    rightEdge
                } else {
                    spacing / 2
                },
                bottomEdge
            )
            1 -> outRect.set(
                if (row == 0) {
                    leftEdge
                } else {
                    spacing / 2
                },
                firstTop,
                if (row == lineCount - 1) {
                    rightEdge
                } else {
                    spacing / 2
                },
                0
            )
            else -> outRect.set(
                if (row == 0) {
                    leftEdge
                } else {
                    spacing / 2
                },
                itemTop,
                if (row == lineCount - 1) {
                    rightEdge
                } else {
                    spacing / 2
                },
                0
            )
        }
    }

    // 水平列表排列
    fun getHorizontalListOffsets(outRect: Rect, adapterPosition: Int, totalCount: Int) {
        // A single item takes the first branch, so its right side gets spacing / 2 and not
        // rightEdge.
        if (adapterPosition == 0) {
            outRect.set(leftEdge, firstTop, spacing / 2, bottomEdge)
        } else if (adapterPosition == totalCount - 1) {
            outRect.set(spacing / 2, firstTop, rightEdge, bottomEdge)
        } else {
            outRect.set(spacing / 2, firstTop, spacing / 2, bottomEdge)
        }
    }

    // 垂直网格排列
    fun getVerticalGridOffsets(
        outRect: Rect,
        adapterPosition: Int,
        totalCount: Int,
        spanCount: Int
    ) {
        // Example with 3 spans and 7 items: position 5 gives (5+1)%3 = 0, the right column, in row
        // 1 of 3. It gets spacing/2 on the left, itemTop above, rightEdge on the right and no
        // bottom margin. Position 6 starts row 2, the last row, and gets leftEdge and bottomEdge.
        val lineCount = totalCount / spanCount + if (totalCount % spanCount == 0) 0 else 1
        val row = adapterPosition / spanCount
        when ((adapterPosition + 1) % spanCount) {
            0 -> outRect.set(
                spacing / 2,
                if (row == 0) {
                    firstTop
                } else {
                    itemTop
                },
                rightEdge,
                if (row == lineCount - 1) {
                    bottomEdge
                } else {
                    0
                }
            )
            1 -> outRect.set(
                leftEdge,
                if (row == 0) {
                    firstTop
                } else {
                    itemTop
                },
                spacing / 2,
                if (row == lineCount - 1) {
                    bottomEdge
                } else {
                    0
                }
            )
            else -> outRect.set(
                spacing / 2,
                if (row == 0) {
                    firstTop
                } else {
                    itemTop
                },
                spacing / 2,
                if (row == lineCount - 1) {
                    bottomEdge
                } else {
                    0
                }
            )
        }
    }

    // 垂直列表排列
    fun getVerticalListOffsets(outRect: Rect, adapterPosition: Int, totalCount: Int) {
        // Only the first item gets firstTop and only the last gets bottomEdge; the others are
        // separated by itemTop alone. A list of one item takes the first branch and has no bottom
        // margin.
        if (adapterPosition == 0) {
            outRect.set(leftEdge, firstTop, rightEdge, 0)
        } else if (adapterPosition == totalCount - 1) {
            outRect.set(leftEdge, itemTop, rightEdge, bottomEdge)
        } else {
            outRect.set(leftEdge, itemTop, rightEdge, 0)
        }
    }

}
