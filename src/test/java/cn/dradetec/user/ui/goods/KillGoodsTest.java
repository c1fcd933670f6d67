/*
 * Opens the flash-sale list with nobody logged in. It checks each item's price, original price and
 * sold share, and the rules dialog. It then checks that tapping the item showing 100% leaves the
 * list on top, while tapping an item still on sale opens its details with the purchase limit.
 */
package cn.dradetec.user.ui.goods;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;

@RunWith(RobolectricTestRunner.class)
public class KillGoodsTest {

    @Rule
    public final ShopSession s = new ShopSession();

    @Test
    public void flashSaleListRulesAndOpensGoodsStillOnSale() throws Exception {
        KillGoodsFragment kill = s.open(KillGoodsFragment.newInstance());
        View v = kill.getView();
        List<String> texts = AppHost.texts(v);
        assertTrue(texts.toString(), texts.containsAll(List.of("海南香蕉 500g", "2.99", "¥4.50", "40%", "坚果礼盒", "100%")));

        ShopSession.click(v, R.id.tv_rules);
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("每日秒杀"));
        // The rules dialog is closed before the list rows are tapped.
        ShadowDialog.getLatestDialog().dismiss();

        ShopSession.row(v.findViewById(R.id.view_main), "坚果礼盒").performClick();
        ShopSession.run(1000);
        // assertSame proves no new screen was pushed for the item at 100%; the list instance
        // itself is still on top.
        assertSame(kill, s.main.getTopFragment());
        ShopSession.row(v.findViewById(R.id.view_main), "海南香蕉 500g").performClick();
        ShopSession.run(1500);
        GoodsDetailsFragment details = (GoodsDetailsFragment) s.main.getTopFragment();
        // The "限购2件" text shows the details screen opened in flash-sale mode and not as plain
        // goods.
        assertTrue(AppHost.texts(details.getView()).contains("限购2件"));
    }
}
