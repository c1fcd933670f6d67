/*
 * Builds a six-page order screen. Two lists are filled in matching order: tab titles and
 * GoodsOrderFragment pages. A ViewPager and a MagicIndicator tab strip are then bound to each
 * other, so swiping or tapping a title keeps both in step. The starting page comes from the status
 * given to newInstance. EventBus registration in setup and unregistration in onDestroy bracket the
 * time in which payment and refresh events are routed to the child pages.
 */
package cn.dradetec.user.ui.order.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.ui.order.event.OrderListRefreshEvent;
import cn.dradetec.user.ui.order.event.WxPayEvent;
import cn.dradetec.user.util.ToastUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the tabbed order list: six tabs, each a GoodsOrderFragment filtered by one status code,
 * with refresh events fanned out to the pages created so far and a WeChat payment's success to the page on screen.
 */
public class OrderFragment extends SimpleFragment {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Tab titles in order. Its size is the page count for both the tab strip and the pager, so it
     * must hold exactly as many entries as fragmentList.
     */
    private ArrayList<String> indicatorNameList = new ArrayList<>();
    /**
     * Pages built up front and handed to the pager on demand; index i must hold the page for title
     * i.
     */
    private ArrayList<GoodsOrderFragment> fragmentList = new ArrayList<>();

    private String status = "";
    private int type = 1;

    /**
     * Stores only the status on the new instance; the page it selects is worked out in
     * initEventAndData.
     */
    public static OrderFragment newInstance(int type, String status) {
        OrderFragment sbf = new OrderFragment();
        sbf.status = status;
        return sbf;
    }

    @Override
    protected void initEventAndData() {
        // Paired with the unregister in onDestroy; while registered, the two @Subscribe methods
        // below receive events on the main thread.
        EventBus.getDefault().register(this);

        // map the order status to its tab position
        int default_pos = 0;
        // Example: status "5" gives position 4, the page built with newInstance("5"). Status "4",
        // an empty string or null all fall through to 0.
        if ("1".equals(status)) {
            default_pos = 1;
        } else if ("2".equals(status)) {
            default_pos = 2;
        } else if ("3".equals(status)) {
            default_pos = 3;
        } else if ("5".equals(status)) {
            default_pos = 4;
        } else if ("6".equals(status)) {
            default_pos = 5;
        }

        // Title order must match the page order below, because the adapters count titles while the
        // pager reads pages by the same index.
        indicatorNameList.add("全部");
        indicatorNameList.add("待支付");
        indicatorNameList.add("待收货");
        indicatorNameList.add("待使用");
        indicatorNameList.add("待评价");
        indicatorNameList.add("售后订单");

        // The empty status is the unfiltered first page. The codes follow the order of the mapping
        // above, so a tab's position and its page's status agree.
        fragmentList.add(GoodsOrderFragment.newInstance(""));
        fragmentList.add(GoodsOrderFragment.newInstance("1"));
        fragmentList.add(GoodsOrderFragment.newInstance("2"));
        fragmentList.add(GoodsOrderFragment.newInstance("3"));
        fragmentList.add(GoodsOrderFragment.newInstance("5"));
        fragmentList.add(GoodsOrderFragment.newInstance("6"));
        // The child fragment manager ties the pages to this fragment's lifecycle.
        view_pager.setAdapter(new FragmentAdapter(getChildFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorNameList == null ? 0 : indicatorNameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_main));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.app_red));
                // Sizes are in pixels: DENSITY times the dp figure, truncated by the cast. For
                // example, a DENSITY of 2.75 gives 55 px padding and 38 px text.
                int padding = (int) (App.DENSITY * 20);
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0);
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                int textSize = (int) (App.DENSITY * 14);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value computed above is used
                // without being scaled again.
                colorTransitionPagerTitleView.setTextSize(0, textSize);
                colorTransitionPagerTitleView.setText(indicatorNameList.get(index));
                // Tapping a title only moves the pager; the pager's page-change callbacks then
                // move the line and the colors.
                colorTransitionPagerTitleView.setOnClickListener(v -> view_pager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, not at the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(App.DENSITY * 2);
                indicator.setLineWidth(App.DENSITY * 38);
                indicator.setColors(getResources().getColor(R.color.app_red));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, view_pager);

        // Set after binding so the tab strip also follows the starting page.
        view_pager.setCurrentItem(default_pos);
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so the handlers below can reach any page through
            // fragmentList. isAdded tells which pages are currently in the fragment manager.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return indicatorNameList == null ? 0 : indicatorNameList.size();
        }
    }

    /**
     * On success the page on screen opens the success screen and the other created pages refresh;
     * failure only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayEvent event) {
        if (event.isPaySuccess()) {
            // The current item is checked on each pass, so exactly one page receives the event
            // itself, while pages never added are skipped.
            int size = fragmentList.size();
            for (int i = 0; i < size; i++) {
                if (i == view_pager.getCurrentItem()) {
                    fragmentList.get(i).wxPayEvent(event);
                } else if (fragmentList.get(i).isAdded()) {
                    fragmentList.get(i).RefreshData();
                }
            }
        } else {
            ToastUtil.shortShow("支付失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initEventAndData; after this, no payment or refresh events reach
        // the pages through this fragment.
        EventBus.getDefault().unregister(this);
    }

    /** Only pages that the pager has created have a presenter to reload with. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderListRefreshEvent(OrderListRefreshEvent event) {
        // Each page the fragment manager holds is handed the same event; the others are left
        // alone.
        int size = fragmentList.size();
        for (int i = 0; i < size; i++) {
            if (fragmentList.get(i).isAdded()) {
                fragmentList.get(i).orderListRefreshEvent(event);
            }
        }
    }
}
