/*
 * Robolectric tests for the driving menu. Each test starts from a server returned by
 * Screen.freshAt, and reaches the menu through the driving screen's right-hand icon. One test
 * creates and cancels an order through the data manager, then checks that the order list shows it
 * and opens its details. Another checks that the price-rule page loads the rule_url stored on the
 * server and renders a fee table handed straight to the fragment. The third checks the fixed
 * cancel-rule texts.
 */
package cn.dradetec.user.ui.driving;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.bean.PriceRuleBean;
import cn.dradetec.user.ui.driving.fragment.DrivingCancelRuleFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingDetailsFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingMineFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingOrderFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingPriceRuleFragment;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.RxUtil;

/** The driving menu: my orders, price rules (web page), cancel rules. */
@RunWith(RobolectricTestRunner.class)
public class DrivingMineTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // freshAt is given latitude first (23.1064) and then longitude (113.3245). createOrder
        // below uses the reverse order. The field is reassigned before every test.
        server = Screen.freshAt("23.1064", "113.3245");
    }

    /**
     * Opens the driving screen, taps its right icon and runs 500 ms of scheduled work so that the
     * menu fragment is on top. The cast fails the test if a different fragment is on top.
     */
    private DrivingMineFragment menu(MainActivity main) {
        DrivingFragment driving = Screen.open(main, DrivingFragment.newInstance());
        driving.getView().findViewById(R.id.iv_driving_right).performClick();
        Screen.run(500);
        return (DrivingMineFragment) main.getTopFragment();
    }

    @Test
    public void myOrdersListTheUsersOrdersAndOpenOne() {
        Screen.login(server, "13900002031");
        // The order is created and then cancelled through the data manager, which gives the list a
        // known row with the cancelled label. blockingFirst waits for each call's first result
        // before the UI is opened.
        String id = App.getInstance().getAppComponent().getDataManager()
                .createOrder("113.3245", "23.1064", "113.3274", "23.1325", "广州塔", "天河城", "")
                .compose(RxUtil.handleResult()).blockingFirst().getId();
        App.getInstance().getAppComponent().getDataManager().cancelOrder(Integer.parseInt(id), "")
                .compose(RxUtil.handleResult()).blockingFirst();
        MainActivity main = Screen.main();
        menu(main).getView().findViewById(R.id.tv_order_list).performClick();
        Screen.run(500);
        DrivingOrderFragment orders = (DrivingOrderFragment) main.getTopFragment();
        // The list loads asynchronously, so the test polls for up to 3 s for the cancelled label
        // before it reads the row texts.
        assertTrue(Screen.until(3000, () -> Screen.find(orders.getView(), "已取消") != null));
        List<String> row = Screen.texts(orders.getView().findViewById(R.id.view_main));
        assertTrue(row.containsAll(java.util.Arrays.asList("广州塔", "天河城", "已取消")));

        // Tapping the row that carries the origin name must open the details screen.
        Screen.clickCell(Screen.find(orders.getView(), "广州塔"));
        assertTrue(main.getTopFragment() instanceof DrivingDetailsFragment);
    }

    @Test
    public void priceRuleShowsTheServersRulePage() {
        Screen.login(server, "13900002032");
        MainActivity main = Screen.main();
        menu(main).getView().findViewById(R.id.tv_rule).performClick();
        Screen.run(500);
        DrivingPriceRuleFragment rule = (DrivingPriceRuleFragment) main.getTopFragment();
        // The expected URL comes from the server's own data, so the test follows whatever rule_url
        // the server holds.
        String url = server.db().getAsJsonObject("valet").get("rule_url").getAsString();
        WebView web = findWeb(rule.getView());
        assertTrue(Screen.until(3000, () -> url.equals(shadowOf(web).getLastLoadedUrl())));

        // The fee table, from three rules as the presenter's getCharge_ hands them over.
        String fees = "'start':{'fee':'25','kilometers':'3'},'mileage':{'fee':'2','kilometers':'1'},'duration':{'fee':'1','minutes':'5'}}";
        // Three time bands share one fee set. The assertions check the header, one band label
        // built from its two times ("22:00"-"24:00"), and the start fee with its distance ('25'
        // and '3' become "25元(含3公里)").
        rule.getCharge_done(new Gson().fromJson("[{'time':['06:00','22:00']," + fees + ",{'time':['22:00','24:00']," + fees
                + ",{'time':['00:00','06:00']," + fees + "]", new TypeToken<List<PriceRuleBean>>() { }.getType()));
        Screen.run(300);
        assertTrue(Screen.texts(rule).containsAll(java.util.Arrays.asList("费用类型(开始行驶时间)", "22:00-24:00", "25元(含3公里)")));
    }

    @Test
    public void cancelRuleListsTheFreeCancelRule() {
        // No login is needed here: the cancel rules are fixed texts, read as soon as the fragment
        // is open.
        MainActivity main = Screen.main();
        DrivingCancelRuleFragment rule = Screen.open(main, DrivingCancelRuleFragment.newInstance());
        List<String> texts = Screen.texts(rule.getView());
        assertTrue(texts.contains("代驾取消扣费规则"));
        assertTrue(texts.contains("▎如何判断司机迟到？"));
    }

    /**
     * Depth-first search that checks v itself before its children and returns the first WebView
     * found, or null when there is none.
     */
    private static WebView findWeb(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
