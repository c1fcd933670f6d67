/*
 * Drives the profile, avatar and earnings screens from the Mine tab, and after each action checks
 * both what the server stored and what the app shows. The rename test follows the new name to four
 * places: the server record, SPUtils, the info screen and the Mine header. The avatar tests pick a
 * gallery picture, and one of them sends uploads to a bad path. The earnings test seeds one row
 * today and one yesterday and switches between the periods.
 */
package cn.dradetec.user.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.mine.fragment.IncomeFragment;
import cn.dradetec.user.ui.mine.fragment.UserInfoFragment;
import cn.dradetec.user.ui.mine.fragment.UserInfoUpdateNameFragment;
import cn.dradetec.user.ui.wallet.CashOutFragment;
import cn.dradetec.user.util.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void renamesTheUserCuttingTheNameToTenCharacters() {
        MineSession s = new MineSession().login("13700004001");
        View mine = s.mineTab();
        MineSession.click(mine, R.id.tv_mobile);
        assertTrue(s.top() instanceof UserInfoFragment);
        View info = ((UserInfoFragment) s.top()).getView();
        MineSession.click(info, R.id.re_update_nike_name);
        EditText name = ((UserInfoUpdateNameFragment) s.top()).getView().findViewById(R.id.edt_name);
        // Twelve characters go in and the field keeps the first ten, so the cut happens while
        // typing, before any submit.
        name.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", name.getText().toString());
        MineSession.click(((UserInfoUpdateNameFragment) s.top()).getView(), R.id.tv_confirm);
        // Extra time beyond click's own wait, for the rename request and the screen pop to finish.
        MineSession.run(1000);

        assertTrue(s.top() instanceof UserInfoFragment);
        assertEquals("一二三四五六七八九十", s.user("13700004001").get("nickname").getAsString());
        assertEquals("一二三四五六七八九十", SPUtils.getInstance().getString("name"));
        assertEquals("一二三四五六七八九十", ((TextView) info.findViewById(R.id.tv_name_value)).getText().toString());
        // mine is the view taken before the profile screens opened, so the header must update in
        // place.
        assertEquals("一二三四五六七八九十", ((TextView) mine.findViewById(R.id.tv_mobile)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickedFromTheGalleryReachesTheServer() throws Exception {
        MineSession s = new MineSession().login("13700004003");
        // The picture the gallery step is expected to return; its bytes are compared to the
        // download later.
        File picture = AppHost.galleryPicture();
        MineSession.click(s.mineTab(), R.id.tv_mobile);
        MineSession.click(((UserInfoFragment) s.top()).getView(), R.id.re_avatar);
        MineSession.run(1500);

        assertTrue(s.user("13700004003").get("avatar").getAsString().startsWith("uploads/jtz_avatar_img/"));
        // Downloads from the avatar URL that the app saved and compares the bytes, so the stored
        // URL must be reachable and must hold the same file.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), new URL(SPUtils.getInstance().getString("avatar")).openStream().readAllBytes());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarUploadThatFailsIsToldAndKeepsTheAvatar() throws Exception {
        MineSession s = new MineSession().login("13700004004");
        // String.valueOf turns a missing or JSON-null avatar into the text "null", so both before
        // and after can be compared even when no avatar is set.
        String before = String.valueOf(s.user("13700004004").get("avatar"));
        AppHost.galleryPicture();
        // Sends uploads to a path on the test server that the test expects to fail.
        SPUtils.getInstance().put("upload_host", TestBackend.get().baseUrl() + "no_upload_here");
        MineSession.click(s.mineTab(), R.id.tv_mobile);
        MineSession.click(((UserInfoFragment) s.top()).getView(), R.id.re_avatar);
        MineSession.run(1500);

        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
        // The server's avatar must be unchanged after the failed upload.
        assertEquals(before, String.valueOf(s.user("13700004004").get("avatar")));
    }

    @Test
    public void earningsDetailFollowsTheChosenPeriod() {
        MineSession s = new MineSession().login("13700004002");
        s.addRow("earnings", "13700004002", "time", 0, "source_user_id", "1", "nickname", "今天的朋友",
                "goods_count", "2", "make", "4.00", "settle", "1.00");
        // daysAgo 1 puts this row in yesterday, so it shows only under the yesterday filter.
        s.addRow("earnings", "13700004002", "time", 1, "source_user_id", "2", "nickname", "昨天的朋友",
                "goods_count", "1", "make", "2.50", "settle", "2.50");
        MineSession.click(s.mineTab(), R.id.tv_income);
        assertTrue(s.top() instanceof IncomeFragment);
        View v = ((IncomeFragment) s.top()).getView();
        List<String> rows = AppHost.texts(v.findViewById(R.id.view_main));
        assertTrue(rows.toString(), rows.contains("今天的朋友"));
        assertFalse(rows.toString(), rows.contains("昨天的朋友"));
        // The deal total for today is only today's make of 4.00.
        assertEquals("¥4.00", ((TextView) v.findViewById(R.id.total_deal_value)).getText().toString());
        // The income total adds settle across both days, 1.00 + 2.50 = 3.50, so it does not follow
        // the chosen period.
        assertEquals("¥3.50", ((TextView) v.findViewById(R.id.tv_income_all_value)).getText().toString());

        MineSession.click(v, R.id.income_yesterday);
        rows = AppHost.texts(v.findViewById(R.id.view_main));
        assertTrue(rows.toString(), rows.contains("昨天的朋友"));
        assertFalse(rows.toString(), rows.contains("今天的朋友"));
        // Yesterday's goods count comes from the second row's goods_count of 1.
        assertEquals("1", ((TextView) v.findViewById(R.id.total_goods_value)).getText().toString());

        MineSession.click(v, R.id.tv_withdraw);
        // The message shows the top fragment if it is not the cash-out screen.
        assertTrue(String.valueOf(s.top()), s.top() instanceof CashOutFragment);
    }
}
