/*
 * Drives a RecyclerView whose item views are built by reflection from classes chosen by the data.
 * getItemViewType asks the bean at a position for its type and view class and stores the class in
 * shared state. onCreateViewHolder then builds that class through its Context constructor and
 * wraps the result in a VH. onBindViewHolder runs the item's pre-bind hook, fills the view from
 * the bean and notifies an optional listener.
 */
package cn.dradetec.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Constructor;
import java.util.List;

public class TypeAdapter<T extends BaseBean> extends RecyclerView.Adapter {
    private List<T> mDataList;
    private OnItemBindListener onItemBindListener;
    /**
     * Set by the latest getItemViewType call; onCreateViewHolder reads this instead of its
     * viewType argument.
     */
    private Class clazz;
    public TypeAdapter() {
    }

    public TypeAdapter(List<T> data) {
        this.mDataList = data;
    }

    public void setDataList(List<T> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (clazz != null) {
            try {
                // The class must be a TypeItem with a public Context constructor; any reflection
                // failure is printed and the method ends by returning null.
                Constructor constructor = clazz.getConstructor(Context.class);
                TypeItem itemView = (TypeItem) constructor.newInstance(parent.getContext());
                if (itemView != null) {
                    VH vh = new VH(itemView);
                    return vh;
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = ((VH) holder);
        // Pre-bind hook runs before content is set; the base TypeItem leaves it empty.
        vh.typeItem.setContentViewLayoutParamsPre();
        T t = mDataList.get(position);
        vh.typeItem.setItemContent(position, t);
        // The listener receives the item view itself, the bean and the position.
        if (onItemBindListener != null) onItemBindListener.onItemBind(vh.typeItem, t, position);
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before setDataList is called.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        T t = mDataList.get(position);
        int type = t.getItemViewType(position);
        Class vClass = t.getItemViewClass(type);
        // Creation depends on this stored class, so type and class must match for every bean.
        this.clazz = vClass;
        return type;
    }

    public void setOnItemBindListener(OnItemBindListener onItemBindListener) {
        this.onItemBindListener = onItemBindListener;
    }

    public class VH extends RecyclerView.ViewHolder {
        public TypeItem typeItem;

        public VH(TypeItem itemView) {
            super(itemView.getView());
            this.typeItem = itemView;
        }
    }

    public interface OnItemBindListener {
        void onItemBind(View view, BaseBean bean, int pos);
    }
}
