/*
 * Base row view for TypeAdapter: a FrameLayout that is its own item view, forces its width to the
 * app screen width, and offers an empty pre-bind hook for subclasses.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.dradetec.user.app.App;

public abstract class TypeItem<T extends Context> extends FrameLayout implements BaseItem {

    public TypeItem(@NonNull T context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // makeMeasureSpec()有两个参数：测量大小，测量模式；宽度固定为屏幕宽度
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(App.SCREEN_WIDTH, View.MeasureSpec.EXACTLY);
        // Only width is overridden; the parent's height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void setVisibility(View view, int visibility) {
        // Writes only when the state differs.
        if (view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    // 返回自身作为条目视图
    @Override
    public View getView() {
        return this;
    }

    /**
     * 包裹一个FrameLayout布局的时候,可以去设置其中的子布局
     */
    public void setContentViewLayoutParamsPre() {

    }

}
