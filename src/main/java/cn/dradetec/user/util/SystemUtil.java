/*
 * Wraps Android system services and providers: clipboard, dialler, soft keyboard, the media store
 * and the contacts provider. Each method fetches the service or content resolver it needs on every
 * call and keeps no state, so any screen holding a context can use them.
 */
package cn.dradetec.user.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.dradetec.user.app.App;
import cn.dradetec.user.model.bean.MailListItemBean;

import java.io.File;

/**
 * Sizes, clipboard, phone, soft input, media and contacts of the system.
 */
public class SystemUtil {

    public static int dp2px(float dp) {
        // Uses the application's display metrics, so no activity is needed. Rounding works as in
        // ScreenSizeUtil.Dp2Px.
        return (int) (dp * App.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there before.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The text on the clipboard, or "" when there is none.
     */
    public static String paste(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // Each check guards a case the system can return: no clip, an empty clip, or a first item
        // that holds no text.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public static void dialMobile(Context context, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        // NEW_TASK lets callers pass a non-activity context. ACTION_DIAL only fills in the number
        // and places no call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toDialActivity(Context context, String phone) {
        dialMobile(context, phone);
    }

    public static void hideInput(Activity activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available for hiding the keyboard.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInput(Activity activity, EditText editText) {
        // The view is made focusable and focused before showSoftInput, which acts on the focused
        // view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The content:// uri of an image file, added to the media store when it is not there yet.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks up the image by its file path in the DATA column. Try-with-resources closes the
        // cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                // Appends the row id found to the images table URI.
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        }
        // When the file is not indexed yet but exists, a row is inserted and the insert's URI is
        // returned. A file that does not exist gives null.
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    /**
     * Name and first number of the contact picked from ContactsContract.Contacts.
     */
    public static MailListItemBean getContacts(Intent data, Activity activity) {
        MailListItemBean bean = new MailListItemBean();
        // A cancelled pick carries no data, and the caller then gets an empty bean with no name or
        // mobile.
        if (data == null || data.getData() == null) {
            return bean;
        }
        String contactId = null;
        try (Cursor cursor = activity.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column positions follow the projection: 0 is the contact id and 1 the display
                // name.
                contactId = cursor.getString(0);
                bean.setName(cursor.getString(1));
            }
        }
        if (contactId != null) {
            // Numbers live in the phone data table keyed by contact id, so a second query is
            // needed. Only the first row is used when the contact has several numbers.
            try (Cursor phone = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
                if (phone != null && phone.moveToFirst()) {
                    String number = phone.getString(0);
                    // Spaces and dashes are stripped, so "123-456 78" is stored as "12345678".
                    bean.setMobile(number == null ? null : number.replace(" ", "").replace("-", ""));
                }
            }
        }
        return bean;
    }
}
