/*
 * Assigns each MallFragment view field by id in the constructor, wires the back arrow to
 * onViewClicked, and clears all of this in unbind. Each lookup carries a description naming the
 * field, for use when a required view is missing. ivBackView is kept only so unbind can detach its
 * listener. unbind works once; a second call finds target null and throws IllegalStateException.
 */
package cn.dradetec.user.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.ui.home.view.MallLinearLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallFragment_ViewBinding<T extends MallFragment> implements Unbinder {
    protected T target;

    private View ivBackView;

    public MallFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.main_content = finder.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", MallLinearLayout.class);
        target.tl_top = finder.findRequiredView(source, R.id.tl_top, "field 'tl_top'");
        // The back view is looked up once and then cast, because it serves both the iv_back field
        // and the click method.
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_search_product = finder.findRequiredViewAsType(source, R.id.et_search_product, "field 'et_search_product'", EditText.class);
        target.ll_category = finder.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
        target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.bottom_list = finder.findRequiredViewAsType(source, R.id.bottom_list, "field 'bottom_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.main_content = null;
        target.tl_top = null;
        target.iv_back = null;
        target.tv_title = null;
        target.et_search_product = null;
        target.ll_category = null;
        target.indicator = null;
        target.smart_refresh = null;
        target.bottom_list = null;

        // Removing the listener drops its reference to the target before the view reference is
        // released.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
