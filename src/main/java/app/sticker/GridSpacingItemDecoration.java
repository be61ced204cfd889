/*
 * Sets per-item margins for a RecyclerView based on the layout manager's type, orientation and
 * span count. Outer edges get left, top, right and bottom, and gaps between items get spacing or
 * verticalSpacing. A GridLayoutManager with one span is treated as a list. Vertical grids use
 * applyStaggeredGridOffsets and horizontal grids use applyGridOffsets. Any other layout manager
 * gets only the superclass offsets.
 */
package app.sticker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int verticalSpacing;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int offset) {
        this(horizontalSpacing, verticalSpacing, offset, offset, offset, offset);
    }

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int left, int top, int right, int bottom) {
        this.spacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // GridLayoutManager extends LinearLayoutManager, so it must be tested first; otherwise
        // grids would fall into the list branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            int orientation = layoutManager.getOrientation();
            if (LinearLayoutManager.VERTICAL == orientation) {
                if (spanCount == 1) {
                    applyVerticalListOffsets(outRect, position, itemCount);
                } else {
                    applyStaggeredGridOffsets(outRect, position, itemCount, spanCount);
                }
            } else if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                if (spanCount == 1) {
                    applyListOffsets(outRect, position, itemCount);
                } else {
                    applyGridOffsets(outRect, position, itemCount, spanCount);
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int orientation = layoutManager.getOrientation();
            if (LinearLayoutManager.VERTICAL == orientation) {
                applyVerticalListOffsets(outRect, position, itemCount);
            } else if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                applyListOffsets(outRect, position, itemCount);
            }
        } else {
            boolean isStaggered = parent.getLayoutManager() instanceof StaggeredGridLayoutManager;
        }
    }

    public final void applyGridOffsets(Rect outRect, int position, int itemCount, int spanCount) {
        // The group count rounds up: 10 items in 3 spans gives 3 + 1 = 4. Here row is the index
        // along the horizontal scroll direction.
        int remainder = itemCount % spanCount;
        int numOfRows = itemCount / spanCount + (remainder == 0 ? 0 : 1);
        int row = position / spanCount;
        // column is 1 for the first cell of each group, 0 for the last, and other values in
        // between. With spanCount 3, positions 0, 1 and 2 give 1, 2 and 0.
        int column = ((position + 1) % spanCount);
        // The first cell gets the top edge. The last cell gets verticalSpacing above and the
        // bottom edge, and middle cells get only verticalSpacing above. The first group takes the
        // left edge and the last group the right edge; other sides get half the spacing.
        if (column == 1) {
            outRect.set(row == 0 ? left : spacing / 2, top, row == numOfRows - 1 ? right : spacing / 2, 0);
        } else if (column == 0) {
            outRect.set(row == 0 ? left : spacing / 2, verticalSpacing, row == numOfRows - 1 ? right : spacing / 2, bottom);
        } else {
            outRect.set(row == 0 ? left : spacing / 2, verticalSpacing, row == numOfRows - 1 ? right : spacing / 2, 0);
        }
    }

    public final void applyListOffsets(Rect outRect, int position, int itemCount) {
        // Inner items get half the spacing on each side, so two neighbours add up to the full
        // spacing. The first item takes the left edge and the last the right edge. A lone item
        // takes the first branch, so its right side is spacing / 2.
        if (position == 0) {
            outRect.set(left, top, spacing / 2, bottom);
        } else if (position == itemCount - 1) {
            outRect.set(spacing / 2, top, right, bottom);
        } else {
            outRect.set(spacing / 2, top, spacing / 2, bottom);
        }
    }

    /**
     * getItemOffsets calls this only when spanCount is not 1, which keeps l - 1 from being zero.
     */
    public final void applyStaggeredGridOffsets(Rect outRect, int position, int itemCount, int spanCount) {
        int l = spanCount;
        // The left and right offsets of every cell sum to itemWidth, so all columns lose the same
        // width. For example, with left = right = 8, spacing 10 and 3 spans, the total is 36 and
        // itemWidth is 12. The columns then get left offsets 8, 6, 4 and right offsets 4, 6, 8, so
        // each inner gap is 4 + 6 = 10. Integer division can round these values.
        int extraSpaceTotal = left + right;
        int calculatedTotalWidth = extraSpaceTotal + spacing * (l - 1);
        final int itemWidth = calculatedTotalWidth / l;
        int remainder = itemCount % spanCount;
        int numOfRows = itemCount / spanCount + (remainder == 0 ? 0 : 1);
        int row = position / spanCount;
        int column = position % spanCount + 1;
        int leftSpace = (column - 1) * ((itemWidth - right - left) / (l - 1)) + left;
        int rightSpace = itemWidth - leftSpace;
        // The first row gets the top edge, plus verticalSpacing below when there is more than one
        // row. The last row gets the bottom edge, and middle rows get verticalSpacing below. A
        // single row ends with no bottom edge.
        if (row == 0) {
            outRect.set(leftSpace, top, rightSpace, numOfRows > 1 ? verticalSpacing : 0);
        } else if (row == numOfRows - 1) {
            outRect.set(leftSpace, 0, rightSpace, bottom);
        } else {
            outRect.set(leftSpace, 0, rightSpace, verticalSpacing);
        }
    }

    public final void applyVerticalListOffsets(Rect outRect, int position, int itemCount) {
        // The first item gets the top edge, the last gets verticalSpacing above and the bottom
        // edge, and the others get verticalSpacing above. A lone item takes the first branch and
        // so gets no bottom edge.
        if (position == 0) {
            outRect.set(left, top, right, 0);
        } else if (position == itemCount - 1) {
            outRect.set(left, verticalSpacing, right, bottom);
        } else {
            outRect.set(left, verticalSpacing, right, 0);
        }
    }

}
