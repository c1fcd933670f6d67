/*
 * Tests filling the mobile on the driving details screen from the phone book. setUp logs in,
 * installs PhoneBook as the contacts provider, opens details with fixed start and end points, and
 * taps the phone-book icon, which asks for READ_CONTACTS. answer() then feeds the permission
 * result back into MainActivity. Granting must launch a pick intent whose returned contact is
 * resolved through PhoneBook into the mobile field, and denying must show a toast.
 */
package cn.dradetec.user.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.dradetec.user.R;
import cn.dradetec.user.TestBackend;
import cn.dradetec.user.ui.driving.fragment.DrivingDetailsFragment;
import cn.dradetec.user.ui.main.MainActivity;

/** The mobile of the person to drive home, taken from the phone book (READ_CONTACTS asked at runtime). */
@RunWith(RobolectricTestRunner.class)
public class DrivingContactsTest {

    /** The device's phone book, holding one contact. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection);
            // The number is stored with a space and a dash, while the test expects 13900002099, so
            // the app has to drop those characters.
            c.addRow(uri.getPath().startsWith("/data/phones") ? new Object[]{"139 0000-2099"} : new Object[]{"7", "王五"});
            return c;
        }

        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private MainActivity main;
    private DrivingDetailsFragment details;

    @Before
    public void setUp() {
        Screen.fresh();
        Screen.login(TestBackend.pointAppAtIt(), "13900002081");
        // Registered under ContactsContract.AUTHORITY so the app's contact queries reach
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        main = Screen.main();
        // Start and end are given as longitude,latitude pairs, followed by their place names.
        details = Screen.open(main, DrivingDetailsFragment.newInstance("113.3245,23.1064", "113.3274,23.1325", "广州塔", "天河城"));
        details.getView().findViewById(R.id.img_mobile_book).performClick();
        Screen.run(200);
    }

    /** The person answers the system's permission dialog. */
    private void answer(int result) {
        // Takes the last request recorded by Robolectric's shadow, so the same request code and
        // permission names are sent back.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
        Screen.run(200);
    }

    @Test
    public void pickedContactFillsTheMobile() {
        answer(PackageManager.PERMISSION_GRANTED);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns contact id 7, the id PhoneBook reports, as the picked contact.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        Screen.run(200);
        assertEquals("13900002099", ((EditText) details.getView().findViewById(R.id.edt_mobile)).getText().toString());
    }

    @Test
    public void refusedPermissionIsExplained() {
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("获取权限失败,请允许后再试", ShadowToast.getTextOfLatestToast());
    }
}
