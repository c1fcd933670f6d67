/*
 * Opens the review list for goods "101" of store "1" with nobody logged in. It checks the counts
 * on the filter tabs and that the photo filter keeps only the review with a picture. It then
 * checks that tapping that picture opens the viewer on page "1/1".
 */
package cn.dradetec.user.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;

@RunWith(RobolectricTestRunner.class)
public class GoodsCommentTest {

    @Rule
    public final ShopSession s = new ShopSession();

    @Test
    public void reviewsFilterByTypeAndPhotoOpensViewer() throws Exception {
        View v = s.open(GoodsCommentFragment.newInstance("101", "1")).getView();
        List<String> texts = AppHost.texts(v);
        // The whole text list is the failure message, so a missing entry shows everything that was
        // on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("全部 (2)", "有图 (1)", "很甜很脆，会回购", "个头一般", "匿名用户")));

        ShopSession.clickText(v, "有图 (1)");
        texts = AppHost.texts(v);
        assertTrue(texts.toString(), texts.contains("很甜很脆，会回购"));
        assertFalse(texts.toString(), texts.contains("个头一般"));

        RecyclerView list = v.findViewById(R.id.rv_comment);
        // After the photo filter only one review is left, so the first laid-out row is that review
        // and iv_comment_1 is its first picture.
        ShopSession.click(list.getChildAt(0), R.id.iv_comment_1);
        // The cast fails with ClassCastException if the tap did not push the viewer onto the
        // stack.
        GoodsReviewFragment viewer = (GoodsReviewFragment) s.main.getTopFragment();
        assertEquals(List.of("1/1"), AppHost.texts(viewer.getView()));
    }
}
