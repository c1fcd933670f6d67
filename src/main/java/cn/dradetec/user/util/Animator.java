/*
 * Thin wrappers that build, configure and immediately start property animations on a target by
 * property name, for background colour, rotation, position, scale and alpha. Each ObjectAnimator
 * reaches its property through the target's matching setter, such as setBackgroundColor or
 * setRotation, so the target must have one. Most use a DecelerateInterpolator with factor 1. The
 * overloads that return their animator or set let callers cancel it or listen to it.
 */
package cn.dradetec.user.util;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Animator {
    public static void gradient(Object target, int fromColor, int toColor, long duration) {
        // ArgbEvaluator blends each colour channel separately. Without it the int animation would
        // step through the raw packed integers and show unrelated colours in between.
        ObjectAnimator anim = ObjectAnimator.ofInt(target, "backgroundColor", fromColor, toColor);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setInterpolator(new DecelerateInterpolator(1f));
        anim.setDuration(duration);
        anim.start();
    }

    public static void rotate(Object target, float fromDegrees, float toDegrees) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "rotation", fromDegrees, toDegrees);
        anim.setInterpolator(new DecelerateInterpolator(1f));
        anim.setDuration(300);
        anim.start();
    }

    /**
     * Linear timing here gives steady turning, unlike the 300 ms decelerating overload. The
     * returned animator lets the caller cancel it.
     */
    public static ObjectAnimator rotate(Object target, float fromDegrees, float toDegrees, long duration) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "rotation", fromDegrees, toDegrees);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(duration);
        anim.start();
        return anim;
    }

    /**
     * Spins a full turn every 1.5 s and repeats without end. Linear timing avoids a visible
     * slowdown at each turn.
     */
    public static void rotate(Object target) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "rotation", 0, 360);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1500);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();
    }

    /**
     * Moves the target between absolute x and y positions, both animated together. The set's
     * duration and interpolator apply to both child animators.
     */
    public static AnimatorSet translate(Object target, float fromX, float toX, float fromY, float toY, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator(1f));
        animatorSet.setDuration(duration);
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "x", fromX, toX),
                ObjectAnimator.ofFloat(target, "y", fromY, toY));
        animatorSet.start();
        return animatorSet;
    }

    public static AnimatorSet translate(Object target, float fromX, float toX, float fromY, float toY, int duration, TimeInterpolator interpolator) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(interpolator);
        animatorSet.setDuration(duration);
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "x", fromX, toX),
                ObjectAnimator.ofFloat(target, "y", fromY, toY));
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Same as the first translate overload, but waits startDelay ms before starting.
     */
    public static AnimatorSet translate(Object target, float fromX, float toX, float fromY, float toY, int duration, long startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator(1f));
        animatorSet.setDuration(duration);
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "x", fromX, toX),
                ObjectAnimator.ofFloat(target, "y", fromY, toY));
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * -1 for both pivots means scaling around the target's centre.
     */
    public static AnimatorSet scale(View target, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, int duration) {
        return scale(target, fromScaleX, toScaleX, fromScaleY, toScaleY, -1, -1, 0, duration);
    }


    public static AnimatorSet scale(View target, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, float pivotX, float pivotY, int duration) {
        return scale(target, fromScaleX, toScaleX, fromScaleY, toScaleY, pivotX, pivotY, 0, duration);
    }

    /**
     * A pivot of -1 marks the centre: half the current width or height. Before layout the size is
     * 0, so the pivot falls at the top-left corner. Because -1 is the marker, a real pivot of
     * exactly -1 cannot be requested.
     */
    public static AnimatorSet scale(View target, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, float pivotX, float pivotY, int startDelay, int duration) {
        if (pivotX != -1) {
            target.setPivotX(pivotX);
        } else {
            target.setPivotX(target.getWidth() * .5f);
        }
        if (pivotY != -1) {
            target.setPivotY(pivotY);
        } else {
            target.setPivotY(target.getHeight() * .5f);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator(1f));
        animatorSet.setDuration(duration);
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "scaleX", fromScaleX, toScaleX),
                ObjectAnimator.ofFloat(target, "scaleY", fromScaleY, toScaleY));
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Fades alpha between the two values and returns the started animator.
     */
    public static ObjectAnimator alpha(Object target, float fromAlpha, float toAlpha, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha);
        animator.setInterpolator(new DecelerateInterpolator(1f));
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    /**
     * Same fade, started after startDelay ms.
     */
    public static ObjectAnimator alpha(Object target, float fromAlpha, float toAlpha, int duration, int startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha);
        animator.setInterpolator(new DecelerateInterpolator(1f));
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.start();
        return animator;
    }
}
