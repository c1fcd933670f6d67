/*
 * Checks the nearby-stores tab against the test backend at a fixed location. The list first shows
 * 鲜果小站, 醇香酒行, 便民百货 in that order, and the sales sort reorders it to 便民百货, 鲜果小站, 醇香酒行. Tapping a
 * row opens that store's StoreFragment. Order is judged from the flattened texts of the list, and
 * every UI step is followed by HomeSession.run so loading finishes before anything is read.
 */
package cn.dradetec.user.ui.store;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.home.HomeSession;
import cn.dradetec.user.app.App;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import me.yokeyword.fragmentation.SupportFragment;

/** The Nearby stores tab: the stores around the location, sorted, and a tap opens the store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NearbyStoresFragmentTest {

    /**
     * True only when a is present and comes before b; a missing b has index -1, so for example
     * indexOf(a)=0 with indexOf(b)=-1 gives false.
     */
    private static boolean before(List<String> texts, String a, String b) {
        return texts.indexOf(a) >= 0 && texts.indexOf(a) < texts.indexOf(b);
    }

    @Test
    public void listsStoresSortsBySalesAndOpensStore() throws Exception {
        // Backend and coordinates are set before the activity is built, so the first store request
        // uses them.
        TestBackend.pointAppAtIt();
        App.getInstance().setLng("113.3245");
        App.getInstance().setLat("23.1066");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen load, then the third child of the bottom bar opens the
        // nearby-stores tab.
        HomeSession.run(1500);
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        HomeSession.run(1500);
        // The tab lives as a child fragment of MainFragment.
        View stores = main.findFragment(MainFragment.class).findFragment(NearbyStoresFragment.class).getView();
        List<String> texts = AppHost.texts(stores);
        assertTrue(texts.toString(), before(texts, "鲜果小站", "醇香酒行") && before(texts, "醇香酒行", "便民百货"));

        stores.findViewById(R.id.ll_sales_sort).performClick();
        HomeSession.run(1500);
        texts = AppHost.texts(stores);
        assertTrue(texts.toString(), before(texts, "便民百货", "鲜果小站") && before(texts, "鲜果小站", "醇香酒行"));

        // Opens the store by tapping the row whose text is 便民百货.
        HomeSession.tap(stores.findViewById(R.id.recycler_view), "便民百货");
        HomeSession.run(1000);
        assertTrue(main.getTopFragment() instanceof StoreFragment);
        assertTrue(AppHost.texts(((SupportFragment) main.getTopFragment()).getView()).contains("便民百货"));
    }
}
