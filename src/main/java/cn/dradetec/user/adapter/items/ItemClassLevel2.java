/*
 * Row view for one level-two category entry; it highlights the row whose position equals a shared
 * selected index and shows the entry's name.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.ClassPinPaiBean;

public class ItemClassLevel2<T extends Context> extends TypeItem {
    public static final int viewType = generateViewId();

    public ItemClassLevel2(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_class_level2,this);
    }

    @Override
    public void setItemContent(int position, BaseBean bean) {
        if (bean instanceof ClassPinPaiBean){
            ClassPinPaiBean classPinPaiBean = ((ClassPinPaiBean)bean);
            TextView tvName = findViewById(R.id.tv_name);

            // This paint belongs to tvName alone, so setFakeBoldText thickens only this label's
            // glyphs without changing its typeface.
            TextPaint paint = tvName.getPaint();
            // selectedPosition is static on ClassPinPaiBean, so one index governs every row; each
            // branch sets background, colour and boldness together, so a row bound earlier as
            // selected loses all three when it is rebound as unselected.
            if (ClassPinPaiBean.selectedPosition == position){
                //选中
                setBackgroundColor(getResources().getColor(R.color.background_color));
                tvName.setTextColor(getResources().getColor(R.color.app_red));
                paint.setFakeBoldText(true);
            }else{
                //未选中
                setBackgroundColor(0xFFFFFFFF);
                tvName.setTextColor(getResources().getColor(R.color.text_main));
                paint.setFakeBoldText(false);
            }

            tvName.setText(classPinPaiBean.getName());
        }
    }
}
