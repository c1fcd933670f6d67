/*
 * Shows one of two bundled agreement pages in an X5WebView with a matching title, chosen by the
 * intent's "type" extra; the back button closes it.
 */
package cn.dradetec.user.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleActivity;
import cn.dradetec.user.widget.X5WebView;

public class UserAgreementActivity extends SimpleActivity {
    @BindView(R.id.x5webview)
    X5WebView x5webview;
    @BindView(R.id.title_txt)
    TextView title;
    @Override
    protected int getLayout() {
        return R.layout.activity_user_agreement;
    }
    @Override
    protected void initEventAndData() {
        try {
            // Build.VERSION.SDK is a string; if parsing fails, the exception is caught and the
            // page still loads, just without the hardware-acceleration flag.
            if (Integer.parseInt (Build.VERSION.SDK) >= 11) {
                getWindow ().setFlags (
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
        Intent intent = getIntent ();
        // A missing extra defaults to 1, the service agreement; any other value shows the privacy
        // page.
        int type = intent.getIntExtra ("type",1);
        if (type == 1){
            title.setText ("示例应用用户服务协议");
            x5webview.loadUrl ("file:///android_asset/user_agreement/user-service-privacy.html");
        }else {
            title.setText ("示例应用用户隐私协议");
            x5webview.loadUrl ("file:///android_asset/user_agreement/user-privacy-android.html");
        }
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
