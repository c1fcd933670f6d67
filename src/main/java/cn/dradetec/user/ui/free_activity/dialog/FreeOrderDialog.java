/*
 * Bottom sheet for placing a free activity order. It shows the first goods item's image and name
 * plus the express fee from an order-submit bean. It also shows a shipping address that is pushed
 * in later. The views are only bound in onCreate, so setAddress and update work only after the
 * popup has been created. Close just dismisses, choosing another address keeps the sheet open, and
 * pay notifies the listener and then dismisses.
 */
package cn.dradetec.user.ui.free_activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.ActivityOrderSubmitBean;
import cn.dradetec.user.model.bean.AddressBean;

import com.lxj.xpopup.core.BottomPopupView;

public class FreeOrderDialog extends BottomPopupView implements View.OnClickListener {

    private OnFreeClickListener listener;

    private ImageView ivGoods;
    private TextView tvName;
    private TextView tvMobile;
    private TextView tvAddress;
    private ConstraintLayout clLocation;
    private TextView tvGoodsName;
    private TextView tvExpressFee;
    /**
     * Order data given at construction and read once in onCreate. The update method shows new data
     * but does not replace this field.
     */
    private ActivityOrderSubmitBean bean;


    public FreeOrderDialog(@NonNull Context context, ActivityOrderSubmitBean bean, OnFreeClickListener listener) {
        super(context);
        this.listener = listener;
        this.bean = bean;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvName = findViewById(R.id.tv_free_receive_name);
        tvMobile = findViewById(R.id.tv_free_receive_mobile);
        tvAddress = findViewById(R.id.tv_free_receive_address);
        clLocation = findViewById(R.id.cl_location);
        ivGoods = findViewById(R.id.iv_goods_image);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tvExpressFee = findViewById(R.id.tv_goods_express_fee);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_free_choose_other).setOnClickListener(this);
        findViewById(R.id.tv_free_pay).setOnClickListener(this);

        if (bean != null) {
            // Only the first goods_list entry and that entry's first goods item are shown. Both
            // lists must be non-empty, or get(0) throws.
            ImageLoader.loadImg(getContext(), bean.getGoods_list().get(0).getGoods().get(0).getGoods_image(), ivGoods);
            tvGoodsName.setText(bean.getGoods_list().get(0).getGoods().get(0).getGoods_name());
            // The express price is joined in its string form between the "运费：¥" prefix and "元".
            tvExpressFee.setText("运费：¥" + bean.getGoods_list().get(0).getExpress_price() + "元");
        }

    }

    public void setData() {


    }

    /**
     * Makes the address block visible and fills in the name, phone and address. The passed bean
     * must be non-null.
     */
    public void setAddress(AddressBean.ListBean bean) {
        clLocation.setVisibility(View.VISIBLE);
        tvName.setText(bean.getName());
        tvMobile.setText(bean.getPhone());
        tvAddress.setText(bean.getAddress());
    }

    /**
     * Refreshes the goods section using the same first-entry rule as onCreate. A null bean is
     * ignored and leaves the current contents in place.
     */
    public void update(ActivityOrderSubmitBean bean) {
        if (bean == null) {
            return;
        }
        ImageLoader.loadImg(getContext(), bean.getGoods_list().get(0).getGoods().get(0).getGoods_image(), ivGoods);
        tvGoodsName.setText(bean.getGoods_list().get(0).getGoods().get(0).getGoods_name());
        tvExpressFee.setText("运费：¥" + bean.getGoods_list().get(0).getExpress_price() + "元");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_free_order;
    }


    @Override
    public void onClick(View v) {
        // The listener is called without a null check here, so a non-null listener must be
        // supplied for the address and pay buttons.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_free_choose_other:
                // The sheet stays open so the caller can let the user pick an address and then
                // call setAddress on this same instance.
                listener.onChooseAddress();
                break;
            case R.id.tv_free_pay:
                listener.onPay();
                dismiss();
                break;

        }
    }

    public interface OnFreeClickListener {
        void onChooseAddress();

        void onPay();
    }
}
