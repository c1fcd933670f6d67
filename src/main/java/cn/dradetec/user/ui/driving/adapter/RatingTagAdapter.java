/*
 * Binds each string to the tv_tag text of an item_no_name_tag cell and registers that same view as
 * a clickable child.
 */
package cn.dradetec.user.ui.driving.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradetec.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Tag cells of the rating sheet (RatingDialog); a tap on a tag reaches the dialog's child click
 * listener, which toggles the tag's selected state.
 */
public class RatingTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RatingTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_no_name_tag, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
        // Without this registration the adapter's child click listener never fires for tv_tag, so
        // a tag could not be toggled.
        helper.addOnClickListener(R.id.tv_tag);
    }
}
