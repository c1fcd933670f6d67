/*
 * Connects a CustomerServiceFragment to its layout. The constructor finds five required views in
 * source, assigns tvEnvironment to the fragment, and gives each of the five views a debounced
 * click listener that forwards to onViewClicked. Each clicked view is kept in a private field so
 * that unbind can detach its listener, null the fragment's field and drop the target. A second
 * unbind throws IllegalStateException.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class CustomerServiceFragment_ViewBinding<T extends CustomerServiceFragment> implements Unbinder {
    /**
     * Set to null at the end of unbind; the null check there is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these view fields is kept only so that unbind can remove the click listener set on
     * it.
     */
    private View view2131231101;

    private View view2131231127;

    private View view2131231118;

    private View view2131230898;

    private View view2131231999;

    public CustomerServiceFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // tv_environment is both a field and a click target, so it is found once and then cast to
        // TextView for the field.
        view = finder.findRequiredView(source, R.id.tv_environment, "field 'tvEnvironment' and method 'onViewClicked'");
        target.tvEnvironment = finder.castView(view, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
        view2131231999 = view;
        // All five listeners call the same onViewClicked, which tells the views apart by id; the
        // debouncing listener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view2131231101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_operator_call, "method 'onViewClicked'");
        view2131231127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_headquarters_call, "method 'onViewClicked'");
        view2131231118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cl_user_agreement, "method 'onViewClicked'");
        view2131230898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the field stops the fragment from holding the view after its layout is released.
        target.tvEnvironment = null;

        // Removing each listener ends that view's reference back to the target through the
        // anonymous listener class.
        view2131231999.setOnClickListener(null);
        view2131231999 = null;
        view2131231101.setOnClickListener(null);
        view2131231101 = null;
        view2131231127.setOnClickListener(null);
        view2131231127 = null;
        view2131231118.setOnClickListener(null);
        view2131231118 = null;
        view2131230898.setOnClickListener(null);
        view2131230898 = null;

        this.target = null;
    }
}
