/*
 * Implements the xpopup animator hooks: initAnimator puts targetView in its hidden start pose,
 * animateShow runs it to full size, upright and opaque, and animateDismiss shrinks and fades it.
 */
package cn.dradetec.user.ui.home.dialog;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * Red packet popup animation: the envelope springs up from a small, tilted card and shrinks away
 * fading out when dismissed.
 */
public class EnvelopeAnimator extends PopupAnimator {

    public EnvelopeAnimator() {
        super();
        // Both show and dismiss run for these 400 ms.
        animationDuration = 400;
    }

    @Override
    public void initAnimator() {
        targetView.setScaleX(0.3f);
        targetView.setScaleY(0.3f);
        targetView.setRotation(-15f);
        targetView.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        // OvershootInterpolator with tension 1.5 lets the scale pass 1 briefly before settling,
        // which gives the spring.
        targetView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .rotation(0f)
                .alpha(1f)
                .setInterpolator(new OvershootInterpolator(1.5f))
                .setDuration(animationDuration)
                .start();
    }

    @Override
    public void animateDismiss() {
        // Rotation stays at 0 here, so the card shrinks without tilting back.
        targetView.animate()
                .scaleX(0.3f)
                .scaleY(0.3f)
                .alpha(0f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(animationDuration)
                .start();
    }
}
