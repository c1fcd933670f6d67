/*
 * Shows the driving price rules in two parts: a table of rows in a RecyclerView and a web page in
 * an X5WebView. initEventAndData attaches an adapter backed by itemBeanList and asks the presenter
 * for the rules at the latitude and longitude currently stored in App. Results arrive through two
 * callbacks. getCharge_done turns the price entries into rows in a fixed order: column header,
 * start price, mileage, duration, then a block of fixed rule text. chargingRule_done loads the
 * first URL it receives into the web view. onDestroy releases the web view before the base class
 * tears down.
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
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.DrivingPriceRuleContract;
import cn.dradetec.user.model.bean.PriceRuleBean;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeAdapter;
import cn.dradetec.user.model2.a_set_of_recycler_view.beans.LRTextBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemLRText;
import cn.dradetec.user.presenter.DrivingPriceRulePresenter;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.X5WebView;

import java.util.ArrayList;
import java.util.List;

public class DrivingPriceRuleFragment extends BaseFragment<DrivingPriceRulePresenter> implements DrivingPriceRuleContract.View {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.rv_view_main)
    RecyclerView rv_view_main;

    @BindView(R.id.x5webview)
    X5WebView mWebview;

    private TypeAdapter drivingPriceRuleAdapter;
    private List<ItemBean> itemBeanList = new ArrayList<>();

    /**
     * Left empty: unlike DrivingOrderFragment, this screen passes no view to initBarWithView.
     */
    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_price_rule;
    }

    @Override
    protected void initEventAndData() {
        img_back.setOnClickListener(v -> mActivity.onBackPressed());
        // The adapter shares itemBeanList; getCharge_done fills it and then notifies.
        drivingPriceRuleAdapter = new TypeAdapter(itemBeanList);
        // MyLinearLayoutManager overrides the measured width of the list, as described at its
        // override below.
        rv_view_main.setLayoutManager(new MyLinearLayoutManager(mActivity));
        rv_view_main.setAdapter(drivingPriceRuleAdapter);
        // Latitude and longitude are read from App once, at the moment this request is made.
        mPresenter.chargingRule_(App.getInstance().getLat(), App.getInstance().getLng());
    }

    /**
     * Unlike DrivingOrderFragment.newInstance, no arguments Bundle is set.
     */
    public static DrivingPriceRuleFragment newInstance() {
        return new DrivingPriceRuleFragment();
    }

    @Override
    public void getCharge_done(List<PriceRuleBean> priceRuleBeans) {
        // Anything but exactly three entries makes the method return before adding a row or
        // notifying, so the table stays empty.
        if (priceRuleBeans == null || priceRuleBeans.size() != 3) return;

        // Column header row on a grey background; the 40dp right padding keeps the right label
        // clear of the edge.
        ItemBean header0 = new ItemBean();
        header0.setType(ItemLRText.viewType);
        LRTextBean header0B = new LRTextBean();
        header0.setObj(header0B);
        header0B
                .backgroundColor(0xFFC9CED6)
                .paddingLeft(dp(20))
                .paddingVertical(dp(5))
                .paddingRight(dp(40))
                .leftText("费用类型(开始行驶时间)")
                .rightText("费用");
        itemBeanList.add(header0);

        ItemBean header1 = new ItemBean();
        header1.setType(ItemLRText.viewType);
        LRTextBean header1B = new LRTextBean();
        header1.setObj(header1B);
        header1B
                .backgroundColor(0xFFffffff)
                .paddingLeft(dp(20))
                .paddingTop(dp(10))
                .leftBold(true)
                .leftText("起步价");
        itemBeanList.add(header1);

        ItemBean header2 = new ItemBean();
        header2.setType(ItemLRText.viewType);
        LRTextBean header2B = new LRTextBean();
        header2.setObj(header2B);
        header2B
                .backgroundColor(0xFFffffff)
                .leftColor(0xFF99A0AE)
                .paddingLeft(dp(20))
                .paddingTop(dp(10))
                .paddingBottom(dp(5))
                .leftText("实际计费以开车时间为主，超出部分加收里程费");
        itemBeanList.add(header2);

        // Adds one start-price row per entry. For example, an entry with time {"a", "b"}, fee 30
        // and kilometers 5 shows "a-b" on the left and "30元(含5公里)" on the right.
        for (int i = 0, size = priceRuleBeans.size(); i < size; i++) {
            PriceRuleBean priceRuleBean = priceRuleBeans.get(i);
            List<String> time = priceRuleBean.getTime();
            PriceRuleBean.Start start = priceRuleBean.getStart();
            // break, not continue: the first entry without a two-item time list or a start object
            // ends the section, so later entries are skipped even if they are complete, while the
            // section headers above are kept.
            if (time == null || time.size() != 2 || start == null) break;
            ItemBean bean = new ItemBean();
            bean.setType(ItemLRText.viewType);
            LRTextBean B = new LRTextBean();
            bean.setObj(B);
            B
                    .backgroundColor(0xFFffffff)
                    .paddingHorizontal(dp(20))
                    .paddingVertical(dp(5))
                    .leftText(time.get(0) + "-" + time.get(1))
                    .rightText(start.getFee() + "元(含" + start.getKilometers() + "公里)");
            itemBeanList.add(bean);
        }

        ItemBean mileage0 = new ItemBean();
        mileage0.setType(ItemLRText.viewType);
        LRTextBean mileage0B = new LRTextBean();
        mileage0.setObj(mileage0B);
        mileage0B
                .backgroundColor(0xFFffffff)
                .paddingLeft(dp(20))
                .paddingTop(dp(15))
                .leftBold(true)
                .leftText("里程费");
        itemBeanList.add(mileage0);

        ItemBean mileage1 = new ItemBean();
        mileage1.setType(ItemLRText.viewType);
        LRTextBean mileage1B = new LRTextBean();
        mileage1.setObj(mileage1B);
        mileage1B
                .backgroundColor(0xFFffffff)
                .leftColor(0xFF99A0AE)
                .paddingLeft(dp(20))
                .paddingTop(dp(10))
                .paddingBottom(dp(5))
                .leftText("超出起步里程，按照时间档位收取里程费");
        itemBeanList.add(mileage1);

        // The mileage rows repeat the same pattern with the same break rule; fee 2 and kilometers
        // 1 show "2元/1公里".
        for (int i = 0, size = priceRuleBeans.size(); i < size; i++) {
            PriceRuleBean priceRuleBean = priceRuleBeans.get(i);
            List<String> time = priceRuleBean.getTime();
            PriceRuleBean.Mileage mileage = priceRuleBean.getMileage();
            if (time == null || time.size() != 2 || mileage == null) break;
            ItemBean bean = new ItemBean();
            bean.setType(ItemLRText.viewType);
            LRTextBean B = new LRTextBean();
            bean.setObj(B);
            B.backgroundColor(0xFFffffff)
                    .paddingHorizontal(dp(20))
                    .paddingVertical(dp(5))
                    .leftText(time.get(0) + "-" + time.get(1))
                    .rightText(mileage.getFee() + "元/" + mileage.getKilometers() + "公里");
            itemBeanList.add(bean);
        }

        ItemBean duration0 = new ItemBean();
        duration0.setType(ItemLRText.viewType);
        LRTextBean duration0B = new LRTextBean();
        duration0.setObj(duration0B);
        duration0B
                .backgroundColor(0xFFffffff)
                .paddingLeft(dp(20))
                .paddingTop(dp(15))
                .leftBold(true)
                .leftText("时长费");
        itemBeanList.add(duration0);

        ItemBean duration1 = new ItemBean();
        duration1.setType(ItemLRText.viewType);
        LRTextBean duration1B = new LRTextBean();
        duration1.setObj(duration1B);
        duration1B
                .backgroundColor(0xFFffffff)
                .leftColor(0xFF99A0AE)
                .paddingLeft(dp(20))
                .paddingTop(dp(10))
                .paddingBottom(dp(5))
                .leftText("实际计费以开车时间为准，超出按照时间档位收取时长费");
        itemBeanList.add(duration1);

        // The duration rows follow the same pattern; fee 1 and minutes 5 show "1元/5分钟".
        for (int i = 0, size = priceRuleBeans.size(); i < size; i++) {
            PriceRuleBean priceRuleBean = priceRuleBeans.get(i);
            List<String> time = priceRuleBean.getTime();
            PriceRuleBean.Duration duration = priceRuleBean.getDuration();
            if (time == null || time.size() != 2 || duration == null) break;
            ItemBean bean = new ItemBean();
            bean.setType(ItemLRText.viewType);
            LRTextBean B = new LRTextBean();
            bean.setObj(B);
            B.backgroundColor(0xFFffffff)
                    .paddingHorizontal(dp(20))
                    .paddingVertical(dp(5))
                    .leftText(time.get(0) + "-" + time.get(1))
                    .rightText(duration.getFee() + "元/" + duration.getMinutes() + "分钟");
            itemBeanList.add(bean);
        }

        // 断开行
        ItemBean div = new ItemBean();
        div.setType(ItemLRText.viewType);
        LRTextBean divB = new LRTextBean();
        div.setObj(divB);
        // This row has no text; its only content is 15dp of white top padding.
        divB.backgroundColor(0xFFffffff)
                .paddingTop(dp(15));
        itemBeanList.add(div);

        // 计费规则
        ItemBean startIB0 = new ItemBean();
        startIB0.setType(ItemLRText.viewType);
        LRTextBean startLRB0 = new LRTextBean();
        startIB0.setObj(startLRB0);
        // rightGravity LEFT makes the long right-hand text start at its left edge instead of
        // hugging the right, which matters once it wraps over several lines.
        startLRB0.backgroundColor(0xFFF6F6F6)
                .textColor(0xFF616B81)
                .paddingHorizontal(dp(20))
                .paddingTop(dp(20))
                .rightGravity(Gravity.LEFT)
                .leftText("·计费规则:")
                .rightText("公里数计费不足整数公里时，取整计费。时间数计费不足整数分钟时，取整计费。\n收费费用=起步价+里程费+时长费+等候费+ 增值费。");
        itemBeanList.add(startIB0);

        // 启步行
        ItemBean startIB1 = new ItemBean();
        startIB1.setType(ItemLRText.viewType);
        LRTextBean startLRB1 = new LRTextBean();
        startIB1.setObj(startLRB1);
        startLRB1.backgroundColor(0xFFF6F6F6)
                .textColor(0xFF616B81)
                .paddingHorizontal(dp(20))
                .paddingTop(dp(5))
                .rightGravity(Gravity.LEFT)
                .leftText("·起步价:")
                .rightText("费用以实际开车时间为准。");
        itemBeanList.add(startIB1);

        ItemBean waitIB2 = new ItemBean();
        waitIB2.setType(ItemLRText.viewType);
        LRTextBean waitLRB2 = new LRTextBean();
        waitIB2.setObj(waitLRB2);
        waitLRB2.backgroundColor(0xFFF6F6F6)
                .textColor(0xFF616B81)
                .paddingHorizontal(dp(20))
                .paddingTop(dp(5))
                .rightGravity(Gravity.LEFT)
                .leftText("·等候费:")
                .rightText("司机免费等候10分钟,每超出1分钟收取1元。");
        itemBeanList.add(waitIB2);

        ItemBean moreIB3 = new ItemBean();
        moreIB3.setType(ItemLRText.viewType);
        LRTextBean moreLRB3 = new LRTextBean();
        moreIB3.setObj(moreLRB3);
        moreLRB3.backgroundColor(0xFFF6F6F6)
                .textColor(0xFF616B81)
                .paddingHorizontal(dp(20))
                .paddingTop(dp(5))
                .rightGravity(Gravity.LEFT)
                .leftText("·增值费:")
                .rightText("指的是行驶过程产生的过路费、过桥费、加油费等，所产生的费用由客人支付。");
        itemBeanList.add(moreIB3);

        // drivingPriceRuleAdapter was built and attached in initEventAndData.
        drivingPriceRuleAdapter.notifyDataSetChanged();
    }

    @Override
    public void chargingRule_done(List<XBean> x) {
        // Only the first entry's URL is used; if it fails Utils.isValidString, the web view is
        // left as it is.
        if (x == null || x.isEmpty()) return;
        String url = x.get(0).getUrl();
        if (Utils.isValidString(url)) {
            mWebview.loadUrl(url);
        }
    }

    /**
     * Converts dp to pixels with App.DENSITY, truncating toward zero; with a density of 2.75,
     * dp(20) gives 55 and dp(5) gives 13, from 13.75.
     */
    private int dp(int value) {
        int dp = (int) (App.DENSITY * value);
        return dp;
    }

    @Override
    public void onDestroy() {
        // Guards against a null field, then stops loading and removes child views before destroy,
        // so the web view is released before super.onDestroy runs.
        if (mWebview != null) {
            mWebview.stopLoading();
            mWebview.removeAllViews();
            mWebview.destroy();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so that it can call the fragment's dp helper.
     */
    private class MyLinearLayoutManager extends LinearLayoutManager {
        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void setMeasuredDimension(int widthSize, int heightSize) {
            // Ignores the width the RecyclerView offers and keeps only the height; with
            // App.SCREEN_WIDTH 1080 and a density of 3, the list measures 1080 - 60 = 1020 pixels
            // wide.
            super.setMeasuredDimension(App.SCREEN_WIDTH - dp(20), heightSize);
        }
    }
}
