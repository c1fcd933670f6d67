/*
 * Base FrameLayout for list item views built by TypeAdapter. It always measures to the full
 * App.SCREEN_WIDTH while keeping the parent's height rule. It returns itself as its View and holds
 * an optional child click listener for subclasses to call.
 */
package cn.dradetec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.dradetec.user.app.App;

public abstract class TypeItem<T extends Context> extends FrameLayout implements BaseItem {

    protected OnChildClickListener onChildClickListener;

    public TypeItem(@NonNull T context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is forced to exactly the screen width; only the height spec comes from the parent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(App.SCREEN_WIDTH, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public void setContentViewLayoutParamsPre() {

    }

    protected void setVisibility(View v1, int isVisibly) {
        // Skips the call when the visibility already matches, avoiding redundant updates on
        // rebind.
        if (v1.getVisibility() != isVisibly) {
            v1.setVisibility(isVisibly);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void onChildClick(View view, Object object);
    }

}
