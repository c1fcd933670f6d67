/*
 * Full-screen image viewer. newInstance starts it with a URL in the "image_url" extra,
 * initEventAndData reads that URL and lets Glide load it into the zoomable PhotoView, and a tap on
 * the photo closes the screen.
 */
package cn.dradetec.user.ui.order;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleActivity;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

// 大图显示页面
public class PhotoViewActivity extends SimpleActivity {

    @BindView(R.id.photo_view)
    PhotoView photoView;
    private String imageUrl;

    /**
     * Started with startActivity rather than for a result, so nothing is returned to the caller.
     */
    public static void newInstance(Activity activity, String imageUrl) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra("image_url", imageUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initEventAndData() {
        imageUrl = getIntent().getStringExtra("image_url");
        Glide.with(mContext).load(imageUrl).into(photoView);
        photoView.setOnClickListener(view -> finish());
    }

}
