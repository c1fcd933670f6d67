/*
 * Renders a row with a left and a right label, styled entirely from an LRTextBean. setItemContent
 * applies the bean's background color and padding to the whole row, then color, bold and size to
 * each label. Each label is shown only when its text passes Utils.isValidString. A null bean
 * returns before any view is touched.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeItem;
import cn.dradetec.user.model2.a_set_of_recycler_view.beans.LRTextBean;
import cn.dradetec.user.util.Utils;

public class ItemLRText<T extends Context> extends TypeItem {
    /*内容布局*/
    public final static int viewType = View.generateViewId();

    /*******************构造函数************************/
    public ItemLRText(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_left_right_text, this);
    }

    @Override
    public void setItemContent(int position, ItemBean itemBean) {
        LRTextBean bean = (LRTextBean) itemBean.getObj();

        if (bean == null) {
            return;
        }

        //设置背景颜色
        setBackgroundColor(bean.backgroundColor);
        setPadding(bean.paddingLeft, bean.paddingTop, bean.paddingRight, bean.paddingBottom);

        //初始化控件
        TextView tvLeft = (TextView) findViewById(R.id.tv_left);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);

        tvLeft.setTextColor(bean.leftColor);
        tvRight.setTextColor(bean.rightColor);

        // Fake bold is set on each TextView's Paint, so it thickens the strokes of the current
        // typeface instead of switching to a bold typeface.
        tvLeft.getPaint().setFakeBoldText(bean.leftBold);
        tvRight.getPaint().setFakeBoldText(bean.rightBold);

        // Sizes are read in dp. For example, a leftSize of 14 becomes 14 times the display density
        // in pixels, which is 42 px at density 3.
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bean.leftSize);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bean.rightSize);

        if (Utils.isValidString(bean.leftText)) {
            // Visibility is set in both branches, so a label hidden for one bean shows again when
            // a later bean has text.
            setVisibility(tvLeft, VISIBLE);
            tvLeft.setText(Utils.getNotNull(bean.leftText));
        } else {
            setVisibility(tvLeft, GONE);
        }

        if (Utils.isValidString(bean.rightText)) {
            setVisibility(tvRight, VISIBLE);
            // Gravity is applied only while the right label is shown. A hidden label keeps
            // whatever gravity it had before.
            tvRight.setGravity(bean.rightGravity);
            tvRight.setText(Utils.getNotNull(bean.rightText));
        } else {
            setVisibility(tvRight, GONE);
        }
    }
}
