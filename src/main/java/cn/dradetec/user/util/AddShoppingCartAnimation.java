/*
 * Flies a copy of a drawable along a curved path across a full-screen overlay window, shrinking it
 * to nothing, as the visual for adding an item to a cart. Each public start method copies the
 * drawable. It then posts a task to a shared handler that attaches the overlay if none exists, or
 * cancels a pending removal of the existing one, and then sets the image and calls startAnimation.
 * startAnimation samples the curve into points and drives a single static ValueAnimator over them.
 * Reaching the end, or having no points, posts mHide, which detaches the overlay and clears view
 * so the next call rebuilds it. The overlay, its WindowManager and the animator are static and
 * shared by every call.
 */
package cn.dradetec.user.util;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.ui.main.fragment.MainFragment;

import java.util.ArrayList;
import java.util.List;

public class AddShoppingCartAnimation {
    /**
     * Only one flight runs at a time: startAnimation cancels this animator if it is still running
     * before replacing it.
     */
    static ValueAnimator va;

    /**
     * Overlay root, non-null while attached or about to be attached; mHide resets it to null so
     * the next start call inflates and adds a fresh window.
     */
    private static View view;
    private static WindowManager windowManager;
    /**
     * All overlay creation and removal is posted through this handler, so a hide posted by one
     * flight and a start posted by the next run in posting order rather than overlapping.
     */
    private static final Handler handler = new Handler();
    /**
     * Detaches the overlay only while it is still attached (getParent non-null), but always clears
     * view, so the next start call builds the window again even if it was never attached.
     */
    private static final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            if (view != null && view.getParent() != null) {
                windowManager.removeViewImmediate(view);
            }
            view = null;
        }
    };

    /**
     * Flies animImg from startPoint to a fixed point near the top-right corner (see the
     * two-argument startAnimation). The drawable is a new instance from its constant state, so
     * bounds and scale set on it here do not touch the source drawable.
     */
    public static void start(final Activity context, Drawable animImg, float[] startPoint) {
        if (animImg != null) {
            animImg = animImg.getConstantState().newDrawable();
        }
        final Drawable finalAnimImg = animImg;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // First call, or first call after a hide: build a full-screen, translucent overlay
                // window that never takes touches (FLAG_NOT_TOUCHABLE), so the screen underneath
                // stays usable during the flight.
                if (view == null) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    layoutParams.height = LayoutParams.MATCH_PARENT;
                    //不要拦截一些屏幕的触屏点击事件供除自己Window以外的Window
                    layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_TOUCHABLE
                            | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    layoutParams.format = PixelFormat.RGBA_8888;//支持透明
                    layoutParams.type = LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

                    view = LayoutInflater.from(context).inflate(R.layout.add_shoppingcart_animation_layout, null);

                    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//得到窗口管理器

                    try {
                        windowManager.addView(view, layoutParams);
                    } catch (Exception e) {

                    }
                } else {
                    // Overlay already showing: drop any hide still queued from an earlier flight
                    // so this one is not removed midway.
                    handler.removeCallbacks(mHide);
                }

                final ImageView iv = (ImageView) view.findViewById(R.id.iv);
                iv.setImageDrawable(finalAnimImg);
                startAnimation(iv, startPoint);
            }
        });
    }

    /**
     * Flies the image to endView's x and y. These are read before posting, so they give the
     * position at call time, and getX/getY are relative to endView's parent. flag 1 places the
     * curve's control point just above startPoint.
     */
    public static void startToBottom(final Activity context, Drawable animImg, float[] startPoint, final View endView) {
        if (endView == null) {
            return;
        }
        final float[] endPoint = {endView.getX(), endView.getY()};
        if (animImg != null) {
            animImg = animImg.getConstantState().newDrawable();
        }
        final Drawable finalAnimImg = animImg;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view == null) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    layoutParams.height = LayoutParams.MATCH_PARENT;
                    //不要拦截一些屏幕的触屏点击事件供除自己Window以外的Window
                    layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_TOUCHABLE
                            | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    layoutParams.format = PixelFormat.RGBA_8888;//支持透明
                    layoutParams.type = LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

                    view = LayoutInflater.from(context).inflate(R.layout.add_shoppingcart_animation_layout, null);

                    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//得到窗口管理器

                    try {
                        windowManager.addView(view, layoutParams);
                    } catch (Exception e) {

                    }
                } else {
                    handler.removeCallbacks(mHide);
                }

                final ImageView iv = (ImageView) view.findViewById(R.id.iv);
                iv.setImageDrawable(finalAnimImg);
                startAnimation(iv, startPoint, endPoint, 1);
            }
        });
    }

    /**
     * Targets the coordinates stored in MainFragment.shoppingCartPoint. Returns without animating
     * when the activity is null or either coordinate is exactly 0.
     */
    public static void startToBottom(final Activity context, Drawable animImg, float[] startPoint) {
        if (context == null || MainFragment.shoppingCartPoint[0] == 0 || MainFragment.shoppingCartPoint[1] == 0) {
            return;
        }
        final float[] endPoint = {MainFragment.shoppingCartPoint[0], MainFragment.shoppingCartPoint[1]};
        if (animImg != null) {
            animImg = animImg.getConstantState().newDrawable();
        }
        final Drawable finalAnimImg = animImg;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view == null) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    layoutParams.height = LayoutParams.MATCH_PARENT;
                    //不要拦截一些屏幕的触屏点击事件供除自己Window以外的Window
                    layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_TOUCHABLE
                            | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    layoutParams.format = PixelFormat.RGBA_8888;//支持透明
                    layoutParams.type = LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

                    view = LayoutInflater.from(context).inflate(R.layout.add_shoppingcart_animation_layout, null);

                    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//得到窗口管理器

                    try {
                        windowManager.addView(view, layoutParams);
                    } catch (Exception e) {

                    }
                } else {
                    handler.removeCallbacks(mHide);
                }

                final ImageView iv = (ImageView) view.findViewById(R.id.iv);
                iv.setImageDrawable(finalAnimImg);
                startAnimation(iv, startPoint, endPoint, 1);
            }
        });
    }

    /**
     * Same flow with an explicit endPoint. Both arrays hold x at index 0 and y at index 1, used as
     * translations of the image inside the overlay.
     */
    public static void start(final Activity context, Drawable animImg, float[] startPoint, float[] endPoint) {
        if (animImg != null) {
            animImg = animImg.getConstantState().newDrawable();
        }
        final Drawable finalAnimImg = animImg;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view == null) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    layoutParams.height = LayoutParams.MATCH_PARENT;
                    //不要拦截一些屏幕的触屏点击事件供除自己Window以外的Window
                    layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_TOUCHABLE
                            | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    layoutParams.format = PixelFormat.RGBA_8888;//支持透明
                    layoutParams.type = LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

                    view = LayoutInflater.from(context).inflate(R.layout.add_shoppingcart_animation_layout, null);

                    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//得到窗口管理器

                    try {
                        windowManager.addView(view, layoutParams);
                    } catch (Exception e) {

                    }
                } else {
                    handler.removeCallbacks(mHide);
                }

                final ImageView iv = (ImageView) view.findViewById(R.id.iv);
                iv.setImageDrawable(finalAnimImg);
                startAnimation(iv, startPoint, endPoint, 1);
            }
        });
    }

    /**
     * Default target: x is 20 dp from the right edge and y is 24 dp from the top. With DENSITY 3
     * and SCREEN_WIDTH 1080 that gives (1020, 72). flag 0 makes the control point's y equal to
     * -10, so the curve bows up toward the top edge.
     */
    private static void startAnimation(final ImageView iv, float[] startPoint) {
        float h0 = 24 * App.DENSITY;//购物车的中心点.
        float w0 = App.SCREEN_WIDTH - 20 * App.DENSITY;
        startAnimation(iv, startPoint, new float[]{w0, h0}, 0);
    }

    /**
     * Precomputes the points the image will visit, then animates through them. flag scales
     * startPoint's y in the control point: 1 keeps it 10 px above the start, 0 pins it at y -10.
     */
    private static void startAnimation(ImageView iv, float[] startPoint, float[] endPoint, int flag) {
        final ImageView mView = iv;
        float distance = endPoint[0] - startPoint[0];
        // 二阶贝塞尔曲线的控制点
        float[] cPoint = new float[]{startPoint[0] + 0.5f * distance, startPoint[1] * flag - 10};
        float x = startPoint[0];
        float y = startPoint[1];
        Path path = new Path();
        path.moveTo(x, y);//起始点
        path.quadTo(cPoint[0], cPoint[1], endPoint[0], endPoint[1]);
        // forceClosed is true, so the measured length also covers the closing line back to the
        // start. The loop below stops before reaching that line, because x stops advancing toward
        // the end there.
        PathMeasure mPathMeasure = new PathMeasure(path, true);
        // Starting bound for the x test: 0 when moving right, SCREEN_WIDTH when moving left or
        // when start and end x are equal, so the first slice passes the test.
        float mCurrentPosition = startPoint[0] >= endPoint[0] ? App.SCREEN_WIDTH : 0;
        final RectF f = new RectF();
        final List<float[]> pointList = new ArrayList<>();
        int l = (int) mPathMeasure.getLength();
        // Walks the curve in 1-unit slices and keeps the bottom-right corner of each slice's
        // bounds while its right edge keeps moving in the travel direction. The first slice that
        // fails stops sampling, so the list runs from start toward end in order.
        for (int i = 0; i < l; i++) {
            // path is reused as the output buffer for each slice, and getSegment adds to it, so it
            // is reset first.
            path.reset();
            f.setEmpty();
            mPathMeasure.getSegment(i, i + 1, path, true);
            path.computeBounds(f, true);//重新计算边界的值
            if (startPoint[0] < endPoint[0] ? f.right>mCurrentPosition : f.right < mCurrentPosition) {
                mCurrentPosition = f.right;
                pointList.add(new float[]{f.right, f.bottom});
            } else {
                break;
            }
        }

        final int size = pointList.size();
        if (va != null && va.isRunning()) {
            va.cancel();
        }
        // The evaluator is used only for its side effects; its return value is ignored. Each frame
        // it picks the point at the fraction's share of the list and centres the image on it.
        // DecelerateInterpolator makes the early points pass quickly.
        va = ValueAnimator.ofObject(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                // No sampled points means nothing to move, so clear the image and remove the
                // overlay straight away.
                if (size == 0) {
                    mView.setImageDrawable(null);
                    hide();
                    return 0;
                }
                // E.g. with size 200, fraction 0.5 gives index 100. Fraction 1 gives 200, which is
                // clamped to 199 so the last point is used.
                int index = (int) (size * fraction);
                if (index >= size) {
                    index = size - 1;
                }
                float[] p = pointList.get(index);
                mView.setTranslationX(p[0] - mView.getWidth() * 0.5f);
                mView.setTranslationY(p[1] - mView.getHeight() * 0.5f);
                // The image shrinks linearly with the fraction and reaches scale 0 at the end.
                mView.setScaleX(1 - fraction);
                mView.setScaleY(1 - fraction);
                // At the final frame, clear the image and post the overlay removal. A start task
                // that runs before that hide cancels it.
                if (fraction == 1) {
                    mView.setImageDrawable(null);
                    hide();
                }
                return 0;
            }
        }, 0);
        va.setDuration(1000);
        va.setInterpolator(new DecelerateInterpolator());
        va.start();
    }

    /**
     * Removal is posted rather than run at once, so it is ordered after any overlay work already
     * queued on the handler.
     */
    public static void hide() {
        handler.post(mHide);
    }

}
