/*
 * Tests the clipboard watcher service. start() registers a local receiver for the service's
 * broadcast action, puts text on the clipboard, starts the service, waits for a broadcast and
 * destroys the service. A share text holding the app keyword must arrive exactly once and leave
 * the clipboard empty, while other text must cause no broadcast and stay in place.
 */
package cn.dradetec.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.dradetec.user.ui.driving.Screen;

/** The clipboard watcher: a share code copied from elsewhere is broadcast once, then cleared. */
@RunWith(RobolectricTestRunner.class)
public class ChopServiceTest {

    /**
     * Collects the content extra of each broadcast; JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> received = new ArrayList<>();

    private ClipboardManager start(String clip) {
        Context app = RuntimeEnvironment.getApplication();
        // Registered before the service starts so a broadcast sent at once on start is not missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("content"));
            }
        }, new IntentFilter(ChopService.clipBoardAction));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", clip));
        // startCommand(0, 1) delivers onStartCommand with flags 0 and start id 1.
        ServiceController<ChopService> service = Robolectric.buildService(ChopService.class).create().startCommand(0, 1);
        // Waits for the first broadcast. When none is expected the condition never holds, so that
        // test relies on the wait ending at its limit.
        Screen.until(1500, () -> !received.isEmpty());
        service.destroy();
        return clipboard;
    }

    /** The app keyword the watcher looks for, read from ClipboardUtil's constants (not repeated here). */
    public static String keyword() throws IOException {
        // Reads ClipboardUtil's class file as a resource. skipBytes(8) passes the magic number and
        // the version fields, and the next short is the constant pool count.
        DataInputStream in = new DataInputStream(ChopServiceTest.class.getResourceAsStream("/cn/dradetec/user/service/ClipboardUtil.class"));
        in.skipBytes(8);
        int count = in.readUnsignedShort();
        // Pool entries are numbered from 1 to count minus 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            // Tag 1 is a length-prefixed modified UTF-8 string, the form readUTF reads. The first
            // such string longer than one character made wholly of CJK Unified Ideographs (U+4E00
            // to U+9FFF) is returned.
            if (tag == 1) {
                String s = in.readUTF();
                if (s.length() > 1 && s.chars().allMatch(c -> c >= 0x4e00 && c <= 0x9fff)) return s;
            } else {
                // Other entries are skipped by fixed size: long and double 8 bytes, method handle
                // 3, class, string, method type, module and package 2, all the rest 4. Long and
                // double take two pool slots, so i steps once more.
                in.skipBytes(tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4);
                if (tag == 5 || tag == 6) i++;
            }
        }
        // Reached only when the whole pool has been read without finding such a string.
        throw new IllegalStateException("no keyword");
    }

    @Test
    public void shareCodeIsBroadcastAndCleared() throws IOException {
        // The share text wraps the keyword in brackets and puts a code between ￥ signs.
        String code = "【" + keyword() + "】复制口令￥AB12CD￥打开App";
        ClipboardManager clipboard = start(code);
        assertEquals(1, received.size());
        assertEquals(code, received.get(0));
        // Passes when the clip is gone, its text is null, or its text is empty.
        assertFalse(clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemAt(0).getText() != null
                && clipboard.getPrimaryClip().getItemAt(0).getText().length() > 0);
    }

    @Test
    public void otherTextIsLeftAlone() {
        // Text between ￥ signs but without the keyword must be ignored and kept.
        ClipboardManager clipboard = start("￥明天见￥");
        assertTrue(received.isEmpty());
        assertEquals("￥明天见￥", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
