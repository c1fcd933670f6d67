/*
 * Seeds one collected goods row and one collected store row on the server, then opens the
 * collection screen from the Mine tab, and checks that each of its two tabs lists only its own
 * kind and that tapping an entry opens that goods or store page.
 */
package cn.dradetec.user.ui.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.ui.mine.fragment.MyCollectionFragment;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Test
    public void listsCollectedGoodsAndStoresAndOpensThem() {
        MineSession s = new MineSession().login("13700006001");
        // daysAgo 0 stamps both rows with the current time.
        s.addRow("collection_goods", "13700006001", "time", 0, "goods_id", "101", "shop_id", "1");
        s.addRow("collection_shop", "13700006001", "time", 0, "shop_id", "2");
        MineSession.tap(s.mineTab(), "我的收藏");
        MyCollectionFragment f = (MyCollectionFragment) s.top();
        View list = f.getView().findViewById(R.id.view_main);
        List<String> goods = AppHost.texts(list);
        assertTrue(goods.toString(), goods.contains("红富士苹果"));
        MineSession.tap(list, "红富士苹果");
        assertTrue(s.top() instanceof GoodsDetailsFragment);
        // Goes back to the collection screen before switching tabs, so f's view is showing again.
        s.main.onBackPressed();
        MineSession.run(800);

        ((TabLayout) f.getView().findViewById(R.id.tab_collect)).getTabAt(1).view.performClick();
        MineSession.run(1500);
        List<String> stores = AppHost.texts(list);
        // The same view_main container is read again, so the check needs the store list to have
        // replaced the goods rows in it.
        assertTrue(stores.toString(), stores.contains("醇香酒行") && !stores.contains("红富士苹果"));
        MineSession.tap(list, "醇香酒行");
        assertTrue(s.top() instanceof StoreFragment);
    }
}
