/*
 * Shows a bottom popup where the user picks a quantity and a tag for one product, then adds it to
 * the cart or buys it now. onCreate fills the image, name and price from the GoodsDetailsBean and
 * puts a fixed list of three tags into the flow layout. count starts at 1 and changes only through
 * the minus and plus buttons. The add-to-cart and buy buttons post a GDPopupEvent carrying count
 * on the default EventBus and then dismiss. The popup changes no cart or order itself; any
 * subscriber to that event acts on it.
 */
package cn.dradetec.user.ui.goods.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.GoodsDetailsBean;
import cn.dradetec.user.ui.goods.event.GDPopupEvent;
import cn.dradetec.user.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectGoodsPopup extends BottomPopupView implements View.OnClickListener {
    private FlowLayout flowLayout = null;
    private ImageView img_close_pop;
    private TextView tv_add_car;//加入购物车
    private TextView tv_buy;//立即购买
    private TextView tv_goods_count_reduce;//减去
    private TextView tv_goods_count_value;
    private TextView tv_goods_count_add;
    private TextView tv_goods_title;
    private TextView tv_price;
    /**
     * Sent with both purchase events. The minus button keeps it at 1 or more.
     */
    private int count = 1;//默认为1
    /**
     * The tap handler matches a tapped label to a child of the flow layout by index, so this order
     * must match the order of the children.
     */
    private List<String> list = null;

    private ImageView img_goods_logo;//logo


    /**
     * Read directly in onCreate, so it must be non-null by then.
     */
    private GoodsDetailsBean bean = null;
    private Context con = null;

    public SelectGoodsPopup(@NonNull Context context, GoodsDetailsBean bean) {
        super(context);
        this.bean = bean;
        this.con=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        img_goods_logo = findViewById(R.id.img_goods_logo);
        tv_goods_title = findViewById(R.id.tv_goods_title);
        tv_price = findViewById(R.id.tv_price);
        img_close_pop = findViewById(R.id.img_close_pop);
        img_close_pop.setOnClickListener(this::onClick);
        tv_goods_count_reduce = findViewById(R.id.tv_goods_count_reduce);
        tv_goods_count_reduce.setOnClickListener(this);
        tv_goods_count_value = findViewById(R.id.tv_goods_count_value);
        tv_goods_count_value.setOnClickListener(this::onClick);
        tv_goods_count_add = findViewById(R.id.tv_goods_count_add);
        tv_goods_count_add.setOnClickListener(this::onClick);
        tv_add_car = findViewById(R.id.tv_add_car);
        tv_add_car.setOnClickListener(this);
        tv_buy = findViewById(R.id.tv_buy);
        tv_buy.setOnClickListener(this);


        // The same placeholder is shown while loading, when the model is null, and when loading
        // fails.
        RequestOptions options = new RequestOptions().
                placeholder(R.mipmap.src_placeholder_default).
                fallback(R.mipmap.src_placeholder_default).
                error(R.mipmap.src_placeholder_default);
        // If getImages() returns null or an empty list, or its first item is not a String, the
        // exception is caught and the placeholder is set directly.
        try {
            Glide.with(con).
                    load((String) bean.getImages().get(0)).
                    apply(options).
                    into(img_goods_logo);
        } catch (Exception e) {
            img_goods_logo.setImageResource(R.mipmap.src_placeholder_default);
        }

        tv_goods_title.setText(bean.getGoods_name());
        tv_price.setText(bean.getGoods_price());

        flowLayout = findViewById(R.id.flow_layout);
        list = new ArrayList<>();
        list.add("1瓶装");
        list.add("冰冻");
        list.add("高糖");
        // A tap shows the label as a toast and marks only the matching child selected. For
        // example, tapping the second label selects child 1 and clears children 0 and 2.
        flowLayout.setViews(list, (s) -> {
            ToastUtil.shortShow(s);
            // The comparison uses equals on text, so a label listed twice would select both of its
            // children.
            for (int i = 0; i < list.size(); i++) {
                if (s.equals(list.get(i))) {
                    flowLayout.getChildAt(i).setSelected(true);
                } else {
                    flowLayout.getChildAt(i).setSelected(false);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_goods;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_pop://关闭
                dismiss();
                break;
            case R.id.tv_add_car://加入购物车
                // Code 1 means add to cart and code 2 means buy now; the event carries this popup, so
                // only the page that showed it answers, and the chosen quantity.
                EventBus.getDefault().post(new GDPopupEvent(1, this, count));
                dismiss();
                break;
            case R.id.tv_buy://立即购买
                EventBus.getDefault().post(new GDPopupEvent(2, this, count));
                dismiss();
                break;
            case R.id.tv_goods_count_reduce:
                // Example: at count 3 a tap gives 2. At count 1 it stays 1 and the text is
                // rewritten, so the quantity never drops below 1.
                if (count > 1) {
                    count--;
                    tv_goods_count_value.setText(String.valueOf(count));
                } else {
                    count=1;
                    tv_goods_count_value.setText(String.valueOf(count));
                }
                break;
            case R.id.tv_goods_count_add:
                // Pre-increment, so the text shows the new value. For example, 1 becomes 2 on the
                // first tap. No upper limit is applied here.
                tv_goods_count_value.setText(String.valueOf(++count));
                break;
        }
    }
}
