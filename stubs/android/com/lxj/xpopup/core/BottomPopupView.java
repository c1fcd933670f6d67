// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup whose layout spans the bottom of the window and slides up. Unless enableDrag(false),
 * dragging the sheet down by more than a third of its height closes it.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    FrameLayout createContainer() {
        FrameLayout container = new FrameLayout(getContext());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        container.setOnTouchListener(new OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                if (!popupInfo.enableDrag) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        v.setTranslationY(Math.max(0f, event.getRawY() - downY));
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (v.getTranslationY() > v.getHeight() / 3f) {
                            dismiss();
                        } else {
                            v.animate().translationY(0f).setDuration(150).start();
                        }
                        return true;
                }
                return false;
            }
        });
        return container;
    }

    @Override
    PopupAnimator createDefaultAnimator() {
        return new PopupAnimator() {
            {
                animationDuration = 250;
            }

            @Override
            public void initAnimator() {
                // Below the window's bottom edge until it slides up.
                targetView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            }

            @Override
            public void animateShow() {
                targetView.animate().translationY(0f).setDuration(animationDuration).start();
            }

            @Override
            public void animateDismiss() {
                targetView.animate().translationY(targetView.getHeight() > 0 ? targetView.getHeight()
                        : getResources().getDisplayMetrics().heightPixels).setDuration(animationDuration).start();
            }
        };
    }
}
