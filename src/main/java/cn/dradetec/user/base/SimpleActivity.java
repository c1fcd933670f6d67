/*
 * Runs a fixed start-up order for activities. The layout from getLayout is set, ButterKnife binds
 * the annotated views, mContext is set, onViewCreated lets subclasses hook in, and
 * initEventAndData runs last so it can use every bound view. The views are unbound after
 * super.onDestroy.
 */
package cn.dradetec.user.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * An activity without a presenter: sets the layout, binds the views, then initEventAndData.
 */
public abstract class SimpleActivity extends SupportActivity {

    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // Empty here; BaseActivity uses it to inject and attach its presenter before
        // initEventAndData.
        onViewCreated();
        initEventAndData();
    }

    protected void onViewCreated() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    /**
     * The status bar becomes transparent and the content is drawn under it.
     */
    protected void initBarWithImage() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These flags let the content extend under the status bar while keeping the layout stable
        // when the system bars change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    protected void setVisibility(View view, int visibility) {
        // Skips null views and calls that would not change the visibility.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
