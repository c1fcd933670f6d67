// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup: this full-window view (with its dimmed backdrop) is the content of a transparent
 * full-screen android.app.Dialog; the popup's own layout (getImplLayoutId) sits in a container that
 * the subclass places (centre or bottom). onCreate() runs once, after the layout is inflated.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    /** Set by XPopup.Builder; a popup shown without the builder keeps these defaults. */
    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;
    private FrameLayout container;
    private PopupAnimator animator;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The popup's layout, inflated into its container. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated: look up the views here. */
    protected void onCreate() {
    }

    /** Called each time the popup has opened. */
    protected void onShow() {
    }

    /** Called each time the popup has closed. */
    protected void onDismiss() {
    }

    /** The container the layout goes into, placed in this view by the subclass. */
    abstract FrameLayout createContainer();

    /** The animation used when none is chosen. */
    abstract PopupAnimator createDefaultAnimator();

    /** Content built in code, for popups without a layout resource. */
    protected View createImplView(ViewGroup parent) {
        return null;
    }

    void build() {
        container = createContainer();
        container.setClickable(true);
        int layoutId = getImplLayoutId();
        View impl = layoutId != 0
                ? LayoutInflater.from(getContext()).inflate(layoutId, container, false)
                : createImplView(container);
        if (impl != null) {
            container.addView(impl);
        }
        // A tap on the backdrop, outside the content.
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
        onCreate();
    }

    FrameLayout getContainer() {
        return container;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            build();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Closed by dismiss() or by the back key.
            dialog.setOnDismissListener(d -> {
                showing = false;
                onDismiss();
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(popupInfo.isMoveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);

        if (popupInfo.customAnimator != null) {
            animator = popupInfo.customAnimator;
        } else if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            animator = new ScaleAlphaAnimator();
        } else {
            animator = createDefaultAnimator();
        }
        animator.targetView = container;
        animator.initAnimator();

        showing = true;
        dialog.show();
        animator.animateShow();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        // Runs as soon as the show animation starts, whereas the real library calls onShow only
        // after that animation has finished.
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing || dialog == null) {
            return;
        }
        if (popupInfo.autoOpenSoftInput || hasFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        showing = false;
        animator.animateDismiss();
        final Dialog closing = dialog;
        postDelayed(() -> {
            if (!showing) {
                closing.dismiss();
            }
        }, animator.animationDuration);
    }

    /** Closes the popup after delay milliseconds. */
    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    /** True from show() until dismiss() (or the back key). */
    public boolean isShow() {
        return showing;
    }

    private void openSoftInput() {
        EditText editText = findEditText(container);
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
            }
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Grows from the centre while fading in. */
    static class ScaleAlphaAnimator extends PopupAnimator {
        ScaleAlphaAnimator() {
            animationDuration = 250;
        }

        @Override
        public void initAnimator() {
            targetView.setScaleX(0.85f);
            targetView.setScaleY(0.85f);
            targetView.setAlpha(0f);
        }

        @Override
        public void animateShow() {
            targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(animationDuration).start();
        }

        @Override
        public void animateDismiss() {
            targetView.animate().scaleX(0.85f).scaleY(0.85f).alpha(0f).setDuration(animationDuration).start();
        }
    }
}
