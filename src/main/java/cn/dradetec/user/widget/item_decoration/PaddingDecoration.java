/*
 * Computes per-item offsets for a RecyclerView. In list mode it adds only a gap before each item
 * along the scroll direction. In grid mode it adds top and bottom padding, plus side padding
 * chosen by the item's span index. The span index comes from the layout params of a staggered or
 * regular grid, or else from whether the adapter position is even or odd.
 */
package cn.dradetec.user.widget.item_decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.dradetec.user.app.App;

/**
 * Even spacing around the cells of a two-column list: the outer edges and the middle gap are twice
 * the padding, the gap between rows too (padding above and below each cell). Full-span cells get
 * no side padding. With isGrid false it is a plain list: padding before every item but the first.
 */
public class PaddingDecoration extends RecyclerView.ItemDecoration {

    private final int padding;
    private final boolean isGrid;

    /**
     * The default padding is 4.5 times App.DENSITY, truncated to an int.
     */
    public PaddingDecoration() {
        this((int) (4.5 * App.DENSITY));
    }

    public PaddingDecoration(int padding) {
        // The one-argument form always means grid mode.
        this(padding, true);
    }

    public PaddingDecoration(int padding, boolean isGrid) {
        this.padding = padding;
        this.isGrid = isGrid;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This is RecyclerView.NO_POSITION (-1) for a view being removed; in list mode that fails
        // the position > 0 test and gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (!isGrid) {
            if (position > 0) {
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                // Every manager except a horizontal LinearLayoutManager gets a top gap;
                // GridLayoutManager counts as a LinearLayoutManager here.
                boolean horizontal = lm instanceof LinearLayoutManager
                        && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
                if (horizontal) {
                    outRect.left = padding;
                } else {
                    outRect.top = padding;
                }
            }
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int spanIndex;
        boolean fullSpan = false;
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
            fullSpan = ((StaggeredGridLayoutManager.LayoutParams) lp).isFullSpan();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            spanIndex = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
            // For GridLayoutManager, any span size above 1 counts as full span, so a two-unit cell
            // in a wider grid also gets no offsets.
            fullSpan = ((GridLayoutManager.LayoutParams) lp).getSpanSize() > 1;
        } else {
            // Other layout managers alternate columns by position: even positions are treated as
            // the left column and odd ones as the right.
            spanIndex = position % 2;
        }
        if (fullSpan) {
            return;
        }
        outRect.top = padding;
        outRect.bottom = padding;
        // The left column gets 2p outside and p inside; the right column gets p inside and 2p
        // outside. With p = 9 px both outer edges are 18 px and the middle gap is 9 + 9 = 18 px.
        // Taking the index % 2 repeats this pattern for every pair of columns in wider grids.
        if (spanIndex % 2 == 0) {
            outRect.left = 2 * padding;
            outRect.right = padding;
        } else {
            outRect.left = padding;
            outRect.right = 2 * padding;
        }
    }
}
