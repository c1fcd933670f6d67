/*
 * Shows a bottom popup with the poster image from the given url and four actions: share to friend,
 * share to circle, save image and cancel. onCreate loads the image through ImageLoader into the
 * poster view and wires the buttons to onClick. onClick calls the matching OnPosterShareListener
 * method and then dismisses. Cancel only dismisses.
 */
package cn.dradetec.user.ui.goods.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;
import cn.dradetec.user.component.ImageLoader;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 底部分享弹窗
 */
public class PosterDialog extends BottomPopupView implements View.OnClickListener {
    private Context context;

    /**
     * One callback per action button, each called just before the popup dismisses.
     */
    public interface OnPosterShareListener {
        void shareFriend();
        void shareCircle();
        void saveImage();
    }

    private OnPosterShareListener listener;

    private String url;
    private ImageView ivPoster;


    public PosterDialog(@NonNull Context context, String url, OnPosterShareListener listener) {
        super(context);
        this.context = context;
        this.url = url;
        this.listener=listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivPoster = (ImageView) findViewById(R.id.iv_poster);
        // The image is loaded once, when the content is built. The url from the constructor is the
        // only source, and no setter changes it.
        ImageLoader.load(context, url, ivPoster);
        findViewById(R.id.wx_friend).setOnClickListener(this);
        findViewById(R.id.wx_circle).setOnClickListener(this);
        findViewById(R.id.save_image).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_poster;
    }

    @Override
    public void onClick(View v) {
        // The listener is used directly, so it must be non-null for the three share buttons.
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.save_image:
                listener.saveImage();
                dismiss();
                break;
            case R.id.wx_circle:
                listener.shareCircle();
                dismiss();
                break;
            case R.id.wx_friend:
                listener.shareFriend();
                dismiss();
                break;
        }
    }
}
