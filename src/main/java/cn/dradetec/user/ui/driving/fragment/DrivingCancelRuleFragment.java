/*
 * Shows a fixed page of driving cancellation rules in a RecyclerView. When initEventAndData runs,
 * it wires the back image to the activity's back action, attaches a TypeAdapter over itemBeanList
 * and fills that list with five left/right text rows: a centred title, two section headings and
 * the body text under each. The list's measured width is fixed by an inner layout manager, and
 * every size passes through dp, which scales by App.DENSITY.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeAdapter;
import cn.dradetec.user.model2.a_set_of_recycler_view.beans.LRTextBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemLRText;

import java.util.ArrayList;
import java.util.List;

public class DrivingCancelRuleFragment extends SimpleFragment {
    /**
     * Created in initEventAndData. setRuleContent calls notifyDataSetChanged on it, so it must be
     * set before that call.
     */
    private TypeAdapter typeAdapter;
    /**
     * The adapter is given this same list, so rows appended here show after a notify. The list is
     * never cleared, so each setRuleContent call appends five more rows.
     */
    private List<ItemBean> itemBeanList = new ArrayList<>();

    @BindView(R.id.rv_view_main)
    RecyclerView rv_view_main;

    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * Takes no arguments, because all page content is built in code.
     */
    public static DrivingCancelRuleFragment newInstance() {
        return new DrivingCancelRuleFragment();
    }

    /**
     * Left empty, so this page applies no immersion-bar settings of its own.
     */
    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_cancel_rule;
    }

    @Override
    protected void initEventAndData() {
        // Back is delegated to the host activity, so this fragment needs no binding-side click
        // handler.
        img_back.setOnClickListener(v->mActivity.onBackPressed());

        typeAdapter = new TypeAdapter(itemBeanList);
        // The layout manager is set before the adapter so the first layout pass uses the fixed
        // width.
        rv_view_main.setLayoutManager(new MyLinearLayoutManager(mActivity));
        rv_view_main.setAdapter(typeAdapter);
        // Runs after setAdapter because it calls notifyDataSetChanged on typeAdapter.
        setRuleContent();
    }

    /**
     * An inner class so that it can call the fragment's dp helper.
     */
    private class MyLinearLayoutManager extends LinearLayoutManager {
        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void setMeasuredDimension(int widthSize, int heightSize) {
            // Width is always the screen width minus a 20dp margin
            int width = App.SCREEN_WIDTH - dp(20);
            // Only the width is overridden; height is passed through. For example, a width of 1080
            // at density 3 gives 1080 - 60 = 1020.
            super.setMeasuredDimension(width,heightSize);
        }
    }
    /**
     * Multiplies by App.DENSITY and truncates toward zero with the int cast. For example, dp(10)
     * at density 2.75 gives 27.5, which becomes 27.
     */
    private int dp(int dp){
        int values = dp;
        return (int) (values * App.DENSITY);
    }
    /**
     * Rows are added in display order, because the adapter shows the list as it is.
     */
    private void setRuleContent() {
        ItemBean itemBean3 = new ItemBean();
        itemBean3.setType(ItemLRText.viewType);
        LRTextBean lrTextBean3 = new LRTextBean();
        // The title uses the right text slot, centred at size 14, while the other rows use the
        // left slot.
        lrTextBean3.rightColor(0xFF616B81).paddingVertical(dp(10))
                .rightGravity(Gravity.CENTER).rightSize(14).rightText("代驾取消扣费规则");
        itemBean3.setObj(lrTextBean3);
        itemBeanList.add(itemBean3);

        ItemBean itemBean = new ItemBean();
        itemBean.setType(ItemLRText.viewType);
        LRTextBean lrTextBean = new LRTextBean();
        // Headings use a 20dp left padding and body text 32dp, so body text sits 12dp further in.
        lrTextBean.paddingRight(dp(20)).leftColor(0xFF616B81)
                .paddingLeft(dp(20)).paddingTop(dp(4))
                .leftText("▎取消扣费规则");
        itemBean.setObj(lrTextBean);
        itemBeanList.add(itemBean);

        ItemBean itemBean1 = new ItemBean();
        itemBean1.setType(ItemLRText.viewType);
        LRTextBean lrTextBean1 = new LRTextBean();
        lrTextBean1.paddingRight(dp(20)).leftColor(0xFF616B81)
                .paddingLeft(dp(32)).paddingTop(dp(12))
                .leftText("1.司机接单后，用户2分钟(含) 免费取消，超出后将按照距离综合计算，最大不超过3元;\n" +
                        "\n" +
                        "2.若司机迟到，用户可免费取消;\n" +
                        "\n" +
                        "3.司机就位后，若超过免费等候时长，产生了等候费用，则取消订单时，将收取等候费;");
        itemBean1.setObj(lrTextBean1);
        itemBeanList.add(itemBean1);

        ItemBean itemBean4 = new ItemBean();
        itemBean4.setType(ItemLRText.viewType);
        LRTextBean lrTextBean4 = new LRTextBean();
        lrTextBean4.paddingRight(dp(20)).leftColor(0xFF616B81)
                .paddingLeft(dp(20)).paddingTop(dp(20))
                .leftText("▎如何判断司机迟到？");
        itemBean4.setObj(lrTextBean4);
        itemBeanList.add(itemBean4);


        ItemBean itemBean5 = new ItemBean();
        itemBean5.setType(ItemLRText.viewType);
        LRTextBean lrTextBean5 = new LRTextBean();
        lrTextBean5.paddingRight(dp(20)).leftColor(0xFF616B81)
                .paddingLeft(dp(32)).paddingTop(dp(12))
                .leftText("司机未按照预计时间到达起点，将视为迟到，司机迟到可以免费取消订单。");
        itemBean5.setObj(lrTextBean5);
        itemBeanList.add(itemBean5);

        // One full refresh after all five rows are added, since no per-item insert is signalled.
        typeAdapter.notifyDataSetChanged();
    }
}
