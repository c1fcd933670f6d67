package cn.dradetec.user.ui.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.home.HomeSession;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.bean.ShopGoodsBean;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.util.SPUtils;

/** The Classification tab: categories, their goods, add to cart through the spec dialog. */
@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {

    private BackendServer server;
    /**
     * Set by classTab, so it stays null until classTab runs.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.pointAppAtIt();
        SPUtils.getInstance().put("longitude", "113.3245");
        SPUtils.getInstance().put("latitude", "23.1066");
    }

    /**
     * setup() takes the activity through create, start and resume. Bottom-bar child 1 is the tab
     * under test, and the right-hand goods list is returned.
     */
    private View classTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeSession.run(1500);
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        HomeSession.run(2000);
        return main.findViewById(R.id.rv_product_right);
    }

    @Test
    public void showsCategoriesAndAddsChosenSpecToCart() throws Exception {
        // The cart is checked per user, so login comes before the activity is built; the sort test
        // runs logged out.
        HomeSession.login(server, "13900000401");
        RecyclerView goods = (RecyclerView) classTab();
        List<String> texts = AppHost.texts(main.findViewById(R.id.indicator_class_level1));
        assertTrue(texts.toString(), texts.containsAll(List.of("水果", "酒水", "零食", "日用")));
        assertTrue(AppHost.texts(goods).toString(), AppHost.texts(goods).contains("红富士苹果"));

        goods.getChildAt(0).findViewById(R.id.iv_add_to_shopping_cart).performClick();
        HomeSession.run(1500);
        Dialog spec = AppHost.dialog();
        // Choosing 2.5kg and pressing plus once is expected to give spec 1002 with a quantity of
        // 2, as asserted below.
        HomeSession.tap(spec.getWindow().getDecorView(), "2.5kg");
        spec.findViewById(R.id.iv_plus).performClick();
        spec.findViewById(R.id.tv_confirm).performClick();
        HomeSession.run(1500);

        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // Reads the cart from the server rather than the screen, taking the first store's first
        // goods, so this user's cart must hold only this item.
        ShopGoodsBean held = App.getInstance().getAppComponent().getDataManager().fetchCartList()
                .compose(RxUtil.handleResult()).blockingFirst().getStoreList().get(0).getGoods().get(0);
        assertEquals("1002", held.getGoods_spec_id());
        assertEquals("2", held.getGoods_num());
    }

    @Test
    public void categoryTabAndPriceSortReloadTheGoods() throws Exception {
        RecyclerView goods = (RecyclerView) classTab();
        HomeSession.tap(main.findViewById(R.id.indicator_class_level1), "酒水");
        HomeSession.run(1500);
        List<String> texts = AppHost.texts(goods);
        assertTrue(texts.toString(), texts.contains("干红葡萄酒 750ml") && !texts.contains("红富士苹果"));

        HomeSession.tap(main.findViewById(R.id.indicator_class_level1), "水果");
        HomeSession.run(1500);
        // After one click on price sort, the expected order is 赣南脐橙, then 海南香蕉 500g, then 红富士苹果.
        main.findViewById(R.id.ll_price_sort).performClick();
        HomeSession.run(1500);
        texts = AppHost.texts(goods);
        assertTrue(texts.toString(), texts.indexOf("赣南脐橙") < texts.indexOf("海南香蕉 500g")
                && texts.indexOf("海南香蕉 500g") < texts.indexOf("红富士苹果"));
    }
}
