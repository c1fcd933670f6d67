/*
 * Checks the home page's three goods zones against the test backend's seed data. setUp points the
 * app at the backend, stores a location and starts MainActivity. Each test then opens one zone and
 * reads every text of the top fragment through screen(). The asserts check both sides: the zone's
 * own goods must be present, and goods from outside the zone must be missing. The tall screen
 * qualifier gives long lists room to lay out more rows, so their texts are actually bound.
 */
package cn.dradetec.user.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.SPUtils;
import me.yokeyword.fragmentation.SupportFragment;

/** The home page's goods zones: discount mall, special price, buy-and-give. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeZonesTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestBackend.pointAppAtIt();
        // The coordinates go into SPUtils before MainActivity is built, so they are already stored
        // when the home page starts.
        SPUtils.getInstance().put("longitude", "113.3245");
        SPUtils.getInstance().put("latitude", "23.1066");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds let the home page's first network answers arrive before any test clicks.
        HomeSession.run(2000);
    }

    /**
     * Passes 1.5 s first, so the fragment opened by the previous click is on top and loaded, then
     * collects the texts under its view.
     */
    private List<String> screen() throws InterruptedException {
        HomeSession.run(1500);
        View top = ((SupportFragment) main.getTopFragment()).getView();
        return AppHost.texts(top);
    }

    @Test
    public void discountMallShowsCategoriesTagsAndSelfRunGoods() throws Exception {
        main.findViewById(R.id.iv_discount_mall).performClick();
        List<String> texts = screen();
        // Passing texts.toString() as the message prints the whole screen when an expected text is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("水果", "酒水", "零食", "热卖", "新品", "浓香型白酒 500ml")));
        // Items such as "日用" and "红富士苹果" must be absent, which proves the page is filtered to this
        // zone rather than showing every product.
        assertFalse(texts.toString(), texts.contains("日用") || texts.contains("红富士苹果"));
    }

    @Test
    public void specialPriceShowsSpecialGoods() throws Exception {
        // The "特价" entry is found by its label inside the home recycler and clicked through its
        // clickable ancestor.
        HomeSession.tap(main.findViewById(R.id.recycler_view), "特价");
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.containsAll(List.of("赣南脐橙", "3.50", "坚果礼盒", "68.00")));
        assertFalse(texts.toString(), texts.contains("红富士苹果"));
    }

    @Test
    public void buyAndGiveShowsItsGoodsAndOffer() throws Exception {
        HomeSession.tap(main.findViewById(R.id.recycler_view), "买赠");
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.containsAll(List.of("精酿啤酒 500ml", "买二送一", "12.00")));
        assertFalse(texts.toString(), texts.contains("干红葡萄酒 750ml"));
    }
}
