/*
 * A GridLayoutManager that asks the given grouped adapter about every position. Headers and
 * footers span the whole row; any other position passes its group and child index to
 * getChildSpanSize. A subclass overrides that method to widen children.
 */
package cn.dradetec.user.widget.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.dradetec.user.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;

/**
 * 分组列表的表格布局: 组头和组尾占满一行, 子项占 getChildSpanSize 个单位
 */
public class GroupedGridLayoutManager extends GridLayoutManager {

    private final GroupedRecyclerViewAdapter mAdapter;

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.isHeader(position) || mAdapter.isFooter(position)) {
                    // getSpanCount is read at each lookup, so a later setSpanCount also applies to
                    // headers and footers.
                    return getSpanCount();
                }
                int group = mAdapter.getGroupPositionForPosition(position);
                // With the default of 1 and a span count of 3, each row holds three children.
                return getChildSpanSize(group, mAdapter.getChildPositionForPosition(group, position));
            }
        });
    }

    /**
     * 子项占用的单位数, 默认 1
     */
    public int getChildSpanSize(int groupPosition, int childPosition) {
        return 1;
    }
}
