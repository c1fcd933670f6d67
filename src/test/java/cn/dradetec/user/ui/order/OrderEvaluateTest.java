/*
 * Places an order through ShopSession, marks it finished and reviewable, then asks for a review
 * from the order list and reuses the intent that started the review screen. Each review builds a
 * fresh review activity from that intent, types a comment and submits it. The checks cover the
 * server's comments, the order's comment_count, the list refresh, a rejected second review and an
 * uploaded photo.
 */
package cn.dradetec.user.ui.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.ui.goods.ShopSession;
import cn.dradetec.user.ui.order.fragment.OrderListFragment;

@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateTest {

    @Rule
    public final ShopSession s = new ShopSession();

    private Activity review(Intent intent, String text) throws Exception {
        // A fresh activity per call, so a second review with the same intent starts from a clean
        // screen.
        Activity a = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_product_comment)).setText(text);
        ShopSession.click(a.getWindow().getDecorView(), R.id.tv_submit);
        return a;
    }

    private JsonObject order;
    private View list;

    /**
     * A finished order of a new user, its review asked for from the order list opened on 待评价
     * (tab 4, so pages 0 to 2 are never created): the review screen's intent.
     */
    private Intent reviewAsked(String mobile) throws Exception {
        // The test later reads comment_count from this object, so it relies on it being the
        // server's own order record.
        order = s.login(mobile).placeOrder("102", "1003", 5);
        // Status 5 and is_can_evaluate "1" on the first goods item make the order reviewable.
        order.addProperty("status", 5);
        order.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("is_can_evaluate", "1");
        list = s.open(OrderListFragment.newInstance(1, "5")).getView();
        ShopSession.clickText(list, "去评价");
        // The review screen's intent, taken off the start queue; the callers build the activity
        // from it themselves.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void reviewFromOrderListIsStoredOnceAndListRefreshes() throws Exception {
        Intent intent = reviewAsked("13907706001");

        Activity first = review(intent, "香蕉很新鲜");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        // The count must rise to exactly 1 for one submit.
        assertEquals(1, order.get("comment_count").getAsInt());
        assertTrue(s.server.db().getAsJsonArray("comments").toString().contains("香蕉很新鲜"));
        // list is the order list view from reviewAsked; the review button must be gone from it
        // after the refresh.
        assertFalse(AppHost.texts(list).toString(), AppHost.texts(list).contains("去评价"));

        // The same intent, so the same order and goods, now reviewed once already.
        Activity again = review(intent, "再评一次");
        assertEquals("该商品不可评价", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // The rejected submit leaves the count at 1.
        assertEquals(1, order.get("comment_count").getAsInt());
    }

    @Test
    public void reviewWithAPhotoStoresTheUploadedPicture() throws Exception {
        // Prepared before the review screen exists, so the photo picker can return it.
        File picture = AppHost.galleryPicture();
        Activity a = Robolectric.buildActivity(OrderEvaluateActivity.class, reviewAsked("13907706002")).setup().get();
        ShopSession.click(a.getWindow().getDecorView(), R.id.iv_product_comment);
        ShopSession.run(1500);
        ShopSession.click(a.getWindow().getDecorView(), R.id.tv_submit);

        JsonArray comments = s.server.db().getAsJsonArray("comments");
        // Reads the first image of the newest comment, on the assumption that submits append to
        // the end.
        String url = comments.get(comments.size() - 1).getAsJsonObject().getAsJsonArray("images").get(0).getAsString();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), new URL(url).openStream().readAllBytes());
    }
}
