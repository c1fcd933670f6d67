/*
 * Shows a bottom popup offering share-to-friend, create-poster and cancel, and reports the first
 * two actions to the OnShareClickListener passed to the constructor. The constructor stores the
 * url and listener. onCreate wires the three buttons and decides whether the poster button is
 * visible. That button shows only when showPoster is true and url is non-empty, so setShowPoster
 * must be called before onCreate to have any effect. Every button closes the popup, after its
 * callback if it has one.
 */
package cn.dradetec.user.ui.goods.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 底部分享弹窗
 */
public class GoodShareDialog extends BottomPopupView implements View.OnClickListener {
    private Context context;
    private TextView imageView;
    /**
     * Read only in onCreate, so changing it after the content is built leaves the button as it
     * was.
     */
    private boolean showPoster = true;

    /**
     * The dialog dismisses itself after each callback, so implementations need not do it.
     */
    public interface OnShareClickListener {
        void shareFriend();

        void createPoster();
    }

    private OnShareClickListener listener;
    private String url;

    public GoodShareDialog(@NonNull Context context, String url, OnShareClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.url = url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imageView = (TextView) findViewById(R.id.create_poster);

        findViewById(R.id.wx_friend).setOnClickListener(this);
        imageView.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        // Example: showPoster true and url "" hides the button. TextUtils.isEmpty treats null the
        // same way.
        if (showPoster) {
            if (TextUtils.isEmpty(url)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_goods_share;
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a check, so it must be non-null before the friend or
        // poster button is tapped.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.wx_friend:
                listener.shareFriend();
                dismiss();
                break;
            case R.id.create_poster:
                listener.createPoster();
                dismiss();
                break;
        }
    }

    public boolean isShowPoster() {
        return showPoster;
    }

    public void setShowPoster(boolean showPoster) {
        this.showPoster = showPoster;
    }
}
