/*
 * Covers the address book under the Mine tab: adding an address picked on a map, editing and then
 * deleting a seeded row, and smart fill from pasted text. MineSession provides login, taps,
 * following to the next started activity, clicks by id and delivery of activity results. Saved
 * data is checked directly in the server's "addresses" table, filtered by the logged-in user's
 * user_id. Each test uses its own mobile, so rows from one test never match another.
 */
package cn.dradetec.user.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.dradetec.user.AppHost;
import cn.dradetec.user.R;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Opens the manager from the Mine tab's "地址管理" entry. It returns the controller, not the
     * activity, so tests can later pause and resume the list to make it reload.
     */
    private static ActivityController<AddressManagerActivity> manager(MineSession s) {
        MineSession.tap(s.mineTab(), "地址管理");
        return MineSession.follow(AddressManagerActivity.class);
    }

    /**
     * Collects the server rows whose user_id equals the user of mobile, in stored order. The list
     * is empty when the user has none.
     */
    private static List<JsonObject> addresses(MineSession s, String mobile) {
        List<JsonObject> out = new ArrayList<>();
        String uid = s.user(mobile).get("user_id").getAsString();
        s.server.db().getAsJsonArray("addresses").forEach(a -> {
            if (uid.equals(a.getAsJsonObject().get("user_id").getAsString())) out.add(a.getAsJsonObject());
        });
        return out;
    }

    @Test
    public void addsAnAddressPickedOnTheMap() {
        MineSession s = new MineSession().login("13700007001");
        ActivityController<AddressManagerActivity> list = manager(s);
        // A new user has no addresses, so the empty view shows.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.view_empty).getVisibility());
        MineSession.click(list.get().getWindow().getDecorView(), R.id.tv_add_address);
        AddressNewActvity add = MineSession.follow(AddressNewActvity.class).get();
        ((EditText) add.findViewById(R.id.edit_name)).setText("王小二");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13700007001");
        ((EditText) add.findViewById(R.id.edit_house_number)).setText("8栋101");
        MineSession.click(add.getWindow().getDecorView(), R.id.address_save_btn);
        // Saving without a located area stops at a toast and writes nothing, which the next line
        // checks on the server.
        assertEquals("请定位地区", ShadowToast.getTextOfLatestToast());
        assertEquals(0, addresses(s, "13700007001").size());

        MineSession.click(add.getWindow().getDecorView(), R.id.tv_address_value);
        SelectLocationAdressActivity map = MineSession.follow(SelectLocationAdressActivity.class).get();
        RecyclerView pois = map.findViewById(R.id.recycler_view);
        // Waits up to 5 s for the nearby places to load into the list.
        assertTrue(MineSession.until(5000, () -> pois.getChildCount() > 0));
        // The first place's title is kept to compare later with the form and the saved row.
        String place = ((TextView) pois.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        pois.getChildAt(0).performClick();
        assertTrue(map.isFinishing());
        // Choosing a place finishes the map activity; MineSession.result hands its result to the
        // add form.
        MineSession.result(map, add);
        assertEquals(place, ((TextView) add.findViewById(R.id.tv_address_value)).getText().toString());

        MineSession.click(add.getWindow().getDecorView(), R.id.address_save_btn);
        assertTrue(add.isFinishing());
        // get(0) works because this user now has exactly one row.
        JsonObject saved = addresses(s, "13700007001").get(0);
        assertEquals("王小二", saved.get("name").getAsString());
        assertEquals(place, saved.get("address").getAsString());
        assertTrue(saved.get("lng").getAsString().length() > 0);

        // Pausing and resuming makes the list reload; 1.5 s lets the new data arrive.
        list.pause().resume();
        MineSession.run(1500);
        assertTrue(AppHost.texts(list.get().findViewById(R.id.recycler_view)).contains("王小二"));
    }

    @Test
    public void editsThenDeletesAnAddress() {
        MineSession s = new MineSession().login("13700007002");
        // Seeds one row for this user as key/value pairs, including coordinates and isdefault "1".
        s.addRow("addresses", "13700007002", "time", 0, "address_id", "3702", "name", "旧名字", "phone", "13700007002",
                "sex", "1", "address", "天河路200号", "detail", "3栋501", "isdefault", "1", "lng", "113.3", "lat", "23.1");
        ActivityController<AddressManagerActivity> list = manager(s);
        // The seeded address is the only row, so child 0 is it.
        View row = ((RecyclerView) list.get().findViewById(R.id.recycler_view)).getChildAt(0);
        MineSession.click(row, R.id.img_edit_address);
        AddressEditActivity edit = MineSession.follow(AddressEditActivity.class).get();
        assertEquals("旧名字", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_name)).setText("新名字");
        MineSession.click(edit.getWindow().getDecorView(), R.id.address_save_btn);
        assertTrue(edit.isFinishing());
        assertEquals("新名字", addresses(s, "13700007002").get(0).get("name").getAsString());
        // Only the name was edited, and detail still holds the seeded "3栋501".
        assertEquals("3栋501", addresses(s, "13700007002").get(0).get("detail").getAsString());

        list.pause().resume();
        MineSession.run(1500);
        row = ((RecyclerView) list.get().findViewById(R.id.recycler_view)).getChildAt(0);
        // A delete click removes the server row at once and switches the list to its empty view.
        MineSession.click(row, R.id.tv_address_delete);
        assertEquals(0, addresses(s, "13700007002").size());
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.view_empty).getVisibility());
    }

    @Test
    public void smartFillSplitsPastedTextAndSearchesTheAddress() {
        MineSession s = new MineSession().login("13700007003");
        MineSession.click(manager(s).get().getWindow().getDecorView(), R.id.tv_add_address);
        AddressNewActvity add = MineSession.follow(AddressNewActvity.class).get();
        View root = add.getWindow().getDecorView();
        // Submitting with an empty text box gives only a toast.
        MineSession.click(root, R.id.tv_submit);
        assertEquals("请输入或粘贴文本", ShadowToast.getTextOfLatestToast());

        ((ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", "李四 13800000002 广东省广州市天河区天河路200号3栋501"));
        // Paste copies the clipboard into the text box, and submit splits it. Name and phone fill
        // their fields, and the trailing "3栋501" goes to the house number.
        MineSession.click(root, R.id.tv_paste);
        MineSession.click(root, R.id.tv_submit);
        assertEquals("李四", ((EditText) add.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("13800000002", ((EditText) add.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals("3栋501", ((EditText) add.findViewById(R.id.edit_house_number)).getText().toString());
        SelectLocationAdressActivity search = MineSession.follow(SelectLocationAdressActivity.class).get();
        // The remaining part, "广东省广州市天河区天河路200号", is passed as keyWords to the map search.
        assertEquals("广东省广州市天河区天河路200号", search.getIntent().getStringExtra("keyWords"));
        // Within 3 s the map search must list "天河城".
        assertTrue(MineSession.until(3000, () -> AppHost.texts(search.findViewById(R.id.recycler_view)).contains("天河城")));
    }
}
