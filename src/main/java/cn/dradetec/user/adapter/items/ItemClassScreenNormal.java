/*
 * Renders one filter group as a title over a grid of tappable value cells. Each bind clears and
 * rebuilds the grid, showing at most mostCount values plus a fold toggle when there are more, and
 * wires every cell to onChildClickListener. Taps change the ClassScreenBean and its Values in
 * place and then notify the listener; onCellClick holds the same tap handling as a standalone
 * method.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.ClassScreenBean;
import cn.dradetec.user.app.App;
import cn.dradetec.user.util.Utils;

import java.util.List;

public class ItemClassScreenNormal<T extends Context> extends TypeItem {
    public static final int viewType = generateViewId();
    /**
     * Cap on value cells shown while the group is folded.
     */
    private int mostCount = 5;

    public ItemClassScreenNormal(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_class_screen_grid,this);
    }

    @Override
    public void setItemContent(int position, BaseBean bean) {
        if (bean instanceof ClassScreenBean){
            ClassScreenBean classScreenBean = ((ClassScreenBean) bean);
            // The group whose id is "delivery" is handled as single-choice in the click handler;
            // all others allow several selections.
            boolean is_delivery  = "delivery".equals(classScreenBean.getId());

            TextView tvScreenTitle = findViewById(R.id.tv_screen_title);
            tvScreenTitle.setText(Utils.getNotNull(classScreenBean.getText()));

            GridLayout gridLayout = findViewById(R.id.gl_grid);
            // Cells are rebuilt from scratch on each bind; without clearing, a rebind would append
            // a second set.
            gridLayout.removeAllViews();
            // Each cell is a third of getScreenPx(310) minus 10*App.DENSITY, truncated to int.
            int itemWidth = (int) ((Utils.getScreenPx(310) - 10*App.DENSITY)/3);
            List<ClassScreenBean.Values> values = classScreenBean.getValues();
            int size = values.size();
            boolean is_more = size > mostCount;
            int all_count = values.size();
            // Example: 8 values folded gives all_count 6 (cells 0 to 4 hold values, cell 5 is "更多
            // >"); unfolded gives 9 (cells 0 to 7 hold values, cell 8 is "收起 <"); 5 or fewer
            // values get no toggle cell.
            if (is_more){
                if (classScreenBean.isFolded()){
                    all_count = mostCount + 1;
                }else{
                    all_count = size + 1;
                }
            }

            for (int i=0;i<all_count;i++){
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_class_screen_grid_item,null);
                gridLayout.addView(view);
                TextView textView = view.findViewById(R.id.tv_screen_name);
                // The toggle exists only when is_more holds and is always the last cell, so
                // values.get(i) below never reaches past the list.
                final boolean isMore = is_more && (i == (all_count - 1));
                if (isMore){
                    if (classScreenBean.isFolded()){
                        textView.setText("更多 >");
                    }else{
                        textView.setText("收起 <");
                    }
                    textView.setBackgroundResource(R.drawable.bt_class_screen_more);
                }else{
                    ClassScreenBean.Values value = values.get(i);
                    textView.setText(Utils.getNotNull(value.getText()));
                    if (value.isAdd()){
                        textView.setBackgroundResource(R.drawable.bt_class_screen_selected);
                    }else{
                        textView.setBackgroundResource(R.drawable.bt_class_screen_normal);
                    }
                }
                // Inflated without a parent, the cell gets its layout params from
                // gridLayout.addView, which is why the width is set only after adding it.
                view.getLayoutParams().width = itemWidth;

                final int position_gird = i;
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no onChildClickListener set, taps do nothing at all, not even
                        // folding.
                        if (onChildClickListener != null){
                            if (isMore){
                                // Only the fold flag changes here, and the listener receives null
                                // as the value; the cells are rebuilt only when setItemContent
                                // runs again.
                                boolean isFold = classScreenBean.isFolded();
                                classScreenBean.setFolded(!isFold);
                                onChildClickListener.onChildClick(textView,null);
                            }else{
                                ClassScreenBean.Values value = values.get(position_gird);
                                // isAdd is read before reset(), so the toggle flips the state the
                                // value had before the reset; only this cell's background is
                                // redrawn now, the others on the next bind.
                                boolean isAdd = value.isAdd();

                                if (is_delivery){       //配送方式，应该是单选模式。其他是多选
                                    classScreenBean.reset();
                                }

                                if (isAdd){
                                    textView.setBackgroundResource(R.drawable.bt_class_screen_normal);
                                }else{
                                    textView.setBackgroundResource(R.drawable.bt_class_screen_selected);
                                }
                                value.setAdd(!isAdd);
                                onChildClickListener.onChildClick(textView, value);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Click of one grid cell, as ItemClassScreenNormalCellClickListener hands it over: isMore, the
     * group, the cell's text, the group's values, the cell index, is_delivery.
     */
    public void onCellClick(boolean isMore, ClassScreenBean classScreenBean, TextView textView, List values, int position_gird, boolean is_delivery, View v) {
        // Same tap handling as the listener built in setItemContent, with the values it captures
        // passed in as arguments.
        if (onChildClickListener != null){
            if (isMore){
                boolean isFold = classScreenBean.isFolded();
                classScreenBean.setFolded(!isFold);
                onChildClickListener.onChildClick(textView,null);
            }else{
                // values is a raw List, so the element is cast; callers must pass the group's
                // Values list.
                ClassScreenBean.Values value = (ClassScreenBean.Values) values.get(position_gird);
                boolean isAdd = value.isAdd();
                if (is_delivery){
                    classScreenBean.reset();
                }
                if (isAdd){
                    textView.setBackgroundResource(R.drawable.bt_class_screen_normal);
                }else{
                    textView.setBackgroundResource(R.drawable.bt_class_screen_selected);
                }
                value.setAdd(!isAdd);
                onChildClickListener.onChildClick(textView, value);
            }
        }
    }
}
