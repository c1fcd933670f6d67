/*
 * Maps each flat adapter position to a group and a role by recomputing group sizes from the
 * subclass callbacks on every call. Nothing is cached, so a data change shows as soon as the
 * callbacks report it. getItemViewType records in mTypeKinds which role each view type belongs to,
 * and onCreateViewHolder reads that record to choose the header, footer or child layout.
 * notifyDataChanged keeps mNotifiedCount up to date, so that notifyGroupChanged can fall back to a
 * full refresh when the total item count has changed.
 */
package cn.dradetec.user.widget.groupedadapter.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradetec.user.widget.groupedadapter.holder.BaseViewHolder;

/**
 * 分组列表适配器: 每组依次为 组头(可选)、子项、组尾(可选), 平铺成 RecyclerView 的位置。
 * 子类给出组数、每组子项数、各部分的布局与绑定。
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A subclass that returns its own view types must keep them distinct across headers, footers
     * and children, because mTypeKinds is keyed only by type.
     */
    public static final int TYPE_HEADER = -1001;
    public static final int TYPE_FOOTER = -1002;
    public static final int TYPE_CHILD = -1003;

    private static final int KIND_HEADER = 1;
    private static final int KIND_FOOTER = 2;
    private static final int KIND_CHILD = 3;

    /**
     * Used here only to inflate layouts.
     */
    protected Context mContext;
    // viewType -> 组头/组尾/子项
    private final SparseIntArray mTypeKinds = new SparseIntArray();
    // RecyclerView 最近一次得知的条目数
    private int mNotifiedCount = 0;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /**
     * 一组占用的条目数
     */
    public int countGroupItem(int groupPosition) {
        // For example, three children plus a header and a footer take 5 items, and an empty group
        // with neither takes 0 positions.
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    /**
     * 组在平铺列表中的起始位置
     */
    public int getGroupStartPosition(int groupPosition) {
        int start = 0;
        // The cost grows with groupPosition; with group sizes 5, 2 and 4, group 2 starts at
        // position 7.
        for (int i = 0; i < groupPosition; i++) {
            start += countGroupItem(i);
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * 位置所在的组, 不在任何组内时为 -1
     */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            // Keeps a running sum of group sizes; with sizes 5, 2 and 4, position 6 first falls
            // below the sum at group 1. A position past the total, or any position when there are
            // no groups, gives -1.
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 位置在组内的子项下标, 位置是组头或组尾时为 -1
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        // The header takes the group's first slot, so it is subtracted. With the group starting at
        // 7 and having a header, position 8 is child 0. A footer position ends up equal to the
        // child count and fails the range check.
        int offset = position - getGroupStartPosition(groupPosition);
        if (hasHeader(groupPosition)) {
            offset--;
        }
        if (offset >= 0 && offset < getChildrenCount(groupPosition)) {
            return offset;
        }
        return -1;
    }

    public boolean isHeader(int position) {
        int group = getGroupPositionForPosition(position);
        // Testing group >= 0 first keeps positions past the end away from hasHeader.
        return group >= 0 && hasHeader(group) && position == getGroupStartPosition(group);
    }

    public boolean isFooter(int position) {
        int group = getGroupPositionForPosition(position);
        // The footer is the group's last slot, at start + size - 1; a group starting at 7 with
        // size 4 has its footer at position 10.
        return group >= 0 && hasFooter(group)
                && position == getGroupStartPosition(group) + countGroupItem(group) - 1;
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        int type;
        int kind;
        // The header is checked first. A position that is neither header nor footer gets its child
        // index from getChildPositionForPosition.
        if (isHeader(position)) {
            type = getHeaderViewType(group);
            kind = KIND_HEADER;
        } else if (isFooter(position)) {
            type = getFooterViewType(group);
            kind = KIND_FOOTER;
        } else {
            type = getChildViewType(group, getChildPositionForPosition(group, position));
            kind = KIND_CHILD;
        }
        // Stores the role for this type because onCreateViewHolder receives only the type, and
        // RecyclerView asks for the type before it creates a holder.
        mTypeKinds.put(type, kind);
        return type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        // A type that was never recorded falls back to the child layout.
        switch (mTypeKinds.get(viewType, KIND_CHILD)) {
            case KIND_HEADER:
                layoutId = getHeaderLayout(viewType);
                break;
            case KIND_FOOTER:
                layoutId = getFooterLayout(viewType);
                break;
            default:
                layoutId = getChildLayout(viewType);
                break;
        }
        // Inflating against the parent without attaching gives the view layout params from the
        // parent, and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        if (isHeader(position)) {
            onBindHeaderViewHolder(holder, group);
        } else if (isFooter(position)) {
            onBindFooterViewHolder(holder, group);
        } else {
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }

    /**
     * 整个列表刷新
     */
    public void notifyDataChanged() {
        // Saves the count RecyclerView is about to be told, so notifyGroupChanged can compare
        // against it.
        mNotifiedCount = getItemCount();
        notifyDataSetChanged();
    }

    /**
     * 刷新一组; 条目总数有变化时整个列表刷新
     */
    public void notifyGroupChanged(int groupPosition) {
        int itemCount = getItemCount();
        // A changed total means items were inserted or removed, which a range change cannot
        // express, so the whole list is refreshed. mNotifiedCount starts at 0, so before the first
        // notifyDataChanged any non-empty list takes this path.
        if (itemCount != mNotifiedCount) {
            notifyDataChanged();
            return;
        }
        // For example, group 1 with group sizes 5, 2 and 4 refreshes positions 5 and 6.
        notifyItemRangeChanged(getGroupStartPosition(groupPosition), countGroupItem(groupPosition));
    }
}
