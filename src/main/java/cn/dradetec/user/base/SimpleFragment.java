/*
 * Gives fragments a set call order. onAttach stores the host as both mActivity and mContext,
 * onCreateView inflates getLayoutId without attaching it to the container, onViewCreated binds the
 * views, and onLazyInitView runs initImmersionBar and then initEventAndData. The views are unbound
 * and the binder dropped when the view is destroyed. Helpers hide the keyboard, set up the status
 * bar, change visibility only when it differs, and debounce clicks.
 */
package cn.dradetec.user.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradetec.user.util.ScreenSizeUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * A fragment without a presenter: inflates getLayoutId() and binds the views; initImmersionBar and
 * initEventAndData run when the screen is first seen.
 */
public abstract class SimpleFragment extends SupportFragment {

    // Public: Kotlin helpers in other packages reach the activity through it.
    public Activity mActivity;
    public Context mContext;
    private Unbinder mUnBinder;
    private long lastClickTime;

    @Override
    public void onAttach(@NonNull Context context) {
        // The host context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
    }

    /**
     * The first time the screen is seen (after onActivityCreated): a hidden tab is set up only
     * when it is first shown.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initImmersionBar();
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            // Nulled after unbinding so that a second onDestroyView does not unbind again.
            mUnBinder = null;
        }
    }

    /**
     * The status bar becomes transparent and the given view takes its height.
     */
    protected void initBarWithView(View view) {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // Replaces only the height; a view without layout params is left unchanged.
                params.height = ScreenSizeUtil.getStatusBarHeight(mContext);
                view.setLayoutParams(params);
            }
        }
    }

    public void hideSoftInput() {
        if (mActivity == null) {
            return;
        }
        View focus = mActivity.getCurrentFocus();
        // With no focused view in the activity, the fragment's root view supplies the window token
        // instead, since both belong to the same window.
        if (focus == null && getView() != null) {
            focus = getView();
        }
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard whether it was opened implicitly or by the user.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    protected void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * True when called again within 500 ms of the last call.
     */
    protected boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is unaffected by changes to the wall clock. Example: calls at 1000 and
        // 1300 ms return false and then true. The time is stored even on a fast call, so taps
        // every 400 ms keep returning true.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    public abstract void initImmersionBar();
}
