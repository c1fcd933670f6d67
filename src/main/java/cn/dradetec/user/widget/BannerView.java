/*
 * Shows a list of images (url strings or drawable resource ids, both loaded by Glide) in an inner
 * ViewPager and advances it one page every INTERVAL while attached. mTurnPage reposts itself
 * through startTurning, which first removes any pending post, so at most one turn is ever pending.
 * A finger down pauses the timer, and releasing restarts the full interval. mSlideable controls
 * both swiping, through BannerPager, and whether mTurnPage actually turns. Each setImages call
 * builds a new adapter from the new list.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of images (urls or drawable resources) that turns a page every 3 s while slideable and
 * holding more than one image. Taps and page changes go to the listeners.
 */
public class BannerView extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final BannerPager mViewPager;
    /**
     * Holds the String urls or Integer resource ids exactly as given, and each element is passed
     * to Glide's load unchanged.
     */
    private final List<Object> mImages = new ArrayList<>();
    /**
     * Read when a page is created, so a change applies only to pages built afterwards.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    private boolean mSlideable = true;
    private OnBannerItemClickListener mOnBannerItemClickListener;
    private BannerOnPageChangeListener mBannerOnPageChangeListener;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1 && mSlideable) {
                // Wraps from the last page to the first; with 4 images, page 3 goes to 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size(), true);
            }
            // Reschedules even when nothing turned, so the loop resumes once images are added or
            // sliding is enabled.
            startTurning();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new BannerPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mBannerOnPageChangeListener != null) {
                    mBannerOnPageChangeListener.onPageSelected(position);
                }
            }
        });
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setViewUrls(List<String> urls) {
        setImages(urls);
    }

    public void setViewRes(List<Integer> resIds) {
        setImages(resIds);
    }

    private void setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        // A fresh adapter makes the pager drop its old pages and build pages for the new list,
        // which may be empty.
        mViewPager.setAdapter(new BannerAdapter());
        startTurning();
    }

    /**
     * Whether the user may swipe the pages; the pages turn by themselves only when true.
     */
    public void setSlideable(boolean slideable) {
        mSlideable = slideable;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mOnBannerItemClickListener = listener;
    }

    public void setBannerOnPageChangeListener(BannerOnPageChangeListener listener) {
        mBannerOnPageChangeListener = listener;
    }

    private void startTurning() {
        removeCallbacks(mTurnPage);
        // Before attachment nothing is posted, and onAttachedToWindow starts the timer then.
        if (isAttachedToWindow()) {
            postDelayed(mTurnPage, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the runnable would keep reposting itself on a detached view.
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The timer rests while a finger is down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mTurnPage);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public interface BannerOnPageChangeListener {
        void onPageSelected(int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object returned by instantiateItem is its ImageView itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(mScaleType);
            Glide.with(container.getContext()).load(mImages.get(position)).into(imageView);
            // position is captured per page, so the listener gets the index of the tapped image.
            // Taps still reach the pages when swiping is off, because BannerPager only declines
            // its own intercepting and scrolling.
            imageView.setOnClickListener(v -> {
                if (mOnBannerItemClickListener != null) {
                    mOnBannerItemClickListener.onItemClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    // A ViewPager that ignores swipes while the banner is not slideable.
    private class BannerPager extends ViewPager {
        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When the banner is not slideable, the pager neither intercepts nor consumes touches,
            // so drags never scroll it.
            return mSlideable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return mSlideable && super.onTouchEvent(ev);
        }
    }
}
