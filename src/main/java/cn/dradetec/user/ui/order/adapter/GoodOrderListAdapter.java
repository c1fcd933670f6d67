/*
 * Binds goods orders into list rows. The numeric status decides which of three action buttons
 * show, with their text, color and background, and whether the pickup QR area shows. Shop, price,
 * item count and one or many goods images are then filled. A per-row listener toggles the QR
 * image, and clicks on the buttons and the image area go to the adapter's child-click listener.
 */
package cn.dradetec.user.ui.order.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.GoodsOrderBean;
import cn.dradetec.user.util.SystemUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

/**
 * 宝贝订单列表
 */
public class GoodOrderListAdapter extends BaseQuickAdapter<GoodsOrderBean.DataBean, BaseViewHolder> {

    /**
     * These hold resource ids, not colors; each is turned into a color with getColor when a row is
     * bound.
     */
    int colorWhite = R.color.color_white;
    int colorRed = R.color.color_9B1D31;
    int colorGray = R.color.color_99A0AE;
    int drawableStyle01 = R.drawable.shape_order_btn_style01;
    int drawableStyle02 = R.drawable.shape_order_btn_style02;
    int drawableStyle03 = R.drawable.shape_order_btn_style03;

    public GoodOrderListAdapter(@Nullable List<GoodsOrderBean.DataBean> datas) {
        super(R.layout.item_goods_order, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderBean.DataBean item) {
        // setGone(id, true) shows the view and setGone(id, false) hides it. A status outside 1 to
        // 7 matches no case, so the buttons and the QR area keep the visibility the reused row
        // last had.
        switch (item.getStatus()) {
            // Awaiting payment shows a white "go pay" button on the first background and a gray
            // "cancel order" button on the third. Text and style are set each time because rows
            // are reused.
            case 1: // 待付款
                helper.setText(R.id.tv_order_status, "待支付");
                helper.setGone(R.id.tv_order_btn_right_one, true);
                helper.setText(R.id.tv_order_btn_right_one, "去支付");
                helper.setTextColor(R.id.tv_order_btn_right_one, mContext.getResources().getColor(colorWhite));
                helper.setBackgroundRes(R.id.tv_order_btn_right_one, drawableStyle01);
                helper.setGone(R.id.tv_order_btn_right_two, true);
                helper.setText(R.id.tv_order_btn_right_two, "取消订单");
                helper.setTextColor(R.id.tv_order_btn_right_two, mContext.getResources().getColor(colorGray));
                helper.setBackgroundRes(R.id.tv_order_btn_right_two, drawableStyle03);
                helper.setGone(R.id.tv_order_btn_right_third, false);
                helper.setGone(R.id.cl_qr, false); //二维码
                break;
            case 2: // 待配送
                helper.setText(R.id.tv_order_status, "待配送");
                helper.setGone(R.id.tv_order_btn_right_one, false);
                helper.setGone(R.id.tv_order_btn_right_two, false);
                helper.setGone(R.id.tv_order_btn_right_third, false);
                helper.setGone(R.id.cl_qr, false); //二维码
                break;
            case 3: // 配送中
                helper.setText(R.id.tv_order_status, "配送中");
                helper.setGone(R.id.tv_order_btn_right_one, false);
                helper.setTextColor(R.id.tv_order_btn_right_one, mContext.getResources().getColor(colorGray));
                helper.setBackgroundRes(R.id.tv_order_btn_right_one, drawableStyle03);
                helper.setGone(R.id.tv_order_btn_right_two, false);
                helper.setGone(R.id.tv_order_btn_right_third, false);
                helper.setGone(R.id.cl_qr, false); //二维码
                break;
            case 4: // 已取消
                helper.setText(R.id.tv_order_status, "已取消");
                helper.setGone(R.id.tv_order_btn_right_one, false);
                helper.setGone(R.id.tv_order_btn_right_two, false);
                helper.setGone(R.id.tv_order_btn_right_third, false);
                helper.setGone(R.id.cl_qr, false); //二维码
                break;
            case 5: // 已完成
                helper.setText(R.id.tv_order_status, "已完成");
                // A completed order with no comments shows the "go review" button; once any
                // comment exists, the button is hidden.
                if (item.getComment_count() == 0) {
                    helper.setGone(R.id.tv_order_btn_right_one, true);
                    helper.setText(R.id.tv_order_btn_right_one, "去评价");
                    helper.setTextColor(R.id.tv_order_btn_right_one, mContext.getResources().getColor(colorWhite));
                    helper.setBackgroundRes(R.id.tv_order_btn_right_one, drawableStyle01);
                } else {
                    helper.setGone(R.id.tv_order_btn_right_one, false);
                }
                // After-sales shows only when activity_id is present and at most zero. For 0 or -1
                // it shows; for 5 or null it is hidden. The null check must come first, because
                // unboxing null would throw.
                if (item.getActivity_id() != null && item.getActivity_id() <= 0) {
                    helper.setGone(R.id.tv_order_btn_right_two, true);
                    helper.setText(R.id.tv_order_btn_right_two, "申请售后");
                    helper.setTextColor(R.id.tv_order_btn_right_two, mContext.getResources().getColor(colorGray));
                    helper.setBackgroundRes(R.id.tv_order_btn_right_two, drawableStyle03);
                } else {
                    helper.setGone(R.id.tv_order_btn_right_two, false);
                }
                helper.setGone(R.id.tv_order_btn_right_third, false);
                helper.setGone(R.id.cl_qr, false); //二维码
                break;
            case 6: // 售后订单
                helper.setText(R.id.tv_order_status, "售后订单");
                helper.setGone(R.id.tv_order_btn_right_one, false);
                helper.setGone(R.id.tv_order_btn_right_two, false);
                helper.setGone(R.id.tv_order_btn_right_third, false);
                helper.setGone(R.id.cl_qr, false); //二维码
                break;
            // Awaiting pickup is the only status that shows the QR area, with a gray "cancel
            // order" as the single button.
            case 7: // 待自取
                helper.setText(R.id.tv_order_status, "待自取");
                helper.setGone(R.id.tv_order_btn_right_one, true);
                helper.setText(R.id.tv_order_btn_right_one, "取消订单");
                helper.setTextColor(R.id.tv_order_btn_right_one, mContext.getResources().getColor(colorGray));
                helper.setBackgroundRes(R.id.tv_order_btn_right_one, drawableStyle03);
                helper.setGone(R.id.tv_order_btn_right_two, false);
                helper.setGone(R.id.tv_order_btn_right_third, false);
                helper.setGone(R.id.cl_qr, true); // 待自取中显示二维码

                //取货码
                Bitmap qrCode = CodeUtils.createImage(item.getQr_code(), SystemUtil.dp2px(112.0F), SystemUtil.dp2px(112.0F), null);
                // The bitmap encodes the order's pickup code as a 112 dp square, converted to
                // pixels for the screen density.
                helper.setImageBitmap(R.id.iv_qr_code, qrCode);
                break;
        }

        // This overwrites the label set in the switch, so the text shown comes from
        // getStatus_attr().
        helper.setText(R.id.tv_order_status, item.getStatus_attr());

        // A new listener replaces the old one on each bind. The label holds the state: "view
        // pickup code" changes to "collapse" and shows the QR image, and any other text switches
        // back and hides the image.
        helper.getView(R.id.show_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView showQr = helper.getView(R.id.show_qr_code);
                if (showQr.getText().toString().equals("查看取货码")) {
                    helper.setText(R.id.show_qr_code, "收起");
                    helper.setGone(R.id.iv_qr_code, true);
                } else {
                    helper.setText(R.id.show_qr_code, "查看取货码");
                    helper.setGone(R.id.iv_qr_code, false);
                }

            }
        });

