/*
 * Lists map search results by title and snippet and passes a tap on a whole row to the listener
 * set through setOnPoiAddressClickListener.
 */
package cn.dradetec.user.ui.mine.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * Read when a row is tapped, so it must be set before the user can tap a row.
     */
    public OnPoiAddressClickListener listener;

    public PoiAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_address,item.getSnippet());
        // A new handler is attached on every bind because rows are reused, so each handler
        // captures the item the row currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPoiAddressClick(item);
            }
        });
    }

    public void setOnPoiAddressClickListener(OnPoiAddressClickListener listener){
        this.listener = listener;
    }

    public interface OnPoiAddressClickListener{
        void onPoiAddressClick(PoiItem item);
    }

}
