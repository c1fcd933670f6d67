/*
 * Robolectric tests of sharing from the details page of goods 101. shareMenu() logs in, taps the
 * share icon and returns the content view of the dialog that opens. The tests check three things:
 * the card share records a share key before failing for the missing client; a poster URL answering
 * 404 ends in a failure toast; and a created poster is saved as one non-empty file in external
 * storage.
 */
package cn.dradetec.user.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.GoodsPosterBean;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareTest {

    @Rule
    public final ShopSession s = new ShopSession();

    private View shareMenu(String mobile) throws Exception {
        View v = s.login(mobile).open(GoodsDetailsFragment.newInstance("101", "1")).getView();
        ShopSession.click(v, R.id.re_share_gif);
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    }

    @Test
    public void miniProgramCardGetsShareKeyAndGoesToWeChat() throws Exception {
        ShopSession.click(shareMenu("13907701004"), R.id.wx_friend);
        ShopSession.run(3000);
        assertEquals("101", s.mine("share_keys").get(0).get("goods_id").getAsString());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** The poster's address answers 404: saving it tells so, and the app goes on. */
    @Test
    public void posterThatCannotBeDownloadedIsTold() throws Exception {
        shareMenu("13907701006");
        GoodsPosterBean gone = new GoodsPosterBean();
        // Points the poster at a path on the local test server and hands it to the fragment as a
        // successful poster result.
        gone.setUrl("http://127.0.0.1:" + s.server.port() + "/files/posters/gone.png");
        ((GoodsDetailsFragment) s.main.getTopFragment()).fetchGoodsPosterSuccess(gone);
        ShopSession.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.save_image);
        ShopSession.run(3000);
        assertEquals("海报下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterIsSavedToStorage() throws Exception {
        ShopSession.click(shareMenu("13907701005"), R.id.create_poster);
        ShopSession.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.save_image);
        ShopSession.run(3000);
        // Saved files are found by the "slzd" name prefix; exactly one must exist, and it must
        // have content.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.startsWith("slzd"));
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
