/*
 * Shows a web page in an X5 WebView under a title bar, and answers the page's file-upload requests
 * with either a gallery pick or a camera shot. The URL, the title and two flags come from the
 * launching intent, and location can be appended to the URL. When the page asks for a file, the
 * chrome client stores the page's callback and checks camera and storage permission, requesting it
 * if needed, before showing a two-item dialog. The chosen picker reports back through
 * onActivityResult, which passes the URIs to the stored callback. Every path ends in
 * onActivityResult or cancelChoose, which answer the pending callback and then clear it.
 */
package cn.dradetec.user.ui.web.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.SimpleActivity;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.TitleLayout;
import cn.dradetec.user.widget.X5WebView;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebActivity extends SimpleActivity {


    @BindView(R.id.x5webview)
    X5WebView mWebview;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tl_title_contain_status_bar)
    TitleLayout tl_title_contain_status_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * When true, the title-bar back image closes the activity at once instead of stepping back
     * through web history.
     */
    private boolean finish_on_click_native_back = false;

    @Override
    protected void initEventAndData() {

        // Build.VERSION.SDK is a string, so the parse is guarded; if it fails, the window simply
        // does not get hardware acceleration.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        finish_on_click_native_back = getIntent().getBooleanExtra("finish_on_click_native_back", false);
        // With with_location set, the coordinates from App are added as extra query parameters.
        // The "&" assumes the URL already has a query, so a URL ending in ?id=5 becomes
        // ?id=5&lng=<lng>&lat=<lat>.
        if (getIntent().getBooleanExtra("with_location", false)) {
            url += "&lng=" + getLng() + "&lat=" + getLat();
        }
        LogUtil.e("url  =  " + url);
        // Without a valid title the layout's own text stays.
        if (Utils.isValidString(title)) {
            tv_title.setText(title);

        }
        // Both clients are set before loadUrl, so the first page already goes through them.
        mWebview.setWebChromeClient(new MyWebChromeClient());
        mWebview.setWebViewClient(new MyWebViewClient());

        if (Utils.isValidString(url)) {
            mWebview.loadUrl(url);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }


    public class MyWebViewClient extends WebViewClient {
        //setWebViewClient，点击链接不跳浏览器
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            //检查URL中是否有我们预定义的scheme
            if (!parseScheme(url)) {
                webView.loadUrl(url);
            }

            // Always returning true keeps every navigation inside this WebView. Ordinary links are
            // loaded by hand above; tel: links are dropped, so they are neither loaded nor dialed.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Returns true for URLs the page must not open, and only tel: URLs qualify: "tel:123" gives
     * true and anything else gives false.
     */
    public boolean parseScheme(String url) {
        //判断自定义的屏蔽：tel: 链接不加载
        if (url.startsWith("tel:")) {
            return true;
        }
        return false;
    }
    /**
     * Both chooser hooks store their callback in the outer fields and start the same
     * permission-and-dialog flow. Only one of the two callbacks is set per request, depending on
     * which hook the WebView calls.
     */
    public class MyWebChromeClient extends WebChromeClient {

        public MyWebChromeClient() {
        }

        // 相机文件上传
        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            selectImage2();
            // Returning true tells the WebView that the callback will be answered later, from
            // onActivityResult or cancelChoose.
            return true;
        }

        // 相机文件上传
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            selectImage2();

        }
    }

    /**
     * Pending upload callbacks: the single-URI form for openFileChooser and the array form for
     * onShowFileChooser. Both are nulled after each answer, so a callback is never answered twice.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * The gallery and camera intents share this code; onActivityResult tells them apart by whether
     * cameraUri is set.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Only takePhoto sets this; null means the result came from the gallery.
     */
    private Uri cameraUri;

    /**
     * On API 23 and up, camera and storage permission must both be granted before the dialog
     * opens. Otherwise a request goes out and onRequestPermissionsResult continues at selectImage.
     */
    protected final void selectImage2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.checkPermission(this, Manifest.permission.CAMERA) && Utils.checkStoragePermission(this)) {
                selectImage();
            } else {
                requestLocationPermissions();
            }
        } else {
            selectImage();
        }
    }

    protected final void selectImage() {
        // Without mounted external storage, no dialog is shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // Cleared before each choice, so a URI left by an earlier camera shot is not taken for
        // this result.
        cameraUri = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Backing out of the dialog answers the page with an empty result instead of leaving its
        // file input waiting.
        builder.setOnCancelListener(dialog -> {

            LogUtil.e("onCancel=====");
            cancelChoose();
        });
        builder.setTitle("操作");
        String[] items = new String[2];
        items[0] = "相册选择";
        items[1] = "拍照获取";

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which is the item index: 0 opens the gallery and 1 opens the camera.
                if (which == 0) {
                    chosePic();
                } else if (which == 1) {
                    takePhoto();
                }
            }
        });
        builder.show();

    }

    protected void chosePic() {
        // GET_CONTENT with CATEGORY_OPENABLE asks for image content that can be opened as a
        // stream, and the chooser lets the user pick the app that serves it.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "请选择"), FILE_CHOOSER_RESULT_CODE);
    }

    private void takePhoto() {
        // Photos go to the Pictures folder on external storage, which is created if absent. Each
        // shot gets a new file named like IMG<millis>.jpg.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File cameraFile = new File(path, "IMG" + System.currentTimeMillis() + ".jpg");


        if (Build.VERSION.SDK_INT >= 24) {
            cameraUri = FileProvider.getUriForFile(this, "cn.dradetec.driver.pictures", cameraFile);
        } else {
            cameraUri = Uri.fromFile(cameraFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // set the output uri
        if (Build.VERSION.SDK_INT >= 24) {
            // Grants the receiving camera app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // EXTRA_OUTPUT makes the camera write the full image to cameraUri, which onActivityResult
        // then hands to the page.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);

    }

    /**
     * Answers whichever callback is pending with "no file", which is null for the single-URI form
     * and an empty array for the array form, then drops both.
     */
    private void cancelChoose() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(new Uri[]{});
        }
        uploadMessageAboveL = null;
        uploadMessage = null;
    }

    /**
     * Requests, under code 321, only those of the storage pair and the camera permission that are
     * still missing. With all of them granted the list is empty, no request is made and
     * onRequestPermissionsResult does not run.
     */
    public void requestLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> permissions = new ArrayList<>();

            if (!Utils.checkStoragePermission(this)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!Utils.checkPermission(this, Manifest.permission.CAMERA)) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (permissions.size() > 0)
                requestPermissions(permissions.toArray(new String[permissions.size()]), 321);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the chooser only when the answer is for code 321 and both camera and storage are
        // now granted; any other answer to 321 gives the page an empty result.
        if (requestCode == 321 && Utils.checkPermission(this, Manifest.permission.CAMERA) && Utils.checkStoragePermission(this)) {
            try {
                selectImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 321) {
            cancelChoose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancel from either picker, whatever the request code, answers the page with an empty
        // result.
        if (resultCode == RESULT_CANCELED) {
            cancelChoose();
            return;
        }

        // Other result codes, or results for other request codes, leave the callbacks untouched.
        if (resultCode != RESULT_OK || requestCode != FILE_CHOOSER_RESULT_CODE) {

            return;
        }
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        // A set cameraUri means the camera was used; the data intent is not read, because the
        // image is already at cameraUri.
        if (cameraUri != null) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{cameraUri});
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(cameraUri);
            }
        } else if (data != null) {
            if (uploadMessageAboveL != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // A multi-item pick arrives as ClipData, so three chosen images give a
                // three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A data string replaces any ClipData array, so the page then receives just that
                // one URI. With neither, null is passed.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }

                uploadMessageAboveL.onReceiveValue(results);

            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(data.getData());
            }
        }
        // Cleared after every answer, so the next chooser request starts clean.
        uploadMessageAboveL = null;
        uploadMessage = null;
    }

    /**
     * Steps back through web history while there is any, and closes the activity once there is
     * none.
     */
    @Override
    public void onBackPressedSupport() {
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else finish();
    }

    @Override
    protected void onDestroy() {
        // Stops loading, detaches child views and destroys the WebView before the activity's own
        // teardown.
        if (mWebview != null) {
            mWebview.stopLoading();
            mWebview.removeAllViews();
            mWebview.destroy();
        }
        super.onDestroy();
    }

    /**
     * The coordinates come as strings from the App singleton and are put into the URL as given.
     */
    private String getLat() {
        return App.getInstance().getLat();
    }

    private String getLng() {
        return App.getInstance().getLng();
    }

    /**
     * Title-bar back image: closes outright when finish_on_click_native_back is set, and otherwise
     * behaves like the system back key.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        if (finish_on_click_native_back) {
            finish();
            return;
        }
        onBackPressedSupport();
    }
}
