/*
 * Wraps an item view and keeps each child found by id in mViews, so repeated binds of the same
 * holder call findViewById once per id. The setters return the holder, so calls can be chained.
 */
package cn.dradetec.user.widget.groupedadapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表的 ViewHolder: 按 id 缓存子 View
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // An id that is not found is stored as null, so it is looked up again on the next
            // call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked: the caller's target type must match the view, or a
        // ClassCastException is thrown at the caller's assignment.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView textView = get(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * true 显示, false 隐藏(GONE)
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        get(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
