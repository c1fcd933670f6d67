/*
 * Builds one collapsible filter group in the goods search filter: a title, a fold toggle and a
 * GridLayout of three-column option tiles made from the SearchFilterBean's values. Each bind
 * clears and rebuilds the grid, and while the bean is folded it shows at most mostCount tiles.
 * Tapping a tile flips that value's add flag, repaints the tile and forwards it to the child click
 * listener; for the groups with id brand, category or delivery, the whole bean is reset first.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.SearchFilterBean;
import cn.dradetec.user.app.App;
import cn.dradetec.user.model.bean.SearchResultFilterBean;
import cn.dradetec.user.util.Utils;

import java.util.List;

/**
 * 类描述: 商品搜索筛选 Grid控件 条目
 */
public class ItemSearchFilterNormal<T extends Context> extends TypeItem {

  public static final int viewType = View.generateViewId();
  /** GridLayout 折叠状态下的最大显示个数 */
  private int mostCount = 6;

  public ItemSearchFilterNormal(Context context) {
    super(context);
    LayoutInflater mInflater = LayoutInflater.from(context);
    mInflater.inflate(R.layout.fragment_search_filter_grid, this);
  }

  @Override
  public void setItemContent(int position, BaseBean data) {
    if (data instanceof SearchFilterBean) {
      SearchFilterBean searchFilterBean = (SearchFilterBean) data;
      final boolean resetOnClick =
          "brand".equals(searchFilterBean.getId())
              || "category".equals(searchFilterBean.getId())
              || "delivery".equals(searchFilterBean.getId());

      TextView tv_screen_title = (TextView) findViewById(R.id.tv_screen_title);

      View view_unfold_or_not = findViewById(R.id.ll_unfold_or_not);
      TextView tv_unfold_or_not = (TextView) findViewById(R.id.tv_unfold_or_not);
      ImageView arrow_flat = (ImageView) findViewById(R.id.iv_arrow_flat);

      // The fold flag is read from the bean. The label and arrow show the action a tap would take:
      // expand while folded, collapse otherwise.
      if(searchFilterBean.isFolded()) {
        tv_unfold_or_not.setText("展开");
        arrow_flat.setImageResource(R.mipmap.src_arrow_down_flat);
      } else {
        tv_unfold_or_not.setText("收起");
        arrow_flat.setImageResource(R.mipmap.src_arrow_up_flat);
      }

      tv_screen_title.setText(Utils.getNotNull(searchFilterBean.getText()));

      GridLayout gl_grid = (GridLayout) findViewById(R.id.gl_grid);
      // Clearing first stops tiles from an earlier bind piling up when the same item is bound
      // again.
      gl_grid.removeAllViews();
      // GridLayout中的textView的规格
      final int width = (int) ((Utils.getScreenPx(310) - 10 * App.DENSITY) / 3);

      List<SearchResultFilterBean.Attributes.Values> productAttr =
          searchFilterBean.getValues();
      int childCount = productAttr.size();
      // The toggle shows only when there are more values than fit while folded: 6 values hide it
      // and 7 show it.
      if (childCount > mostCount) {
        setVisibility(view_unfold_or_not,VISIBLE);
      } else {
        setVisibility(view_unfold_or_not,GONE);
      }
      // 总数超出 mostCount 且处于折叠状态时，只显示 mostCount 个
      int totalCount = childCount > mostCount && searchFilterBean.isFolded() ? mostCount : childCount;
      // Example: 9 values render 6 tiles while folded and 9 when unfolded; 4 values render 4
      // either way.
      for (int i = 0; i < totalCount; i++) {
        View mInflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_class_screen_grid_item, null);
        gl_grid.addView(mInflate);
        final TextView tv_screen_name = (TextView) mInflate.findViewById(R.id.tv_screen_name);
        final SearchResultFilterBean.Attributes.Values values = productAttr.get(i);
        tv_screen_name.setText(Utils.getNotNull(values.getText()));
        if (values.isAdd()) {
          tv_screen_name.setBackgroundResource(R.drawable.bt_class_screen_selected);
        } else {
          tv_screen_name.setBackgroundResource(R.drawable.bt_class_screen_normal);
        }
        // This must follow addView, because the tile was inflated with a null root and has no
        // layout params until GridLayout adds it. The width is getScreenPx(310) minus 10*DENSITY,
        // split into three; 930 and density 3 give (930-30)/3 = 300.
        mInflate.getLayoutParams().width = width;
        tv_screen_name.setOnClickListener(
                v -> {
                  // With no listener set, a tap changes neither the flag nor the background.
                  if (onChildClickListener != null) {
                    // isAdd is read before reset(), so the toggle uses the state the tile had when
                    // it was tapped, whatever reset() does to the values.
                    final boolean isAdd = values.isAdd();
                    if (resetOnClick) {
                      searchFilterBean.reset();
                    }
                    if (isAdd) {
                      tv_screen_name.setBackgroundResource(R.drawable.bt_class_screen_normal);
                    } else {
                      tv_screen_name.setBackgroundResource(R.drawable.bt_class_screen_selected);
                    }
                    values.setAdd(!isAdd);
                    // The listener receives the tapped view and the value after its flag has been
                    // flipped.
                    onChildClickListener.onChildClick(tv_screen_name, values);
                  }
                });
      }
    }
  }
}
