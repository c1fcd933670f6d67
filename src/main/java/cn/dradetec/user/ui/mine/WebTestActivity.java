/*
 * Loads a URL into a bridge web view laid out to the device width, and closes when the title bar
 * is tapped.
 */
package cn.dradetec.user.ui.mine;

import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 网页
 */
public class WebTestActivity extends SimpleActivity {
    @BindView(R.id.bw_view)
    BridgeWebView webView;
    /**
     * URL to load; taken from the "path" intent extra if nothing set it beforehand.
     */
    private String path;

    /**
     * The path set here reaches only the object this method builds; an activity started through an
     * Intent gets its URL from the "path" extra instead.
     */
    public static WebTestActivity getInstance(String path){
        WebTestActivity fragment=new WebTestActivity();
        fragment.path=path;
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        if (path==null){
            path=getIntent().getStringExtra("path");
        }
        WebSettings webSettings = webView.getSettings();
        //设置是否支持激活或停用viewport meta标签
        webSettings.setUseWideViewPort(true);
        //设置是否以概览模式加载网页
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(path);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_web_test;
    }

    @OnClick(R.id.rl_title)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_title://退出
                finish();
                break;
        }
    }
}
