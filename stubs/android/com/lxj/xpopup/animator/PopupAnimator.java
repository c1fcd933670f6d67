// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Moves a popup's content in and out. The popup sets targetView (its content) before calling
 * initAnimator(), then animateShow() when it opens and animateDismiss() when it closes; it waits
 * animationDuration milliseconds before taking the window away.
 */
public abstract class PopupAnimator {

    public View targetView;
    public int animationDuration = 300;

    public PopupAnimator() {
    }

    public PopupAnimator(View target, int animationDuration) {
        this.targetView = target;
        this.animationDuration = animationDuration;
    }

    /** Puts targetView in its starting (hidden) state. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
