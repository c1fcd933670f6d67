/*
 * Example list row that inflates item_city_gray. When bound to a SampleBean it writes the bean's
 * name into the tv_gray text view; any other data type is ignored.
 */
package cn.dradetec.user.adapter.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.SampleBean;

/**
 * ItemSample : 一个示例集合条目
 */
public class ItemSample<T extends Context> extends TypeItem {

  /**
   * Fixed at class load by View.generateViewId(), giving each item class its own value within the
   * process.
   */
  public static final int viewType = View.generateViewId();

  public ItemSample(Context context) {
    super(context);
    LayoutInflater mInflater = LayoutInflater.from(context);
    mInflater.inflate(R.layout.item_city_gray, this);
  }

  @Override
  public void setItemContent(int position, BaseBean data) {
    if (data instanceof SampleBean) {
      SampleBean sampleBean = (SampleBean) data;
      TextView tv_city_gray = (TextView) findViewById(R.id.tv_gray);
      tv_city_gray.setText(sampleBean.getName());
    }
  }
}
