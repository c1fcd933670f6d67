/*
 * Full-screen image browser: getInstance stores a start index and a URL list on a new fragment,
 * initEventAndData builds a pager whose pages are zoomable PhotoViews loaded with Glide, and a
 * page-change listener keeps the position title in step. Tapping img_back pops the fragment.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * 评价图片大图浏览: 左右滑动翻页, 标题显示 "当前/总数"
 */
public class GoodsReviewFragment extends SimpleFragment {

    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.vp_images)
    ViewPager vpImages;

    private int index;
    private List<String> urls;

    /**
     * urls must be non-null, since getCount and showTitle call size on it, and index should lie
     * between 0 and size minus 1.
     */
    public static GoodsReviewFragment getInstance(int index, List<String> urls) {
        GoodsReviewFragment fragment = new GoodsReviewFragment();
        fragment.index = index;
        fragment.urls = urls;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_review;
    }

    @Override
    protected void initEventAndData() {
        vpImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is the PhotoView itself, as returned by instantiateItem, so
                // identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new PhotoView per page; destroyItem removes the pages the pager no longer
                // keeps, so views are not reused across positions.
                PhotoView photoView = new PhotoView(container.getContext());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(container.getContext()).load(urls.get(position)).into(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // false jumps without animation; the explicit showTitle call covers an index of 0, where
        // the current item does not change and no page-selected event fires.
        vpImages.setCurrentItem(index, false);
        showTitle(index);
    }

    private void showTitle(int position) {
        // Positions are zero-based, so position 2 of 5 URLs shows 3/5.
        txTitle.setText((position + 1) + "/" + urls.size());
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        pop();
    }

    @Override
    public void initImmersionBar() {

    }
}
