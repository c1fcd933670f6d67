/*
 * Adds and paints one-colour gaps between the grid cells of a RecyclerView. getItemOffsets
 * reserves the space, and onDraw fills it under and to the right of each visible child. Both use
 * position % spanCount as the column and isLastRow to decide whether the bottom gap exists, so
 * each item is treated as one span wide. Instances are made only through Builder, which turns
 * dimension and colour resources into pixels and a colour.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of one colour between the cells of a grid: horizontal lines (horizontalSpan high) between
 * rows, vertical lines (verticalSpan wide) between columns; the last row gets its line when
 * showLastLine is set.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowLastLine;

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        mHorizontalSpan = horizontalSpan;
        mVerticalSpan = verticalSpan;
        mShowLastLine = showLastLine;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager is treated as a single column.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Start of the last row. With 7 items in 3 columns, the last row holds 7 % 3 = 1 item and
        // starts at 6. With 6 items the remainder is 0, so a full row of 3 starts at 3.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        // Each cell of a row gives up an equal share of the column gaps.
        int left = column * mVerticalSpan / spanCount;
        // Example: 3 columns with verticalSpan 30. Column 0 gets 0 left and 20 right, column 1
        // gets 10 and 10, and column 2 gets 20 and 0. Every cell loses 20 px, so all cells stay
        // equally wide while each gap totals 30.
        int right = mVerticalSpan - (column + 1) * mVerticalSpan / spanCount;
        // Rows never get a top offset. The gap sits below each row, and below the last row only
        // when mShowLastLine is set.
        int bottom = isLastRow(position, spanCount, itemCount) && !mShowLastLine ? 0 : mHorizontalSpan;
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(position, spanCount, itemCount) || mShowLastLine) {
                int top = child.getBottom() + lp.bottomMargin;
                // The line runs mVerticalSpan past the cell's right edge so it also fills the
                // crossing with the column gap.
                c.drawRect(child.getLeft() - lp.leftMargin, top, child.getRight() + lp.rightMargin + mVerticalSpan, top + mHorizontalSpan, mPaint);
            }
            // The last column gets no vertical line, matching its zero right offset.
            if (position % spanCount != spanCount - 1) {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop() - lp.topMargin, left + mVerticalSpan, child.getBottom() + lp.bottomMargin, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Both spans are 0 until set, so an unconfigured decoration adds no gaps.
         */
        private int mHorizontalSpan;
        private int mVerticalSpan;
        private int mColor = 0xFFFFFFFF;
        private boolean mShowLastLine = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Height of the lines between rows, a dimension resource.
         */
        public Builder setHorizontalSpan(int dimenRes) {
            mHorizontalSpan = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * Width of the lines between columns, a dimension resource.
         */
        public Builder setVerticalSpan(int dimenRes) {
            mVerticalSpan = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            mShowLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mHorizontalSpan, mVerticalSpan, mColor, mShowLastLine);
        }
    }
}