        //占位图
        RequestOptions placeholder = new RequestOptions().placeholder(R.mipmap.src_placeholder_default)
                .fallback(R.mipmap.src_placeholder_default)
                .error(R.mipmap.src_placeholder_default);

        helper.setText(R.id.tv_store_name, item.getShop_name());
        helper.setText(R.id.tv_order_price, item.getPay_price());
        helper.setText(R.id.tv_order_price_multi, item.getPay_price());
        // The count reads "N items in total". Count and price fill both the single and the multi
        // layouts, because only one of the two is shown.
        helper.setText(R.id.tv_goods_number, "共 " + item.getSum_total() + " 件");
        helper.setText(R.id.tv_goods_number_multi, "共 " + item.getSum_total() + " 件");
        // The first goods entry is read before the size check, so an empty goods list throws
        // IndexOutOfBoundsException; each order needs at least one item.
        helper.setText(R.id.tv_goods_name, item.getGoods().get(0).getGoods_name());
        // Exactly one item uses the single layout with its own image view; two or more switch to
        // the multi layout, with one thumbnail per item.
        if (item.getGoods().size() == 1) {
            helper.setGone(R.id.rl_single, true);
            helper.setGone(R.id.rl_multi, false);
            // The placeholder image shows while loading, when the URL is null and when loading
            // fails.
            Glide.with(mContext)
                    .load(item.getGoods().get(0).getImages())
                    .apply(placeholder)
                    .into((ImageView) helper.getView(R.id.iv_goods_image));
        } else {
            helper.setGone(R.id.rl_single, false);
            helper.setGone(R.id.rl_multi, true);
            LinearLayout llImageArea = helper.getView(R.id.ll_goods_image_multi);
            // Old thumbnails are cleared first because holders are reused. Without this, a row
            // bound to a three-item order and then to a two-item order would show five images.
            llImageArea.removeAllViews();
            List<GoodsOrderBean.DataBean.GoodsBean> goods = item.getGoods();
            int size = goods.size();
            for (int i = 0; i < size; i++) {
                // Inflating with a null parent drops the root layout parameters of the item
                // layout, so addView gives each thumbnail LinearLayout's default parameters.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order_image, null);
                llImageArea.addView(view);
                ImageView iv_goods_image_multi = view.findViewById(R.id.iv_goods_image_multi);
                Glide.with(mContext)
                        .load(goods.get(i).getImages())
                        .apply(placeholder)
                        .into(iv_goods_image_multi);
            }
        }

        // The child-click listener receives the clicked view, so its id tells which of these four
        // was tapped.
        helper.addOnClickListener(
                R.id.tv_order_btn_right_one,
                R.id.tv_order_btn_right_two,
                R.id.tv_order_btn_right_third,
                R.id.ll_goods_image_multi
        );
    }
}
