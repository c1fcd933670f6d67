/*
 * Shows a bottom dialog for choosing one item per spec group and a quantity. show() creates the
 * dialog and calls reSetContent, which rebuilds every view from the beans passed to it. Tapping a
 * spec item stores its index on that group, redraws the dialog and reports the joined item IDs
 * through the listener. Confirm reports the IDs together with the quantity. Dismissing clears the
 * activity and the dialog, and after that reSetContent does nothing.
 */
package cn.dradetec.user.ui.other;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecBean.SpecData;
import cn.dradetec.user.model.bean.SpecBean.SpecData.SpecAttr;
import cn.dradetec.user.model.bean.SpecBean.SpecData.SpecAttr.SpecItems;
import cn.dradetec.user.model.bean.SpecValueBean;
import cn.dradetec.user.util.DialogUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.BGAFlowLayout;
import cn.dradetec.user.widget.DesignTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SpecDialog {
    private Activity mActivity;
    private Dialog dialog;
    /**
     * Set to false by the dismiss listener; show() sets it back to true.
     */
    private boolean isShow = true;
    private SpecBean specBean;
    private SpecValueBean specValueBean;
    private String title;
    /**
     * Quantity picked with the minus and plus buttons. Kept as a field so it survives the rebuild
     * that follows each spec tap.
     */
    private int count = 1;
    /**
     * Optional: every call site checks it for null.
     */
    private OnSpecChangedListener onSpecChangedListener;

    public SpecDialog(Activity activity, SpecBean specBean, SpecValueBean specValueBean, String title) {
        this.mActivity = activity;
        this.specBean = specBean;
        this.specValueBean = specValueBean;
        this.title = title;
    }

    public void show() {
        isShow = true;
        dialog = DialogUtil.showBottomDialog(mActivity, R.layout.dialog_spec);
        // Nulling dialog here makes later reSetContent calls return early, so the cleared activity
        // is not used to inflate views or load images.
        dialog.setOnDismissListener(dialogInterface -> {
            isShow = false;
            mActivity = null;
            dialog = null;
        });
        reSetContent(specBean, specValueBean);
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Must run after show(); before that, or after dismissal, dialog is null and the call returns
     * at once. The beans passed here, not the fields, are drawn and captured by the item
     * listeners, so a caller can redraw with new price and stock data.
     */
    public void reSetContent(SpecBean specBean, SpecValueBean specValueBean) {
        if (dialog == null) {
            return;
        }

        ImageView iv_standard_product_pic = dialog.findViewById(R.id.iv_standard_product_pic);
        TextView tv_standard_product_title = dialog.findViewById(R.id.tv_standard_product_title);
        ImageView iv_standard_product_close = dialog.findViewById(R.id.iv_standard_product_close);
        TextView tv_standard_product_sale_price = dialog.findViewById(R.id.tv_standard_product_sale_price);
        LinearLayout ll_spec_attrs = dialog.findViewById(R.id.ll_spec_attrs);
        ImageView iv_minus = dialog.findViewById(R.id.iv_minus);
        TextView tv_count = dialog.findViewById(R.id.tv_count);
        ImageView iv_plus = dialog.findViewById(R.id.iv_plus);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);

        // One placeholder covers loading, a null model and a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.src_placeholder_default)
                .fallback(R.mipmap.src_placeholder_default)
                .error(R.mipmap.src_placeholder_default);
        Glide.with(mActivity).load(Utils.getNotNull(specValueBean.getSpec_image())).apply(options).into(iv_standard_product_pic);
        tv_standard_product_title.setText(Utils.getNotNull(title));
        // Price is formatted to 2 decimal places after the currency sign.
        tv_standard_product_sale_price.setText("¥" + Utils.formatPrice(specValueBean.getGoods_price(), 2));

        // Cleared first because every call inflates all the rows again; without this, each spec
        // tap would append another full set of groups.
        ll_spec_attrs.removeAllViews();

        SpecData specData = specBean.getSpecData();

        List<SpecAttr> specAttrList = specData.getSpec_attr();
        int size = specAttrList.size();
        for (int i = 0; i < size; i++) {
            SpecAttr specAttr = specAttrList.get(i);
            // Groups with no items get no row here and no ID in getSpecIDs, so the rows and the
            // IDs stay aligned.
            if (specAttr.getSpec_items() == null || specAttr.getSpec_items().isEmpty()) {
                continue;
            }
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_spec_attr, null);
            ll_spec_attrs.addView(view);
            TextView tv_group_name = view.findViewById(R.id.tv_group_name);
            BGAFlowLayout bfl_spec_name = view.findViewById(R.id.bfl_spec_name);
            bfl_spec_name.setStyle(3);
            tv_group_name.setText(Utils.getNotNull(specAttr.getGroup_name()));

            List<SpecItems> specItemsList = specAttr.getSpec_items();
            int specItemSize = specItemsList.size();
            for (int j = 0; j < specItemSize; j++) {
                SpecItems specItems = specItemsList.get(j);
                View view1 = LayoutInflater.from(mActivity).inflate(R.layout.dialog_spec_attr_item, null);
                bfl_spec_name.addView(view1);
                DesignTextView tv_item = view1.findViewById(R.id.tv_item);
                tv_item.setText(Utils.getNotNull(specItems.getSpec_value()));

                // Highlights the stored choice for this group, using fixed color values for
                // background, stroke and text.
                if (specAttr.getSelectedItemIndex() == j) {
                    tv_item.setBackgroundColor(0xFFFFEEF1);
                    tv_item.setStrokeColor(0xFF9B1C31);
                    tv_item.setTextColor(0xFFA51E38);
                } else {
                    tv_item.setBackgroundColor(0xFFF5F7FA);
                    tv_item.setStrokeColor(0x00000000);
                    tv_item.setTextColor(0xFF14223B);
                }

                // Copied into an effectively final local so the lambda captures this item's index.
                int index1 = j;
                // A tap redraws the whole dialog instead of restyling two views, then reports the
                // new joined IDs.
                tv_item.setOnClickListener(v -> {
                    specAttr.setSelectedItemIndex(index1);
                    reSetContent(specBean, specValueBean);
                    if (onSpecChangedListener != null) {
                        onSpecChangedListener.onSpecChanged(getSpecIDs(specData));
                    }
                });
            }
        }

        // One listener serves all four controls and tells them apart by identity. It is set again
        // on each rebuild, replacing the previous one.
        View.OnClickListener onClickListener = v -> {
            if (v == iv_standard_product_close) {
                dialog.dismiss();
            } else if (v == tv_confirm) {
                // Dismisses first, then reports the current selection and the quantity; count
                // itself is not reset.
                dialog.dismiss();
                if (onSpecChangedListener != null) {
                    onSpecChangedListener.onSpecConfirm(getSpecIDs(specData), count);
                }
            } else if (v == iv_minus) {
                // Never drops below 1, and at the floor the minus icon switches to src_minus. Any
                // count below stock_num sets the plus icon to src_plus_black.
                count--;
                if (count <= 1) {
                    count = 1;
                    iv_minus.setImageResource(R.mipmap.src_minus);
                }
                if (count < Utils.toInt(specValueBean.getStock_num())) {
                    iv_plus.setImageResource(R.mipmap.src_plus_black);
                }

                // tv_count changes only here and in the plus branch; a rebuild leaves its text as
                // it was.
                tv_count.setText(count + "");
            } else if (v == iv_plus) {
                // Capped at stock_num. With a stock of 3, a tap from 2 gives 3. A further tap
                // reaches 4 and is set back to 3, and at the cap the plus icon switches to
                // src_plus.
                count++;
                if (count > 1) {
                    iv_minus.setImageResource(R.mipmap.src_minus_black);
                    iv_plus.setImageResource(R.mipmap.src_plus_black);
                }
                if (count >= Utils.toInt(specValueBean.getStock_num())) {
                    count = Utils.toInt(specValueBean.getStock_num());
                    iv_plus.setImageResource(R.mipmap.src_plus);
                }

                tv_count.setText(count + "");
            }
        };

        iv_standard_product_close.setOnClickListener(onClickListener);
        iv_minus.setOnClickListener(onClickListener);
        iv_plus.setOnClickListener(onClickListener);
        tv_confirm.setOnClickListener(onClickListener);
    }

    /**
     * Joins the selected item_id of each non-empty group with underscores, in group order.
     * Example: IDs 12 and 40 build "_12_40", and the leading underscore is cut, giving "12_40".
     * With no non-empty groups the result is empty. Each group's selected index must be a valid
     * position in its item list.
     */
    private String getSpecIDs(SpecData specData) {
        List<SpecAttr> specAttrList = specData.getSpec_attr();
        StringBuffer specIDs = new StringBuffer();
        int size = specAttrList.size();
        for (int i = 0; i < size; i++) {
            SpecAttr specAttr = specAttrList.get(i);
            if (specAttr.getSpec_items() == null || specAttr.getSpec_items().isEmpty()) {
                continue;
            }
            specIDs.append("_").append(specAttr.getSpec_items().get(specAttr.getSelectedItemIndex()).getItem_id());
        }
        return specIDs.length() > 0 ? specIDs.substring(1) : "";
    }

    public void setOnSpecChanged(OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }

    /**
     * onSpecChanged fires on every spec tap; onSpecConfirm fires from the confirm button and
     * carries the quantity.
     */
    public interface OnSpecChangedListener {
        void onSpecChanged(String specIDs);

        void onSpecConfirm(String specIDs, int count);
    }
}
