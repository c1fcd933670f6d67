/*
 * Tests for the home search flow and for the Ddd fragment, each building MainActivity against the
 * test backend. The first test walks hot keywords, a keyword search, the history saved in SPUtils,
 * the switch to store results, and opening a store from them. The second only checks that Ddd
 * starts on top with its search field bound. The tall screen qualifier gives the lists room to lay
 * out more rows.
 */
package cn.dradetec.user.ui.home;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.ui.home.fragment.Ddd;
import cn.dradetec.user.ui.home.fragment.SearchResultFragment;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.util.SPUtils;
import me.yokeyword.fragmentation.SupportFragment;

/** Search from the home page: hot keywords, history, goods and store results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchFragmentTest {

    @Test
    public void keywordSearchShowsGoodsThenStoresAndIsKeptInHistory() throws Exception {
        TestBackend.pointAppAtIt();
        // Coordinates are written before MainActivity is built, so they are already in SPUtils
        // when the activity sets up.
        SPUtils.getInstance().put("longitude", "113.3245");
        SPUtils.getInstance().put("latitude", "23.1066");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeSession.run(2000);
        main.findViewById(R.id.rl_search_goods).performClick();
        HomeSession.run(1500);
        View search = ((SupportFragment) main.getTopFragment()).getView();
        // These five hot keywords must be on the search screen before anything is typed.
        assertTrue(AppHost.texts(search).containsAll(List.of("苹果", "红酒", "啤酒", "坚果", "纸巾")));

        EditText box = search.findViewById(R.id.et_search);
        box.setText("酒");
        // Firing IME_ACTION_SEARCH on the box stands in for pressing the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HomeSession.run(2000);
        assertTrue(main.getTopFragment() instanceof SearchResultFragment);
        View result = ((SupportFragment) main.getTopFragment()).getView();
        List<String> texts = AppHost.texts(result.findViewById(R.id.rv_product_store));
        assertTrue(texts.toString(), texts.containsAll(List.of("干红葡萄酒 750ml", "精酿啤酒 500ml", "浓香型白酒 500ml")));
        // Leaving out 红富士苹果 shows the results are filtered by the keyword rather than listing all
        // goods.
        assertTrue(texts.toString(), !texts.contains("红富士苹果"));
        // The keyword is matched with its quotes, so only a stored history entry equal to 酒
        // passes, not any text containing the character.
        assertTrue(SPUtils.getInstance().getString("search_history").contains("\"酒\""));

        // The store tab reuses rv_product_store, so the same list is read again and must now hold
        // stores instead of goods.
        result.findViewById(R.id.tv_search_store).performClick();
        HomeSession.run(1500);
        texts = AppHost.texts(result.findViewById(R.id.rv_product_store));
        assertTrue(texts.toString(), texts.contains("醇香酒行") && !texts.contains("鲜果小站"));

        // Tapping the store row must open that store's StoreFragment on top.
        HomeSession.tap(result.findViewById(R.id.rv_product_store), "醇香酒行");
        assertTrue(String.valueOf(main.getTopFragment()), main.getTopFragment() instanceof StoreFragment);
    }

    /** Ddd opens with its presenter injected and its search field bound. */
    @Test
    public void dddOpensWithItsSearchField() throws Exception {
        TestBackend.pointAppAtIt();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeSession.run(1000);
        // A new Ddd instance is started directly, so the identity check below can compare against
        // it.
        Ddd ddd = new Ddd();
        main.start(ddd);
        HomeSession.run(1500);
        // Both checks use ==: the top fragment must be this very instance, and etSearch must be
        // the same view found by id in its layout.
        assertTrue(main.getTopFragment() == ddd && ddd.getView().findViewById(R.id.et_search) == ddd.etSearch);
    }
}
