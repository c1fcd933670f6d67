/*
 * Connects MyCollectionFragment's bound view fields and its onClickView handler to views found in
 * a source through Butter Knife's Finder, and undoes this in unbind. The constructor looks up each
 * required view by id and assigns it to the fragment. A missing view fails with a message naming
 * the field or method that needed it. Four click views also get a debouncing listener that
 * forwards to onClickView. Those four views are kept in private fields so unbind can detach their
 * listeners after clearing the fragment's fields.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectionFragment_ViewBinding<T extends MyCollectionFragment> implements Unbinder {
  protected T target;

  /**
   * The click views are held only so unbind can remove their listeners later.
   */
  private View selectAllClick;

  private View imgBackClick;

  private View cancelClick;

  private View cancelCollectionClick;

  public MyCollectionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    target.groupSearch = finder.findRequiredViewAsType(source, R.id.group_search, "field 'groupSearch'", Group.class);
    target.sr = finder.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.ctBottom = finder.findRequiredViewAsType(source, R.id.ct_bottom, "field 'ctBottom'", ConstraintLayout.class);
    // tv_select_all is both a bound field and a click target. It is looked up once, cast to
    // TextView for the field, and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClickView'");
    target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    selectAllClick = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a double tap
    // reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.imgMantle = finder.findRequiredViewAsType(source, R.id.img_mantle, "field 'imgMantle'", ImageView.class);
    target.tab_collect = finder.findRequiredViewAsType(source, R.id.tab_collect, "field 'tab_collect'", TabLayout.class);
    // img_back, tv_cancel and tv_cancel_collection have no field in the fragment and are looked up
    // only to attach the click handler.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_collection, "method 'onClickView'");
    cancelCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.groupSearch = null;
    target.sr = null;
    target.rv = null;
    target.edtSearch = null;
    target.ctBottom = null;
    target.tvSelectAll = null;
    target.imgMantle = null;
    target.tab_collect = null;

    // Detaching the listeners stops stray clicks from reaching a fragment whose view fields are
    // now null.
    selectAllClick.setOnClickListener(null);
    selectAllClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    cancelCollectionClick.setOnClickListener(null);
    cancelCollectionClick = null;

    this.target = null;
  }
}
