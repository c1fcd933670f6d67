/*
 * Animates views and activity launches with a circular reveal, falling back to a plain visibility
 * change or launch below API 21. show and hide grow or shrink a circle centred on the view itself.
 * The launch methods cover the window's decor with an image and grow it from the trigger view's
 * centre. When that ends they start the new activity, then after a second they shrink the image
 * away and remove it. The shorter overloads fill in a null request code, no bundle, the default
 * 618 ms duration or the minimum radius.
 */
package cn.dradetec.user.util;

import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 圆形揭露动画工具
 */
public class CircularAnimUtil {

    /**
     * 最小半径
     */
    public static final int MINI_RADIUS = 0;

    /**
     * 默认动画时间(ms)
     */
    public static final long PERFECT_MILLS = 618;

    /**
     * 在给定时间和起始半径展示View
     *
     * @param myView       显示的view 需设置成不可见
     * @param startRadius  半径
     * @param durationMills 动画时间
     */
    @SuppressLint("NewApi")
    public static void show(View myView, float startRadius, long durationMills) {

        /**
         * 由于揭露动画 在安卓 5.0(Api 21) 之后才可用
         * 所以 5.0 以下的版本只提供直接显示控件的方法
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            // Without the reveal API the view simply appears.
            myView.setVisibility(View.VISIBLE);
            return;
        }

        // 取控件myView的中心点
        int cx = myView.getWidth() / 2;
        int cy = myView.getHeight() / 2;

        int width = myView.getWidth();
        int height = myView.getHeight();

        // The radius is the full diagonal plus 1, measured from the centre, so the circle covers
        // the whole view. E.g. 300×400 gives sqrt(250000) = 500, plus 1 = 501.
        int finalRadius = (int) Math.sqrt(width * width + height * height) + 1;
        android.animation.Animator anim =
                ViewAnimationUtils.createCircularReveal(myView, cx, cy, startRadius,
                        finalRadius);

        // Made visible before the animation starts, since a reveal on an invisible view shows
        // nothing.
        myView.setVisibility(View.VISIBLE);
        anim.setDuration(durationMills);
        anim.start();
    }

    /**
     * 在给定时间和结束半径隐藏View
     *
     * @param myView       隐藏的view
     * @param endRadius    半径
     * @param durationMills 动画时间
     */
    @SuppressLint("NewApi")
    public static void hide(final View myView, float endRadius, long durationMills) {

        /**
         * 由于揭露动画 在安卓 5.0(Api 21) 之后才可用
         * 所以 5.0 以下的版本只提供直接隐藏控件的方法
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            // Without the reveal API the view simply disappears.
            myView.setVisibility(View.INVISIBLE);
            return;
        }

        // 取控件myView的中心点
        int cx = myView.getWidth() / 2;
        int cy = myView.getHeight() / 2;

        int width = myView.getWidth();
        int height = myView.getHeight();

        int finalRadius = (int) Math.sqrt(width * width + height * height) + 1;
        // Shrinks from the covering radius down to endRadius; the view stays visible while this
        // runs.
        android.animation.Animator anim =
                ViewAnimationUtils.createCircularReveal(myView, cx, cy, finalRadius, endRadius);

        anim.setDuration(durationMills);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden only once the shrink ends, so the animation itself remains visible.
                myView.setVisibility(View.INVISIBLE);
            }
        });
        anim.start();
    }

    /**
     * activity之间的跳转动画
     *
     * @param thisActivity
     * @param intent
     * @param requestCode  调用{@link Activity#startActivityForResult(Intent,
     *                     int)},传null就用startActivity
     * @param bundle
     * @param triggerView  执行跳转动画的起始view
     * @param color        展开的圆形所显示的图片资源id
     * @param durationMills 动画运行时间
     */
    @SuppressLint("NewApi")
    public static void startActivityForResult(final Activity thisActivity, final Intent intent,
                                              final Integer requestCode, final Bundle bundle,
                                              final View triggerView, final int color, long durationMills) {

        /**
         * 由于揭露动画 在安卓 5.0(Api 21) 之后才可用
         * 所以 5.0 以下的版本只提供直接跳转Activity的方法
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            // Below API 21 this always uses startActivity, whatever requestCode and bundle hold.
            thisActivity.startActivity(intent);
            return;
        }

        // 获取trigerView的中心点
        int location[] = new int[2];
        // Window coordinates match the decor view the overlay is added to, so the circle starts at
        // the trigger's centre.
        triggerView.getLocationInWindow(location);
        int cx = location[0] + triggerView.getWidth() / 2;
        int cy = location[1] + triggerView.getHeight() / 2;
        // Overlay image that fills the decor view. color is passed to setImageResource, so it is a
        // drawable resource id, not a colour value.
        final ImageView view = new ImageView(thisActivity);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(color);
        // 添加这个view到thisActivity的Decor
        final ViewGroup decorView = (ViewGroup) thisActivity.getWindow().getDecorView();
        int w = decorView.getWidth();
        int h = decorView.getHeight();
        decorView.addView(view, w, h);

        // 计算最大的半径
        int maxX = Math.max(cx, w - cx);
        int maxY = Math.max(cy, h - cy);
        final int finalRadius = (int) Math.sqrt(maxX * maxX + maxY * maxY) + 1;
        final android.animation.Animator animator =
                ViewAnimationUtils.createCircularReveal(view, cx, cy, MINI_RADIUS, finalRadius);

        // The duration is scaled by finalRadius over the decor diagonal only when it equals
        // PERFECT_MILLS. For the example above the diagonal is 2203, so 1924 / 2203 × 618 ≈ 539.7,
        // truncated to 539 ms. Any other duration is used unchanged.
        int decorRadius = (int) Math.sqrt(w * w + h * h) + 1;
        if (durationMills == PERFECT_MILLS) {
            //半径越大,时间越长
            durationMills = (long) (finalRadius * 1d / decorRadius * PERFECT_MILLS);
        }
        animator.setDuration(durationMills);
        final long finalDurationMills = durationMills;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                super.onAnimationEnd(animation);
                // A null requestCode means a plain launch. The bundle is passed only together with
                // a request code.
                if (requestCode == null) {
                    thisActivity.startActivity(intent);
                } else {
                    if (bundle == null) {
                        thisActivity.startActivityForResult(intent, requestCode);
                    } else {
                        thisActivity.startActivityForResult(intent, requestCode, bundle);
                    }
                }
                // Replaces the default activity transition with a fade in and fade out.
                thisActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                //新activity起来后隐藏contentView
                triggerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.animation.Animator fadeOut =
                                ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius,
                                        0);
                        fadeOut.setDuration(finalDurationMills);
                        fadeOut.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(android.animation.Animator animation) {
                                super.onAnimationEnd(animation);
                                //移除view
                                try {
                                    decorView.removeView(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        fadeOut.start();
                    }
                }, 1000);
            }
        });
        animator.start();
    }

    /**
     * activity之间的跳转动画
     *
     * @param activity
     * @param intent
     * @param requestCode 调用{@link Activity#startActivityForResult(Intent, int)},
     *                    传null就用startActivity
     * @param triggerView 执行跳转动画的起始view
     * @param color       展开的圆形所显示的图片资源id
     */
    public static void startActivityForResult(Activity activity,
                                              Intent intent,
                                              Integer requestCode,
                                              View triggerView,
                                              int color) {
        // Default duration, no bundle.
        startActivityForResult(activity, intent, requestCode, null, triggerView, color,
                PERFECT_MILLS);
    }

    public static void startActivity(final Activity activity, final Intent intent,
                                     final View triggerView, final int color,
                                     final long durationMills) {
        // A null request code makes the launch a plain startActivity.
        startActivityForResult(activity, intent, null, null, triggerView, color, durationMills);
    }

    public static void startActivity(final Activity activity, final Intent intent,
                                     final View triggerView, final int color) {
        startActivity(activity, intent, triggerView, color, PERFECT_MILLS);
    }

    public static void startActivity(final Activity activity, final Class<?> cls,
                                     final View triggerView, final int color) {
        // Builds an explicit Intent for cls and launches it with the default duration.
        startActivity(activity, new Intent(activity, cls), triggerView, color, PERFECT_MILLS);
    }

    /**
     * 以默认时间和最小起始半径展示View
     *
     * @param myView
     */
    public static void show(View myView) {
        // Reveals from radius 0 over 618 ms.
        CircularAnimUtil.show(myView, MINI_RADIUS, PERFECT_MILLS);
    }

    /**
     * 以默认时间和最小结束半径隐藏View
     *
     * @param myView
     */
    public static void hide(View myView) {
        // Shrinks to radius 0 over 618 ms, then sets the view INVISIBLE.
        CircularAnimUtil.hide(myView, MINI_RADIUS, PERFECT_MILLS);
    }
}
