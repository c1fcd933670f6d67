/*
 * Drives the settings, agreement and customer-service screens from the Mine tab. Cache clearing is
 * checked against a file written into the cache dir, logout against TokenUtil and the started
 * LoginActivity, and the agreement and dial buttons against the intents they start.
 */
package cn.dradetec.user.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.dradetec.user.R;
import cn.dradetec.user.ui.login.LoginActivity;
import cn.dradetec.user.ui.mine.fragment.CustomerServiceFragment;
import cn.dradetec.user.ui.mine.fragment.SettingFragment;
import cn.dradetec.user.util.TokenUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Each call removes one intent from Robolectric's start queue, so consecutive calls see
     * consecutive starts.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void clearsTheCacheAndLogsOut() throws IOException {
        MineSession s = new MineSession().login("13700008001");
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 200 KB of zeros, so the cache size label reads in KB before clearing.
            out.write(new byte[200 * 1024]);
        }
        MineSession.tap(s.mineTab(), "设置");
        View v = ((SettingFragment) s.top()).getView();
        TextView size = v.findViewById(R.id.clear_value);
        String before = size.getText().toString();
        assertTrue(before, before.endsWith("KB"));
        MineSession.click(v, R.id.clear_key);
        // Waits longer than click alone, for the clearing and the size label update.
        MineSession.run(2200);
        assertFalse(junk.exists());
        assertNotEquals(before, size.getText().toString());

        MineSession.click(v, R.id.setting_logout);
        assertFalse(TokenUtil.isLogin());
        // After logout the stored nickname reads as an empty string, not null.
        assertEquals("", TokenUtil.getNikeName());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void agreementOpensTheServiceTerms() {
        MineSession s = new MineSession().login("13700008002");
        MineSession.tap(s.mineTab(), "设置");
        MineSession.click(((SettingFragment) s.top()).getView(), R.id.setting_deal);
        // follow checks that the agreement screen was the next start and creates it from that
        // intent.
        UserAgreementActivity terms = MineSession.follow(UserAgreementActivity.class).get();
        assertEquals("示例应用用户服务协议", ((TextView) terms.findViewById(R.id.title_txt)).getText().toString());
        // The web view is taken as the first child of the x5webview container.
        WebView web = (WebView) ((ViewGroup) terms.findViewById(R.id.x5webview)).getChildAt(0);
        assertEquals("file:///android_asset/user_agreement/user-service-privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void customerServiceDialsTheServerNumbers() {
        MineSession s = new MineSession().login("13700008003");
        MineSession.tap(s.mineTab(), "联系客服");
        View v = ((CustomerServiceFragment) s.top()).getView();
        MineSession.click(v, R.id.img_operator_call);
        // The first dial intent; the second click's intent is read separately after it.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0001", dial.getDataString());
        MineSession.click(v, R.id.img_headquarters_call);
        assertEquals("tel:020-88880000", nextStarted().getDataString());
        // The environment label must stay GONE on this screen.
        assertEquals(View.GONE, v.findViewById(R.id.tv_environment).getVisibility());
    }
}
